/*
 * Divides a list of geometries into a ListPair, given a minSize.
 */
package umg.core.geom3d.index.tree;

import java.util.List;

import umg.core.geom3d.jts.Geometry3d;

public interface Splitter
{
	public <T extends Geometry3d> ListPair<T> split(List<T> items, int minSize);
}
