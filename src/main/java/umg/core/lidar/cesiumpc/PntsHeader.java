/*
 * Represents the fixed 28-byte header of a pnts tile as seven 4-byte fields in LABEL order: the
 * magic, the version, the total length, and the JSON and binary lengths of the feature and batch
 * tables. parse reads all seven fields from a stream at the shared cursor and then checks the
 * magic. The Builder encodes each field as little-endian bytes for output. Each numeric field is
 * read back as an unsigned 32-bit little-endian value through one helper, which converts it to a
 * Java int.
 */
package umg.core.lidar.cesiumpc;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Logger;

import umg.core.common.binary.LittleEndian;
import umg.core.common.parser.BinaryObject;
import umg.core.common.string.StringHelper;

public class PntsHeader extends BinaryObject {
    static Logger LOGGER = Logger.getLogger(PntsHeader.class);
    /**
     * The order must match the data indices used by the read and write methods and the sequential
     * i++ walk in toString.
     */
    public static final String[] LABEL = {"magic", "version", "byteLength",
            "featureTableJSONByteLength", "featureTableBinaryByteLength",
            "batchTableJSONByteLength", "batchTableBinaryByteLength"};


    /**
     * Each slot is preallocated at 4 bytes; the write methods replace these arrays with freshly
     * encoded ones.
     */
    private PntsHeader() {
        super(new byte[][]{new byte[4],
                new byte[4],
                new byte[4],
                new byte[4],
                new byte[4],
                new byte[4],
                new byte[4]
        });
    }

    /**
     * A wrong magic is logged as a warning but does not stop the parse, so callers get the header
     * back either way.
     */
    public static PntsHeader parse(InputStream is, MutableLong cursor, String magic) {
        final PntsHeader header = new PntsHeader();
        header.parse(is, cursor);
        String parsedMagic = header.readMagic();
        if (!parsedMagic.equals(magic)) {
            LOGGER.warn(String.format("Expect magic key %s but found %s", magic, parsedMagic));
        }
        return header;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * The magic is fixed and only the numeric fields can be set; fields left unset keep
         * version 1 and a length of 0.
         */
        private final String magic = "pnts";
        private int version = 1;
        private int byteLength = 0;
        private int featureTableJSONByteLength = 0;
        private int featureTableBinaryByteLength = 0;
        private int batchTableJSONByteLength = 0;
        private int batchTableBinaryByteLength = 0;

        private Builder() {
        }

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public Builder setByteLength(int byteLength) {
            this.byteLength = byteLength;
            return this;
        }

        public Builder setFeatureTableJSONByteLength(int featureTableJSONByteLength) {
            this.featureTableJSONByteLength = featureTableJSONByteLength;
            return this;
        }

        public Builder setFeatureTableBinaryByteLength(int featureTableBinaryByteLength) {
            this.featureTableBinaryByteLength = featureTableBinaryByteLength;
            return this;
        }

        public Builder setBatchTableJSONByteLength(int batchTableJSONByteLength) {
            this.batchTableJSONByteLength = batchTableJSONByteLength;
            return this;
        }

        public Builder setBatchTableBinaryByteLength(int batchTableBinaryByteLength) {
            this.batchTableBinaryByteLength = batchTableBinaryByteLength;
            return this;
        }

        /**
         * Writes every field, so the built header fills all seven slots, including lengths left at
         * zero.
         */
        public PntsHeader build() {
            final PntsHeader header = new PntsHeader();
            header.writeMagic(magic);
            header.writeVersion(version);
            header.writeByteLength(byteLength);
            header.writeFeatureTableJSONByteLength(featureTableJSONByteLength);
            header.writeFeatureTableBinaryByteLength(featureTableBinaryByteLength);
            header.writeBatchTableJSONByteLength(batchTableJSONByteLength);
            header.writeBatchTableBinaryByteLength(batchTableBinaryByteLength);
            return header;
        }
    }

    public String readMagic() {
        return LittleEndian.getCharString(data[0]);
    }

    private void writeMagic(String magic) {
        // Encodes the string at its own length; the fixed magic pnts has four characters, which
        // matches the 4-byte slot.
        data[0] = LittleEndian.putCharString(magic.length(), magic);
    }

    public int readVersion() {
        return readUInt32(1);
    }

    private void writeVersion(int version) {
        data[1] = LittleEndian.putULong4(version);
    }

    public int readByteLength() {
        return readUInt32(2);
    }

    private void writeByteLength(int byteLength) {
        data[2] = LittleEndian.putULong4(byteLength);
    }

    public int readFeatureTableJSONByteLength() {
        return readUInt32(3);
    }

    private void writeFeatureTableJSONByteLength(int byteLength) {
        data[3] = LittleEndian.putULong4(byteLength);
    }

    public int readFeatureTableBinaryByteLength() {
        return readUInt32(4);
    }

    private void writeFeatureTableBinaryByteLength(int byteLength) {
        data[4] = LittleEndian.putULong4(byteLength);
    }

    public int readBatchTableJSONByteLength() {
        return readUInt32(5);
    }

    private void writeBatchTableJSONByteLength(int byteLength) {
        data[5] = LittleEndian.putULong4(byteLength);
    }

    public int readBatchTableBinaryByteLength() {
        return readUInt32(6);
    }

    private void writeBatchTableBinaryByteLength(int byteLength) {
        data[6] = LittleEndian.putULong4(byteLength);
    }


    /**
     * Reads the field as an unsigned 32-bit value into a long. Anything above Integer.MAX_VALUE is
     * logged, and the cast then keeps only the low 32 bits, so 3000000000 comes back as
     * -1294967296.
     */
    private int readUInt32(int fieldIdx) {
        long value = LittleEndian.getULong4(data[fieldIdx]);
        if (value > Integer.MAX_VALUE) {
            LOGGER.warn(String.format("%s value exceeds max limit", LABEL[fieldIdx]));
        }
        return (int) value;
    }

    @Override
    public String toString() {
        // LABEL[i++] walks the labels in step with the readers listed, so names and values pair up
        // only while both follow field order.
        int i = 0;
        return StringHelper.createAlignedKeyValues(40, " : ", new String[]{
                LABEL[i++], String.format("%s", readMagic()),
                LABEL[i++], String.format("%d", readVersion()),

                LABEL[i++], String.format("%d", readByteLength()),
                LABEL[i++], String.format("%d", readFeatureTableJSONByteLength()),
                LABEL[i++], String.format("%d", readFeatureTableBinaryByteLength()),

                LABEL[i++], String.format("%d", readBatchTableJSONByteLength()),
                LABEL[i++], String.format("%d", readBatchTableBinaryByteLength())
        });
    }


    /**
     * Parses and prints the header of a sample tile on disk.
     */
    public static void main(String[] args) throws IOException {
        final BufferedInputStream bis = new BufferedInputStream(new FileInputStream("/Users/user/tmp/cesium-pnts/test-files/points.pnts"));
        MutableLong cursor = new MutableLong(0);
        PntsHeader header = PntsHeader.parse(bis, cursor, "pnts");
        System.out.println(header.toString());
        bis.close();
    }
}
