/*
 * Converts angles between radians and degrees by scaling with 180 over pi or its inverse.
 */
package umg.core.common.math;

public class Trigonometry {
    // <editor-fold defaultstate="collapsed" desc="public static methods">
    public static double radiansToDegrees(double rad) {
        return rad * 180. / Math.PI;
    }

    public static double degreesToRadians(double deg) {
        return deg * Math.PI / 180;
    }
    // </editor-fold>
}
