/*
 * Declares a class that holds no fields and defines no methods.
 */
package umg.core.lidar.pulsewaves;

public class GeoAsciiParams {

}
