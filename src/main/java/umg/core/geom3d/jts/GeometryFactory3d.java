package umg.core.geom3d.jts;

/**
 * Factory of Geometry3d objects sharing one precision model and SRID
 */
public class GeometryFactory3d {

	private final PrecisionModel3d precisionModel;

	private final int SRID;

	public GeometryFactory3d(final PrecisionModel3d precisionModel, final int SRID) {
		this.precisionModel = precisionModel;
		this.SRID = SRID;
	}

	public int getSRID() {
		return this.SRID;
	}

	public PrecisionModel3d getPrecisionModel() {
		return this.precisionModel;
	}
}
