package umg.core.geom3d.jts;

/**
 * 3D envelope of a Geometry3d; held as a type only, no command reaches it yet
 */
public class Envelope3d {
}
