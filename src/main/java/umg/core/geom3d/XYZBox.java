package umg.core.geom3d;

public class XYZBox {

	private double xmin;
	private double ymin;
	private double zmin;
	private double xmax;
	private double ymax;
	private double zmax;
	
	/**
	 * Starts inverted, with every min at the largest double and every max at its negative, so the
	 * first accommodate call replaces all six bounds with the line's own.
	 */
	public XYZBox()
	{
		xmin = Double.MAX_VALUE;
		ymin = Double.MAX_VALUE;
		zmin = Double.MAX_VALUE;
		xmax = - Double.MAX_VALUE;
		ymax = - Double.MAX_VALUE;
		zmax = - Double.MAX_VALUE;
		
	}

	/**
	 * Rejects a box whose max is below its min on any axis; equal bounds are allowed, giving a
	 * flat or single-point box.
	 */
	public XYZBox(double xmin, double ymin, double zmin, double xmax, double ymax, double zmax) {
		if ((xmax < xmin) || (ymax < ymin) || ((zmax < zmin)))
			throw new IllegalArgumentException("Invalid box");
		this.xmin = xmin;
		this.ymin = ymin;
		this.zmin = zmin;
		this.xmax = xmax;
		this.ymax = ymax;
		this.zmax = zmax;
	}

	public XYZBox(XYZBox box) {
		// Delegates to the point constructor and then overwrites the maxima, so a copy skips the
		// order check and an inverted box is copied unchanged.
		this(box.xmin(), box.ymin(), box.zmin());
		this.xmax = box.xmax();
		this.ymax = box.ymax();
		this.zmax = box.zmax();
	}
	

	public XYZBox(double xmin, double ymin, double zmin) {
		this.xmin = xmin;
		this.ymin = ymin;
		this.zmin = zmin;	
		this.xmax = xmin;
		this.ymax = ymin;
		this.zmax = zmin;
	}
	
	/**
	 * Each array needs at least three entries in x, y, z order; the six-argument constructor then
	 * checks that the bounds are ordered.
	 */
	public static XYZBox mkXYZBox(double[] minVertex, double maxVertex[])
	{
		return new XYZBox(minVertex[0], minVertex[1], minVertex[2],
				maxVertex[0], maxVertex[1], maxVertex[2]);
	}

	/**
	 * Expects the layout xmin, ymin, zmin, xmax, ymax, zmax; the length assert only runs when
	 * assertions are enabled.
	 */
	public static XYZBox mkXYZBox(double[] coords) {
		assert(coords.length == 6);
		return new XYZBox(coords[0], coords[1], coords[2], 
				coords[3], coords[4], coords[5]);
	}

	public XYZBox(Point pt) {
		this.xmin = pt.x();
		this.ymin = pt.y();
		this.zmin = pt.z();
		this.xmax = pt.x();
		this.ymax = pt.y();
		this.zmax = pt.z();
	}

	public double xmin() {
		return xmin;
	}

	public double ymin() {
		return ymin;
	}

	public double zmin() {
		return zmin;
	}

	public double xmax() {
		return xmax;
	}

	public double ymax() {
		return ymax;
	}

	public double zmax() {
		return zmax;
	}

	
	/**
	 * The setters do not check min against max, so callers must keep the bounds ordered
	 * themselves.
	 */
	public void xmin(double xmin) {
		this.xmin = xmin;
	}

	public void ymin(double ymin) {
		this.ymin = ymin;
	}

	public void zmin(double zmin) {
		this.zmin = zmin;
	}

	public void xmax(double xmax) {
		this.xmax = xmax;
	}

	public void ymax(double ymax) {
		this.ymax = ymax;
	}

	public void zmax(double zmax) {
		this.zmax = zmax;
	}

	public double width() {
		return xmax - xmin;
	}

	public double height() {
		return ymax - ymin;
	}

	public double depth() {
		return zmax - zmin;
	}

	public double[] extent()
	{
		return new double[] {
				xmax - xmin,
				ymax - ymin,
				zmax - zmin
		};
	}
	
	public double volume() {
		return (width() * height() * depth());
	}

	/**
	 * Uses closed intervals, so boxes sharing only a face, edge or corner count as intersecting.
	 */
	public boolean intersects(XYZBox that) {
		return xmax >= that.xmin && ymax >= that.ymin && zmax >= that.zmin &&
				that.xmax >= xmin && that.ymax >= ymin && that.zmax >= zmin;
	}

	/**
	 * Also true when both boxes have identical bounds.
	 */
	public boolean enclosedBy(XYZBox that) {
		return (xmin >= that.xmin) && (ymin >= that.ymin) && (zmin >= that.zmin) &&
				(that.xmax >= xmax) && (that.ymax >= ymax) && (that.zmax >= zmax);
	}

	public double distanceTo(Point p) {
		return Math.sqrt(distanceSquaredTo(p));
		
	}

