/*
 * Models a 3D segment as two Point endpoints, with its length, an axis-aligned bounding box and a
 * six-value array form. toArray and the double[] constructor use the same order (start x, y, z,
 * then end x, y, z), so an array round-trips. The no-argument constructor leaves both ends null
 * until the setters are called.
 */
package umg.core.geom3d;

public class Line {
	private Point pStart;
	private Point pEnd;
	
	public Line() { }
	
	public Line(Point pStart, Point pEnd) {
		this.pStart = pStart;
		this.pEnd = pEnd;
	}
	public Line(double x1, double y1, double z1, double x2, double y2, double z2) {
		this(new Point(x1, y1, z1), new Point(x2, y2, z2));
	}
	public Line(double[] coords) {
		this(coords[0], coords[1], coords[2], coords[3], coords[4], coords[5]);
	}
	public Point pStart() {
		return pStart;
	}	
	
	public Point pEnd() {
		return pEnd;
	}
	
	public void pStart(Point pStart) {
		this.pStart = pStart;
	}

	public void pEnd(Point pEnd) {
		this.pEnd = pEnd;
	}
	
	
	
	public String toString() {
		return pStart.toString() + " " + pEnd.toString();
	}
	
	public double length() {
		// Euclidean distance between the ends; for example, (0,0,0) to (3,4,0) gives 5.
		return Math.sqrt(
				(pEnd.x() - pStart.x()) * (pEnd.x() - pStart.x()) +
				(pEnd.y() - pStart.y()) * (pEnd.y() - pStart.y()) +
				(pEnd.z() - pStart.z()) * (pEnd.z() - pStart.z())
				);
	}
	
	/**
	 * Retrieves a 3D bounding box enclosing the line.
	 */
	public XYZBox boundingBox() {
		return new XYZBox(
				Math.min(pStart.x(), pEnd.x()),
				Math.min(pStart.y(), pEnd.y()),
				Math.min(pStart.z(), pEnd.z()),
				Math.max(pStart.x(), pEnd.x()),
				Math.max(pStart.y(), pEnd.y()),
				Math.max(pStart.z(), pEnd.z())
				);
	}
	
	public double[] toArray() {
		return new double[]{pStart.x(), pStart.y(), pStart.z(), pEnd.x(), pEnd.y(), pEnd.z()};
	}
}
