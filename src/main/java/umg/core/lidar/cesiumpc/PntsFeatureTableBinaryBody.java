/*
 * Converts a point cloud feature table's binary body to and from Java arrays. The static readers
 * take the point count and byte offsets from the parsed JSON header and read little-endian values
 * from the raw bytes, while the Builder writes position and color arrays back out as bytes in the
 * same layout.
 */
package umg.core.lidar.cesiumpc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

import umg.core.common.binary.LittleEndian;

public class PntsFeatureTableBinaryBody {
    static Logger LOGGER = Logger.getLogger(PntsFeatureTableBinaryBody.class);


    /**
     * Reads three floats per point (x, y, z) starting at the position byte offset, so 100 points
     * yields 300 floats; returns null after logging when the header has no position key.
     */
    public static float[] readPositionArray(byte[] data, PntsFeatureTableJSON featureTableJSON) {
        if (featureTableJSON.hasPosition()) {
            final int pointsLength = featureTableJSON.readPointsLength();
            final int positionByteOffset = featureTableJSON.readPositionByteOffset();
            return LittleEndian.getFloats(data, pointsLength * 3, positionByteOffset);
        } else {
            LOGGER.error(String.format("Missing %s key.", PntsFeatureTableJSON.POSITION));
            return null;
        }
    }

    /**
     * Reads three unsigned bytes per point starting at the color byte offset, widened to short so
     * values 0 to 255 stay non-negative.
     */
    public static short[] readRGBArray(byte[] data, PntsFeatureTableJSON featureTableJSON) {
        if (featureTableJSON.hasRGB()) {
            final int pointsLength = featureTableJSON.readPointsLength();
            final int rgbByteOffset = featureTableJSON.readRGBByteOffset();
            return LittleEndian.getUChar1s(data, pointsLength * 3, rgbByteOffset);
        } else {
            LOGGER.error(String.format("Missing color keys (i.e. %s, %s, %s).",
                    PntsFeatureTableJSON.RGB, PntsFeatureTableJSON.RGBA, PntsFeatureTableJSON.RGB565));
            return null;
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private float[] positionArray;
        private short[] rgbArray;

        public Builder setPositionArray(float[] positionArray) {
            this.positionArray = positionArray;
            return this;
        }

        public Builder setRGBArray(short[] rgbArray) {
            this.rgbArray = rgbArray;
            return this;
        }

        /**
         * Writes every position float (4 bytes each) before any color byte, so 100 points give
         * 1200 position bytes followed by 300 color bytes; both arrays must be set first.
         */
        public byte[] build() {
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                for (float coordinate : positionArray) {
                    baos.write(LittleEndian.putFloat(coordinate));
                }
                for (short c : rgbArray) {
                    baos.write(LittleEndian.putUChar1(c));
                }
            } catch (IOException ex) {
                LOGGER.error(ex);
            }
            return baos.toByteArray();
        }
    }

}
