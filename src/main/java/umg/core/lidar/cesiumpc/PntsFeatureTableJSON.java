/*
 * Wraps the feature table JSON of a pnts tile in an org.json object, parsing it from UTF-8 bytes
 * or building it from a point count. The read methods return the point count and the byteOffset of
 * the POSITION and RGB entries, which PntsFeatureTable passes on to locate data in the binary
 * body. On output the JSON text is padded with spaces to a multiple of 8 characters before
 * encoding, so the section length written into the header matches the bytes that follow.
 */
package umg.core.lidar.cesiumpc;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Logger;
import org.json.JSONObject;

/**
 * Feature table parsing
 */
public class PntsFeatureTableJSON {
    private final JSONObject jso;
    static Logger LOGGER = Logger.getLogger(PntsFeatureTableJSON.class);
    public static final String CHARSET = "UTF-8";

    public static final String POINTS_LENGTH = "POINTS_LENGTH"; // mandatory

    public static final String RTC_CENTER = "RTC_CENTER";
    public static final String QUANTIZED_VOLUME_OFFSET = "QUANTIZED_VOLUME_OFFSET";
    public static final String QUANTIZED_VOLUME_SCALE = "QUANTIZED_VOLUME_SCALE";
    public static final String CONSTANT_RGBA = "CONSTANT_RGBA";
    public static final String BATCH_LENGTH = "BATCH_LENGTH";

    public static final String POSITION = "POSITION";
    public static final String POSITION_QUANTIZED = "POSITION_QUANTIZED";
    public static final String RGBA = "RGBA";
    public static final String RGB = "RGB";
    public static final String RGB565 = "RGB565";
    public static final String NORMAL = "NORMAL";
    public static final String NORMAL_OCT16P = "NORMAL_OCT16P";
    public static final String BATCH_ID = "BATCH_ID";


    /**
     * Key inside each per-point property object that gives where that property's data starts in
     * the binary body.
     */
    public static final String BYTE_OFFSET = "byteOffset";


    private PntsFeatureTableJSON(JSONObject jso) {
        this.jso = jso;
    }

    /**
     * @param data feature table JSON bytes
     */
    public static PntsFeatureTableJSON parse(byte[] data) {
        String jsString;
        try {
            // Returns null only if the charset lookup fails; malformed JSON instead makes the
            // JSONObject constructor throw.
            jsString = new String(data, CHARSET);
        } catch (UnsupportedEncodingException ex) {
            LOGGER.error(ex);
            return null;
        }
        final PntsFeatureTableJSON featureTableJSON = new PntsFeatureTableJSON(new JSONObject(jsString));

        // Missing keys are only logged and the object is still returned, so a later
        // readPointsLength or offset read then throws from org.json.
        if (!featureTableJSON.jso.has(PntsFeatureTableJSON.POINTS_LENGTH)) {
            LOGGER.error(String.format("Missing mandatory key %s", PntsFeatureTableJSON.POINTS_LENGTH));
        }

        if (!(featureTableJSON.jso.has(PntsFeatureTableJSON.POSITION)
                || featureTableJSON.jso.has(PntsFeatureTableJSON.POSITION_QUANTIZED))) {
            LOGGER.error(String.format("%s or %s is missing.", PntsFeatureTableJSON.POSITION, PntsFeatureTableJSON.POSITION_QUANTIZED));
        }

        return featureTableJSON;
    }


    /**
     * Pad the json string with spaces so that its length is a multiple of 8
     */
    @Override
    public String toString() {
        final String jsoStr = jso.toString();

        // Always adds at least one character: a 10-character string pads to 16, and a 16-character
        // string pads to 24, not 16.
        final int byteLength = (Math.floorDiv(jsoStr.length(), 8) + 1) * 8;
        return StringUtils.rightPad(jsoStr, byteLength, ' ');
    }

    public byte[] toUTF8() {
        try {
            return this.toString().getBytes(CHARSET);
        } catch (UnsupportedEncodingException ex) {
            LOGGER.error(ex);
            return null;
        }
    }

    public int readPointsLength() {
        return jso.getInt(POINTS_LENGTH);
    }

    public int readPositionByteOffset() {
        // Throws if the POSITION entry is absent, as it is when only POSITION_QUANTIZED is given;
        // call hasPosition first to check.
        return jso.getJSONObject(POSITION).getInt(BYTE_OFFSET);
    }

    public int readRGBByteOffset() {
        return jso.getJSONObject(RGB).getInt(BYTE_OFFSET);
    }

    public boolean hasPosition() {
        return jso.has(POSITION);
    }

    public boolean hasRGB() {
        return jso.has(RGB);
    }

    public boolean hasPositionQuantized() {
        return jso.has(POSITION_QUANTIZED);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    /*
    {
    "POINTS_LENGTH":27499,
    "POSITION":{"byteOffset":0},
    "RGB":{"byteOffset":329988}
    }
     */
    public static class Builder {
        private int pointsLength;

        public Builder setPointsLength(int pointsLength) {
            this.pointsLength = pointsLength;
            return this;
        }

        /**
         * Writes only POINTS_LENGTH, POSITION and RGB, so no quantized positions, normals or batch
         * ids are ever produced here.
         */
        public PntsFeatureTableJSON build() {
            final JSONObject jso = new JSONObject();
            jso.put(POINTS_LENGTH, pointsLength);
            jso.put(POSITION, new JSONObject().put(BYTE_OFFSET, 0));
            // Positions start the body at offset 0 and take 3 floats of 4 bytes per point, so RGB
            // starts right after them; for example, 2 points give an RGB offset of 24.
            jso.put(RGB, new JSONObject().put(BYTE_OFFSET, pointsLength * 4 * 3));
            return new PntsFeatureTableJSON(jso);
        }
    }

    /**
     * Prints the header, JSON and offsets of a sample tile on disk.
     */
    public static void main(String[] args) throws IOException {
        final BufferedInputStream bis = new BufferedInputStream(new FileInputStream("/Users/user/tmp/cesium-pnts/test-files/points.pnts"));
        MutableLong cursor = new MutableLong(0);
        PntsHeader header = PntsHeader.parse(bis, cursor, "pnts");
        System.out.println(header.toString());

        PntsFeatureTable featureTable = PntsFeatureTable.parse(bis, cursor, header);
        PntsFeatureTableJSON featureTableJSON = featureTable.readFeatureTableJSON();
        System.out.println(featureTableJSON);
        int count = featureTableJSON.readPointsLength();
        System.out.printf("points length: %d\nposition byte offset: %d\nrgb byte offset: %d\n",
                count, featureTableJSON.readPositionByteOffset(), featureTableJSON.readRGBByteOffset());

        bis.close();
    }

}
