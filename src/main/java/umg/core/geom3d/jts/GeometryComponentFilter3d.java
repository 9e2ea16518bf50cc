/*
 * Callback contract: an implementation acts on one Geometry3d for each filter call.
 */
package umg.core.geom3d.jts;

public interface GeometryComponentFilter3d {

	void filter(Geometry3d geom);
}
