/*
 * Element-wise arithmetic on double arrays used as vectors: each method allocates a new result
 * array sized from the first argument and leaves its inputs unchanged.
 */
package umg.core.common.math;

public class MathHelper {
    // <editor-fold defaultstate="collapsed" desc="public static methods">
    public static double[] add(double[] a, double[] b) {
        // The length follows a, so a shorter b throws ArrayIndexOutOfBoundsException and a longer
        // b has its extra elements ignored.
        double[] result = new double[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = a[i] + b[i];
        }
        return result;
    }

    public static double[] subtract(double[] a, double[] b) {
        double[] result = new double[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = a[i] - b[i];
        }
        return result;
    }

    public static double[] multiply(double[] a, double factor) {
        double[] result = new double[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = a[i] * factor;
        }
        return result;
    }

    public static double[] divide(double[] a, double divisor) {
        // Multiplies by the reciprocal, so a divisor of 0 yields infinities or NaN rather than an
        // exception; e.g. {2, 4} divided by 4 gives {0.5, 1.0}.
        return multiply(a, 1.0 / divisor);
    }
    // </editor-fold>
}