	/**
	 * Each axis adds the gap to the nearer slab face, or zero when the point lies inside that
	 * slab. For example, box [0,1]^3 and point (3, 0.5, -2) give dx=2, dy=0, dz=-2, so the result
	 * is 8.
	 */
	public double distanceSquaredTo(Point p) {
		double dx = 0.0;
		double dy = 0.0;
		double dz = 0.0;
		if (p.x() < xmin) dx = p.x() - xmin;
		else if (p.x() > xmax) dx = p.x() - xmax;
		
		if (p.y() < ymin) dy = p.y() - ymin;
		else if (p.y() > ymax) dy = p.y() - ymax;
		
		if (p.z() < zmin) dz = p.z() - zmin;
		else if (p.z() > zmax) dz = p.z() - zmax;

		return (dx * dx) + (dy * dy) + (dz * dz);
	}

	/**
	 * Points on the boundary count as contained.
	 */
	public boolean contains(Point p) {
		return (p.x() >= xmin) && (p.x() <= xmax) &&
				(p.y() >= ymin) && (p.y() <= ymax) &&
				(p.z() >= zmin) && (p.z() <= zmax) ;
	}

	public boolean equals(Object o) {
		if (o == this) return true;
		if (o == null) return false;
		if (o.getClass() != this.getClass()) return false;
		XYZBox that = (XYZBox) o;
		// Compares bounds with exact double equality, with no tolerance.
		return (xmin == that.xmin) && (ymin == that.ymin) && (zmin == that.zmin) &&
				(xmax == that.xmax) && (ymax == that.ymax) && (zmax == that.zmax);
	}

	@Override
	public String toString() {
		return "[" + xmin + ", " + xmax + "]" + " x " + "[" + ymin + ", " + ymax + "]" + " x " + "[" + zmin + ", " + zmax + "]";
	}
	
	/**
	 * In the corner getters, N uses ymax and S uses ymin, W uses xmin and E uses xmax, and a
	 * trailing B uses zmin while T uses zmax.
	 */
	public Point getNWB() {
		return new Point(xmin, ymax, zmin);
	}

	public Point getNEB() {
		return new Point(xmax, ymax, zmin);
	}

	public Point getSWB() {
		return new Point(xmin, ymin, zmin);
	}

	public Point getSEB() {
		return new Point(xmax, ymin, zmin);
	}

	public Point getNWT() {
		return new Point(xmin, ymax, zmax);
	}

	public Point getNET() {
		return new Point(xmax, ymax, zmax);
	}

	public Point getSWT() {
		return new Point(xmin, ymin, zmax);
	}

	public Point getSET() {
		return new Point(xmax, ymin, zmax);
	}

	/**
	 * A negative offset shrinks the box; if it exceeds half of any side, the validating
	 * constructor throws.
	 */
	public XYZBox expand(double offset) {
		return new XYZBox(xmin - offset, ymin - offset, zmin - offset, 
				xmax + offset, ymax + offset, zmax + offset);
	}

	public Point centroid() {
		return new Point((xmin + xmax) / 2.0, (ymin + ymax) / 2.0, (zmin + zmax) / 2.0);
	}

