/*
 * Contract for anything that can report its 3D geometry.
 */
package umg.core.geom3d.index.tree;

import umg.core.geom3d.jts.Geometry3d;

public interface HasGeometry
{
	public Geometry3d geometry();
}
