/*
 * Maps real coordinates to integer grid cells and back using a per-axis offset and scale, where
 * real = grid * scale + offset. The two gridToReal variants invert realToGrid. modifyScaleOffset
 * re-expresses three little-endian four-byte grid values under a new scale and offset, and picks
 * its path by which of the two changed.
 */
package umg.core.common.quantizer;

import java.util.Arrays;

import org.apache.log4j.Logger;

import umg.core.common.binary.LittleEndian;

public class Quantizer {
    static Logger LOGGER = Logger.getLogger(Quantizer.class);


    public static int[] realToGrid(double[] coords, double[] offset, double[] scale) {

        assert
                (coords.length == offset.length) && (coords.length == scale.length);

        int[] result = new int[coords.length];
        for (int i = 0; i < coords.length; i++) {
            // Rounds to the nearest cell: with offset 10 and scale 0.01, the coordinate 10.257
            // gives round(25.7) = 26.
            result[i] = (int) Math.round((coords[i] - offset[i]) / scale[i]);
        }

        return result;
    }

    public static double[] gridToReal(int[] gridCoords, double[] offset, double[] scale) {

        assert gridCoords.length == offset.length
                && gridCoords.length == scale.length;

        double[] result = new double[gridCoords.length];
        for (int i = 0; i < gridCoords.length; i++) {
            result[i] = gridCoords[i] * scale[i] + offset[i];
        }

        return result;
    }

    public static double[] gridToReal(long[] gridCoords, double[] offset, double[] scale) {
        assert (scale.length == offset.length);

        // Only the first min(grid, offset) axes are converted, and any extra result slots stay at
        // 0.0.
        int noDims = Math.min(gridCoords.length, offset.length);
        double[] result = new double[gridCoords.length];
        for (int i = 0; i < noDims; i++) {
            result[i] = gridCoords[i] * scale[i] + offset[i];
        }
        return result;
    }

    /**
     * Modifies a point coordinates by applying a new scale offset.
     *
     * @param data            coordinates [x, y, z]
     * @param currentScale
     * @param currentOffset
     * @param newScale
     * @param newOffset
     * @return new coordinates with applied scale offset
     */
    public static byte[][] modifyScaleOffset(byte[][] data,
                                             double[] currentScale, double[] currentOffset,
                                             double[] newScale, double[] newOffset) {
        byte[][] result = new byte[3][];

        if (Arrays.equals(currentScale, newScale)) {
            if (Arrays.equals(currentOffset, newOffset)) {
                // Nothing changes, so the input array itself is returned rather than a new one.
                return data;
            } else {
                int[] d = new int[3];
                for (int i = 0; i < 3; i++) {
                    // With the same scale, only the offset shift moves the cell: current offset 5,
                    // new offset 3 and scale 0.5 give d = round(2 / 0.5) = 4 cells added.
                    d[i] = (int) Math.round((-newOffset[i] + currentOffset[i]) / currentScale[i]);
                    result[i] = LittleEndian.putLong4(LittleEndian.getLong4(data[i]) + d[i]);
                }
            }
        } else {
            if (Arrays.equals(currentOffset, newOffset)) {
                for (int i = 0; i < 3; i++) {
                    // With the same offset, the cell is rescaled: value 100 at scale 0.01 becomes
                    // round(100 * 0.01 / 0.001) = 1000 at scale 0.001.
                    result[i] = LittleEndian.putLong4((int) Math.round(LittleEndian.getLong4(data[i]) * currentScale[i] / newScale[i]));
                }
            } else {
                double[] real = new double[3];
                for (int i = 0; i < 3; i++) {
                    // Both differ, so each value is decoded to a real coordinate first and then
                    // quantized against the new offset and scale.
                    real[i] = LittleEndian.getLong4(data[i]) * currentScale[i] + currentOffset[i];
                    result[i] = LittleEndian.putLong4((int) Math.round((real[i] - newOffset[i]) / newScale[i]));
                }
            }
        }
        return result;
    }
}
