package umg.core.geom3d.jts;

/**
 * 3D envelope of a Geometry3d
 */
public class Envelope3d {
}
