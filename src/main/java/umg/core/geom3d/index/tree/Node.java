/*
 * Tree node type that exposes geometry through HasGeometry.
 */
package umg.core.geom3d.index.tree;

import umg.core.geom3d.jts.Geometry3d;

public interface Node<G extends Geometry3d> extends HasGeometry
{

}
