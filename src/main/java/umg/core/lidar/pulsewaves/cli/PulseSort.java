/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package umg.core.lidar.pulsewaves.cli;

public class PulseSort {
}
