/*
 * Declares a public class with no fields, constructors or methods.
 */
package umg.core.geom3d.index.tree;

public class Util
{
}
