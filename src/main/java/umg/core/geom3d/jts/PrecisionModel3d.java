package umg.core.geom3d.jts;

/**
 * Precision model of a GeometryFactory3d
 */
public class PrecisionModel3d {
}
