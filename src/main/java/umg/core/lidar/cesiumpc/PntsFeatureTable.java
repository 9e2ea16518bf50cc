/*
 * Holds the feature table of a pnts tile as two raw byte arrays, the JSON at index 0 and the
 * binary body at index 1, either read from a stream or built from point arrays. Reading uses the
 * lengths stored in a PntsHeader that must already have been parsed from the same stream and
 * cursor, so the header is always read first. The accessors decode the JSON when asked and pass it
 * to PntsFeatureTableBinaryBody to pull positions and colors out of the body. The Builder goes the
 * other way and produces JSON whose offsets match the body it packs.
 */
package umg.core.lidar.cesiumpc;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Logger;

import umg.core.common.parser.BinaryObject;

/**
 * The header is followed by a Point Cloud Feature Table JSON[ 3D Tiles ]
 * and optional Point Cloud Feature Table Binary Body as defined by the following content's ByteLength
 * and FeatureTableJSONByteLength. The Feature Table is required and starts with a Feature Table Header
 * which consists of a JSON header followed by an optional Binary Body.
 * The Feature Table JSON is required.
 * <p>
 * Parse feature table
 */
public class PntsFeatureTable extends BinaryObject {
    static Logger LOGGER = Logger.getLogger(PntsFeatureTable.class);
    /**
     * Names the two sections in the same order as the data arrays, with the JSON at index 0 and
     * the binary body at index 1.
     */
    public static final String[] LABEL = {"featureTableJSON",        // size=FeatureTableJSONByteLength
            "featureTableBinaryBody"     // size=FeatureTableBinaryByteLength
    };

    /**
     * Construct an instance of feature table from byte input
     *
     * @param featureTableJSONByteLength   json
     * @param featureTableBinaryByteLength binary body
     */
    private PntsFeatureTable(int featureTableJSONByteLength, int featureTableBinaryByteLength) {
        // Allocates both arrays at the lengths taken from the header, so the inherited parse has
        // fixed sizes to fill; a zero binary length gives an empty body.
        super(new byte[][]{new byte[featureTableJSONByteLength],
                new byte[featureTableBinaryByteLength]
        });
    }

    /**
     * Length of the JSON section as held, including its space padding; PntsTile copies this value
     * and the binary length into the header.
     */
    public int getJSONByteLength() {
        return data[0].length;
    }

    public int getBinaryByteLength() {
        return data[1].length;
    }

    private PntsFeatureTable(byte[] featureTableJSON, byte[] featureTableBinaryBody) {
        super(new byte[][]{featureTableJSON, featureTableBinaryBody});
    }

    /**
     * Reads both lengths from the header before allocating, then parses from the shared cursor,
     * which must sit right after the header.
     */
    public static PntsFeatureTable parse(InputStream is, MutableLong cursor, PntsHeader pntsHeader) {
        final int featureTableJSONByteLength = pntsHeader.readFeatureTableJSONByteLength();
        final int featureTableBinaryByteLength = pntsHeader.readFeatureTableBinaryByteLength();
        final PntsFeatureTable pntsFeatureTable = new PntsFeatureTable(featureTableJSONByteLength, featureTableBinaryByteLength);
        pntsFeatureTable.parse(is, cursor);
        return pntsFeatureTable;
    }

    /**
     * Get json object
     */
    public PntsFeatureTableJSON readFeatureTableJSON() {
        return PntsFeatureTableJSON.parse(data[0]);
    }

    /**
     * Parses the JSON bytes again on every call; the overload that takes an already parsed
     * PntsFeatureTableJSON avoids this when several reads are made.
     */
    public int readPointsLength() {
        PntsFeatureTableJSON featureTableJSON = readFeatureTableJSON();
        return featureTableJSON.readPointsLength();
    }

    public int readPointsLength(PntsFeatureTableJSON featureTableJSON) {
        return featureTableJSON.readPointsLength();
    }

    public float[] readPositionArray(PntsFeatureTableJSON featureTableJSON) {
        return PntsFeatureTableBinaryBody.readPositionArray(data[1], featureTableJSON);
    }

    public short[] readRGBArray(PntsFeatureTableJSON featureTableJSON) {
        return PntsFeatureTableBinaryBody.readRGBArray(data[1], featureTableJSON);
    }

    /**
     * Parses the JSON itself and then reads the body, so each call decodes the JSON once more.
     */
    public float[] readPositionArray() {
        final PntsFeatureTableJSON featureTableJSON = readFeatureTableJSON();
        return PntsFeatureTableBinaryBody.readPositionArray(data[1], featureTableJSON);
    }

    public short[] readRGBArray() {
        final PntsFeatureTableJSON featureTableJSON = readFeatureTableJSON();
        return PntsFeatureTableBinaryBody.readRGBArray(data[1], featureTableJSON);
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

        public PntsFeatureTable build() {
            // Positions hold three floats per point and colors three values per point, so equal
            // lengths mean one color for each position; the check runs only when assertions are
            // enabled.
            assert positionArray.length == rgbArray.length;
            // For example, 6 position values give 2 points, and a length that is not divisible by
            // 3 leaves the extra values out of the count.
            final int pointsLength = Math.floorDiv(positionArray.length, 3);
            final PntsFeatureTableJSON featureTableJSON = PntsFeatureTableJSON.newBuilder()
                    .setPointsLength(pointsLength)
                    .build();
            final byte[] featureTableBinaryBody = PntsFeatureTableBinaryBody.newBuilder()
                    .setPositionArray(positionArray)
                    .setRGBArray(rgbArray)
                    .build();
            // The JSON is passed in as padded UTF-8 bytes, so its length is a multiple of 8.
            return new PntsFeatureTable(featureTableJSON.toUTF8(), featureTableBinaryBody);
        }
    }

    /**
     * Reads a sample tile from disk and prints the header, the JSON and its offsets, then one
     * comma-separated line of x, y, z, r, g, b for each point.
     */
    public static void main(String[] args) throws IOException {
        final BufferedInputStream bis = new BufferedInputStream(new FileInputStream("/Users/user/projects/cesium/entwine-cesium-pages/data/entwine-stadium/21845-0.pnts"));
        MutableLong cursor = new MutableLong(0);
        PntsHeader header = PntsHeader.parse(bis, cursor, "pnts");
        System.out.println(header.toString());

        PntsFeatureTable featureTable = PntsFeatureTable.parse(bis, cursor, header);
        PntsFeatureTableJSON featureTableJSON = featureTable.readFeatureTableJSON();
        System.out.println(featureTableJSON);
        int count = featureTableJSON.readPointsLength();
        System.out.printf("points length: %d\nposition byte offset: %d\nrgb byte offset: %d\n",
                count, featureTableJSON.readPositionByteOffset(), featureTableJSON.readRGBByteOffset());

        final float[] positions = featureTable.readPositionArray(featureTableJSON);
        final short[] rgbs = featureTable.readRGBArray(featureTableJSON);
        // Point i uses elements 3i to 3i+2 of both arrays.
        for (int i = 0; i < featureTable.readPointsLength(); i++) {
            System.out.printf("%.3f,%.3f,%.3f,%d,%d,%d\n", positions[3 * i + 0], positions[3 * i + 1], positions[3 * i + 2], rgbs[3 * i + 0], rgbs[3 * i + 1], rgbs[3 * i + 2]);
        }
        bis.close();
    }
}
