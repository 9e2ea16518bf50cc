/*
 * Pairs a stored value with the 3D geometry that indexes it.
 */
package umg.core.geom3d.index.tree;

import umg.core.geom3d.jts.Geometry3d;

public interface Entry<T,G extends Geometry3d> extends HasGeometry
{
	public T value();

	public G geometry();

}
