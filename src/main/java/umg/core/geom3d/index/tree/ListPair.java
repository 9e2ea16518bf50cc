/*
 * Final class parameterised by geometry type; Splitter returns it from split.
 */
package umg.core.geom3d.index.tree;

import umg.core.geom3d.jts.Geometry3d;

public final class ListPair<T extends Geometry3d>
{
}
