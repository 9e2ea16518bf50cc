/*
 * Abstract base for 3D geometries made by a GeometryFactory3d, which supplies the precision model
 * and the initial SRID. Subclasses supply emptiness and four apply traversals. geometryChanged
 * runs the component traversal to clear the cached envelope of each geometry the subclass visits.
 */
package umg.core.geom3d.jts;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.CoordinateFilter;
import org.locationtech.jts.geom.CoordinateSequenceFilter;

public abstract class Geometry3d {

	/**
	 * Fixed ordering of geometry kinds, from point at 0 to collection at 7.
	 */
	static final int SORTINDEX_POINT = 0;

	static final int SORTINDEX_MULTIPOINT = 1;

	static final int SORTINDEX_LINESTRING = 2;

	static final int SORTINDEX_LINEARRING = 3;

	static final int SORTINDEX_MULTILINESTRING = 4;

	static final int SORTINDEX_POLYGON = 5;

	static final int SORTINDEX_MULTIPOLYGON = 6;

	static final int SORTINDEX_GEOMETRYCOLLECTION = 7;

	/**
	 * Holds no state, so one shared instance serves every geometry.
	 */
	private static final GeometryComponentFilter3d geometryChangedFilter = new GeometryComponentFilter3d() {

		@Override
		public void filter(Geometry3d geom) {
			geom.geometryChangedAction();
		}
	};

	/**
	 * Cached bounds; geometryChangedAction resets it to null.
	 */
	protected Envelope3d envelope;

  protected final GeometryFactory3d factory;

	protected int SRID;

  public Geometry3d(final GeometryFactory3d factory) {
    this.factory = factory;
    this.SRID = this.factory.getSRID();
  }

  public PrecisionModel3d getPrecisionModel() {
    return this.factory.getPrecisionModel();
  }

  public GeometryFactory3d getFactory() {
    return this.factory;
  }

  protected static boolean hasNullElements(Object[] array) {
    for (int i = 0; i < array.length; i++) {
      if (array[i] == null) {
        return true;
      }
    }
    return false;
  }

  protected boolean isEquivalentClass(Geometry3d other) {
    return this.getClass().getName().equals(other.getClass().getName());
  }

  public abstract boolean isEmpty();

  /**
   * A tolerance of 0 demands exact x, y and z equality; with tolerance 0.5, points 0.4 apart in 3D
   * count as equal.
   */
  protected boolean equal(Coordinate a, Coordinate b, double tolerance) {
    if (tolerance == 0.0) {
      return a.equals3D(b);
    } else {
      return a.distance3D(b) <= tolerance;
    }
  }

  public void geometryChanged() {
    this.apply(geometryChangedFilter);
  }

  public abstract void apply(CoordinateFilter filter);

  public abstract void apply(CoordinateSequenceFilter filter);

  public abstract void apply(GeometryFilter3d filter);

  public abstract void apply(GeometryComponentFilter3d filter);

  protected void geometryChangedAction() {
    envelope = null;
  }
}
