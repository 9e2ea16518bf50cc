/*
 * Callback contract: an implementation receives one Geometry3d for each filter invocation.
 */
package umg.core.geom3d.jts;

public interface GeometryFilter3d {

	void filter(Geometry3d geom);
}
