/*
 * Declares an empty class with no fields, methods or entry point.
 */
package umg.core.lidar.cesiumpc.test;

public class TestAffine{

}
