package umg.core.geom3d.index.tree;

import umg.core.geom3d.jts.Geometry3d;

/**
 * @param <G> generic type of geometry in leaves nodes
 */
public interface Tree<G extends Geometry3d>
{
}
