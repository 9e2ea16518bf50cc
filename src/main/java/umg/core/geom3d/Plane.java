package umg.core.geom3d;

import java.util.LinkedList;

public class Plane {
	private double[] params;

	public Plane(double[] params){
		this.params=params;
	}
	
	public LinkedList<Point> checkCorrectness(Point[] ptArr, double dis_th){
		LinkedList<Point> inliers=new LinkedList<Point>();
		for(int i=0; i<ptArr.length; ++i)	if(this.distanceTo(ptArr[i])<=dis_th)	inliers.add(ptArr[i]);
		
		return inliers;
	}
	public Plane(double a, double b, double c, double d) {
		params = new double[4];
		params[0] = a;
		params[1] = b;
		params[2] = c;
		params[3] = d;
	}

	/**
	 * Created a plane with the given normal vector and passing through a particular point
	 * @param centroid A point
	 * @param normal normal vector
	 */
	public Plane(Point centroid, Vector normal) {
		params = new double[4];
		params[0] = normal.x();
		params[1] = normal.y();
		params[2] = normal.z();
		params[3] = -(normal.x() * centroid.x() + normal.y() * centroid.y() + normal.z() * centroid.z());
	}

	/**
	 * Given an (x, y) coordinate, retrieves the z coordinate of the point of the plane at (x, y)
	 */
	public double zAt(double x, double y) {
		double a, b, c, d;
		a = params[0]; b = params[1]; c = params[2]; d = params[3];
		return -(a*x + b*y + d) / c;
	}

	/**
	 * Given a point p=(x, y, z) returns the distance of the point to the plane ax + by + cz + d = 0
	 * @param p The point to which the distance has to be computed
	 */
	public double distanceTo(Point p) {
		double a, b, c, d;
		a = params[0]; b = params[1]; c = params[2]; d = params[3];
		double x = p.x(), y = p.y(), z = p.z();
		return Math.abs(a*x + b*y + c*z + d) / (Math.sqrt(a*a + b*b + c*c));
	}
	
	public void print(){
		System.out.printf("%.3f", params[0]);
		System.out.print(",");
		System.out.printf("%.3f", params[1]);
		System.out.print(",");
		System.out.printf("%.3f", params[2]);
		System.out.print(",");
		System.out.printf("%.3f\n", params[3]);
	}
}
