/*
 * Holds a 3D vector whose arithmetic returns new instances, except normalized, which rescales this
 * one in place. angle feeds sine and cosine into atan2, and those two rest on crossProduct and
 * dotProduct.
 */
package umg.core.geom3d;

import org.apache.commons.math3.linear.RealVector;

public class Vector {
	private double x;
	private double y;
	private double z;
	
	public Vector(double[] data){
		this.x=data[0]; this.y=data[1]; this.z=data[2];
	}
	
	public double x(){
		return this.x;
	}
	public double y(){
		return this.y;
	}
	public double z(){
		return this.z;
	}
	
	public String toString(){
		return x+","+y+","+z;
	}
	
	public Vector multiply(double factor){
		return new Vector(factor*x, factor*y, factor*z);
	}
	public Vector add(Vector that){
		return new Vector(this.x+that.x, this.y+that.y, this.z+that.z);
	}
	
	/**
	 * Divides by the current length, so a zero vector yields NaN components.
	 */
	public void normalized(){
		double length=length();
		this.x/=length; this.y/=length; this.z/=length;
	}
	
	public double length() {
		return Math.sqrt(x*x+y*y+z*z);
	}
	
	public Vector(RealVector v){
		double[] vArray=v.toArray();
		this.x=vArray[0]; this.y=vArray[1]; this.z=vArray[2];
	}
	
	/**
	 * Creates a vector from two points in 3D space
	 */
	public Vector(Point end1, Point end2) {
		this.x = end2.x() - end1.x();
		this.y = end2.y() - end1.y();
		this.z = end2.z() - end1.z();
	}
	
	public Vector(double x, double y, double z){
		this.x=x; this.y=y; this.z=z;
	}
	
	/**
	 * Stores the sum of the first three entries of both inputs, not either input alone.
	 */
	public Vector (RealVector v1, RealVector v2){
		double[] tmpV1=v1.toArray();
		double[] tmpV2=v2.toArray();
		x=tmpV1[0]+tmpV2[0];
		y=tmpV1[1]+tmpV2[1];
		z=tmpV1[2]+tmpV2[2];
	}
	
	public double angle(Vector that){
		double sine=sine(that);
		double cosine=cosine(that);
		// atan2 returns a signed angle between -π and π, and its sign follows sine.
		return Math.atan2(sine, cosine);
	}
	
	// |this|*|that|*cosine=this*that(dot)
	public double cosine(Vector that){
		double tmp=dotProduct(that);
		// A zero-length vector on either side makes the denominator zero.
		return tmp/(this.length()*that.length());
	}
	
	public double sine(Vector that){
		// The cross product's length is never negative, so the sign comes from its component with
		// the largest magnitude, and ties fall through to z. Example: (1,0,0) with (0,1,0) gives a
		// cross product of (0,0,1) and a sine of +1, while swapping the two gives -1.
		boolean sign=true;
		Vector tmpV=crossProduct(that);
		double tmpx=tmpV.x;
		double tmpy=tmpV.y;
		double tmpz=tmpV.z;
		if(Math.abs(tmpx)>Math.abs(tmpy)&&Math.abs(tmpx)>Math.abs(tmpz)){
			if(tmpx<0)	sign=false;
		} else if(Math.abs(tmpy)>Math.abs(tmpx)&&Math.abs(tmpy)>Math.abs(tmpz)){
			if(tmpy<0)	sign=false;
		}else if(tmpz<0)	sign=false;
		
		if(sign)	return tmpV.length()/(this.length()*that.length());
		else return -tmpV.length()/(this.length()*that.length());
	}
	
	/**
	 * Computes the cross product of two vectors
	 * @param that Second vector
	 */
	public Vector crossProduct(Vector that) {
		double rx, ry, rz;
		// Right-handed rule, so (1,0,0)×(0,1,0) = (0,0,1).
		rx = (y * that.z) - (z * that.y);
		ry = (z * that.x) - (x * that.z);
		rz = (x * that.y) - (y * that.x);
		return new Vector(rx, ry, rz);
	}
	
	/**
	 * Computes the dot product of this vector with the vector that
	 */
	public double dotProduct(Vector that) {
		return x * that.x + y * that.y + z * that.z;
	}
}
