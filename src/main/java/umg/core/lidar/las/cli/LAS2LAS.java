/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package umg.core.lidar.las.cli;

public class LAS2LAS {

}
