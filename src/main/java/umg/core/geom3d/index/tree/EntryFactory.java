/*
 * Builds an entry from a value and its geometry for indexing.
 */
package umg.core.geom3d.index.tree;

import umg.core.geom3d.jts.Geometry3d;

public interface EntryFactory<T,G extends Geometry3d>
{
	public Entry<T, G> createEntry(T value, G geometry);
}
