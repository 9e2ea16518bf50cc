/*
 * Pairs a start Point with a direction Vector; the two-point constructor makes a unit direction
 * from end1 to end2.
 */
package umg.core.geom3d;

public class Ray{

	private Point origin;
	private Vector orientation;
	
	public Ray(Point origin, Vector orientation){
		this.origin=origin;
		this.orientation=orientation;
	}
	
	public Ray(Point end1, Point end2){
		origin=end1;
		Vector o=new Vector(end1, end2);
		// This rescales o in place; equal points give NaN components.
		o.normalized();
		orientation=o;
	}
	
	public Point origin(){
		return this.origin;
	}
	public Vector orientation(){
		return this.orientation;
	}
}
