/*
 * A 3D point whose coordinates are set only by its constructors, with its distance to another
 * point measured through a Vector.
 */
package umg.core.geom3d;

public class Point {
	private double x;
	private double y;
	private double z;

	public Point(double x, double y, double z) {
		this.x = x; this.y = y; this.z = z;
	}

	public Point(double[] xyz) {
		// Only the first three elements of xyz are used; a shorter array throws.
		this(xyz[0], xyz[1], xyz[2]);
	}

	public double x() {
		return x;
	}
	public double y() {
		return y;
	}
	public double z() {
		return z;
	}

	public double distanceTo(Point that) {
		return new Vector(this, that).length();
	}

	public String toString() {
		return x + "," + y + "," + z;
	}
}
