package umg.core.geom3d.jts;

/**
 * Precision model of a GeometryFactory3d; held as a type only, no command reaches it yet
 */
public class PrecisionModel3d {
}
