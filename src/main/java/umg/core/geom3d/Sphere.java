/*
 * Stores a sphere as center and radius, and supports a point-membership test and an enclosing
 * axis-aligned box.
 */
package umg.core.geom3d;

import java.io.Serializable;

public class Sphere implements Serializable{
	private Point center;
	private double radius;
	
	public Sphere(Point center, double radius){
		this.center=center;
		this.radius=radius;
	}
	
	/**
	 * @return the center
	 */
	public Point center() {
		return center;
	}

	/**
	 * @return the radius
	 */
	public double radius() {
		return radius;
	}

	public boolean contains(Point p){
		// Points exactly on the surface count as inside.
		return p.distanceTo(center)<=radius;
	}
	
	public XYZBox boundingBox(){
		// For example, center (1,2,3) with radius 2 gives a box from (-1,0,1) to (3,4,5).
		double xmin=center.x()-radius, ymin=center.y()-radius, zmin=center.z()-radius;
		double xmax=center.x()+radius, ymax=center.y()+radius, zmax=center.z()+radius;
		return new XYZBox(xmin, ymin, zmin, xmax, ymax, zmax);
	}
}