	/**
	 * Per axis, the gap is the separation between the facing sides, or zero if the intervals
	 * overlap. For example, x ranges [0,1] and [3,4] give dx=2.
	 */
	public double minDist(XYZBox that) {
		double dx = 0.0;
		double dy = 0.0;
		double dz = 0.0;
		
		if (xmin > that.xmax) 
			dx = xmin - that.xmax;
		else if (xmax < that.xmin)
			dx = that.xmin - xmax;

		if (ymin > that.ymax) 
			dy = ymin - that.ymax;
		else if (ymax < that.ymin)
			dy = that.ymin - ymax;

		if (zmin > that.zmax) 
			dz = zmin - that.zmax;
		else if (zmax < that.zmin)
			dz = that.zmin - zmax;
		
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	/**
	 * Per axis, takes the larger of the two cross differences between opposite sides, which is the
	 * widest spread of the two intervals.
	 */
	public double maxDist(XYZBox that) {
		double dx = Math.max(Math.abs(xmin - that.xmax), Math.abs(xmax - that.xmin));
		double dy = Math.max(Math.abs(ymin - that.ymax), Math.abs(ymax - that.ymin));
		double dz = Math.max(Math.abs(zmin - that.zmax), Math.abs(zmax - that.zmin));	
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	public double[][] range() 
	{
		// Each row holds one axis in x, y, z order; column 0 is the min and column 1 is the max.
		double[][] range = new double[3][2];
		range[0][0] = xmin; 
		range[1][0] = ymin; 
		range[2][0] = zmin;
		range[0][1] = xmax; 
		range[1][1] = ymax; 
		range[2][1] = zmax;
		return range;
	}

	public boolean touches(XYZBox that) 
	{
        // Returns true as soon as any single bound matches exactly, even if the boxes are
        // otherwise far apart.
        if (this.xmin() == that.xmin()) return true;
        if (this.ymin() == that.ymin()) return true;
        if (this.zmin() == that.zmin()) return true;
        if (this.xmax() == that.xmax()) return true;
        if (this.ymax() == that.ymax()) return true;
        if (this.zmax() == that.zmax()) return true;
        return false;		
	}

	/**
	 * Returns how much b1's volume grows when it is stretched to also cover b2. For example,
	 * b1=[0,1]^3 with b2=[0,2]x[0,1]x[0,1] gives 2-1=1.
	 */
	public static double enlargement(XYZBox b1, XYZBox b2) 
	{
		double b1Volume = b1.volume();
		// An infinite b1 is treated as never needing to grow.
		if (b1Volume == Double.POSITIVE_INFINITY) return 0.0;
		// Works on a copy so the caller's b1 keeps its bounds.
		b1 = new XYZBox(b1);
		
		if (b2.xmin() < b1.xmin()) b1.xmin(b2.xmin());
		if (b2.ymin() < b1.ymin()) b1.ymin(b2.ymin());
		if (b2.zmin() < b1.zmin()) b1.zmin(b2.zmin());

		if (b2.xmax() > b1.xmax()) b1.xmax(b2.xmax());
		if (b2.ymax() > b1.ymax()) b1.ymax(b2.ymax());
		if (b2.zmax() > b1.zmax()) b1.zmax(b2.zmax());
		
		double b1b2UnionVolume = b1.volume();
		if (b1b2UnionVolume == Double.POSITIVE_INFINITY) return Double.POSITIVE_INFINITY;
		
		return b1b2UnionVolume - b1Volume;
		
	}

	// Slab test: clip the segment's parameter range against each axis in turn.
	public boolean intersects(Line line) {
		// The accepted parameter range runs from t0 to t1, and t1 is the line's length.
		double t0 = 0;
		double t1 = line.length();

		Ray r = new Ray(line.pStart(), line.pEnd());

		double tmin;
		double tmax;
		double tymin;
		double tymax;
		double tzmin;
		double tzmax;
		
		// A zero direction component yields a signed infinity here rather than an exception. A
		// negative reciprocal swaps which face is entered first, so tmin stays at or below tmax.
		double divx = 1.0 / r.orientation().x();
		if (divx >= 0) 
		{
			tmin = (xmin - r.origin().x()) * divx;
			tmax = (xmax - r.origin().x()) * divx;
		}
		else {
			tmin = (xmax - r.origin().x()) * divx;
			tmax = (xmin - r.origin().x()) * divx;
		}

		double divy = 1.0 / r.orientation().y();
		if (divy >= 0) 
		{
			tymin = (ymin - r.origin().y()) * divy;
			tymax = (ymax - r.origin().y()) * divy;
		}
		else
		{
			tymin = (ymax - r.origin().y()) * divy;
			tymax = (ymin - r.origin().y()) * divy;
		}

		// If the x and y entry-exit intervals do not overlap, the segment misses the box.
		if ((tmin > tymax) || (tymin > tmax)) 
			return false;

		// Narrows the interval to the overlap, so that the z test is checked against both earlier
		// axes.
		if (tymin > tmin) 
			tmin = tymin;
		if (tymax < tmax) 
			tmax = tymax;

		
		double divz = 1.0 / r.orientation().z();
		if (divz >= 0)
		{
			tzmin = (zmin - r.origin().z()) * divz;
			tzmax = (zmax - r.origin().z()) * divz;
		}
		else 
		{
			tzmin = (zmax - r.origin().z()) * divz;
			tzmax = (zmin - r.origin().z()) * divz;
		}
		
		if ((tmin > tzmax) || (tzmin > tmax)) 
			return false;
		
		if (tzmin > tmin) 
			tmin = tzmin;
		if (tzmax < tmax)
			tmax = tzmax;

		// Hits only if the clipped interval overlaps the range from t0 to t1, which excludes parts
		// of the ray beyond either end of the segment.
		return ((tmin < t1) && (tmax > t0));	
	}

	public double maxDim()
	{
		// Gives the longest side length.
		return Math.max(xmax - xmin, Math.max(ymax - ymin, zmax - zmin));
	}

	public void accommodate(Line line) {
		// Grows this box in place to cover the line's bounding box; bounds already wider are kept.
		XYZBox box = line.boundingBox();
		
		if (this.xmin() > box.xmin()) { this.xmin(box.xmin()); }
		if (this.ymin() > box.ymin()) { this.ymin(box.ymin()); }
		if (this.zmin() > box.zmin()) { this.zmin(box.zmin()); }
		
		if (this.xmax() < box.xmax()) { this.xmax(box.xmax()); }
		if (this.ymax() < box.ymax()) { this.ymax(box.ymax()); }
		if (this.zmax() < box.zmax()) { this.zmax(box.zmax()); }
		
	}

}
