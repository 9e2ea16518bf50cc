/*
 * Holds the fixed-layout header of a PulseWaves file as 39 little-endian byte slots handed to
 * BinaryObject, which owns the data array that every accessor indexes. Each read method decodes
 * one slot by its position, and each write method encodes a value and replaces that slot, so the
 * slot order set in the constructor is the contract every accessor depends on. The slot widths add
 * up to 352 bytes. Scale, offset and bounding-box values have per-axis accessors, and scale and
 * offset also have three-element array forms. toString prints every slot as aligned key-value
 * lines.
 */
package umg.core.lidar.pulsewaves;

import org.apache.commons.codec.binary.Hex;

import umg.core.common.binary.LittleEndian;
import umg.core.common.parser.BinaryObject;
import umg.core.common.string.StringHelper;

/**
 * Public Header Block of the LIDAR PulseWaves format. Whole content composed of bytes in
 * little-endian ordering.
 * <p/>
 * The naming convention for these methods:
 * read/write + NAME
 *
 */
public class PHeader extends BinaryObject {
    /**
     * Labels name printed lines, not slots: there are 30 labels for 39 slots, because toString
     * puts minT and maxT on one line and each scale, offset and corner triple on one line, so
     * LABEL indices match slot indices only up to tOffset at 24.
     */
    public static final String[] LABEL = {
        "fileSignature",
        "globalParameter",
        "fileSourceID",
        "guidData1",
        "guidData2",
        "guidData3",
        "guidData4",
        "systemIdentifier",
        "generatingSoftware",
        "fileCreationDate",
        "fileCreationYear",
        "versionMajor",
        "versionMinor",
        "headerSize",
        "offsetToPulseData",
        "numberOfPulses",
        "pulseFormat",
        "pulseAttributes",
        "pulseSize",
        "pulseCompression",
        "reserved",
        "numberOfVariableLengthRecords",
        "numberOfAppededVariableLengthRecords",
        "tScaleFactor",
        "tOffset", "minT maxT",
        "scaleFactor", "offset",
        "minCorner", "maxCorner"};

    public PHeader() {
        // Slot widths in bytes, in file order; index N here is data[N] in every accessor below, so
        // changing a width or inserting a slot shifts every later index and the total size.
        super(new byte[][]{
            new byte[16],
            new byte[4],
            new byte[4],
            new byte[4],
            new byte[2],
            new byte[2],
            new byte[8],
            new byte[64],
            new byte[64],
            new byte[2],
            new byte[2],
            new byte[1],
            new byte[1],
            new byte[2],
            new byte[8],
            new byte[8],
            new byte[4],
            new byte[4],
            new byte[4],
            new byte[4],
            new byte[8],
            new byte[4],
            new byte[4],
            new byte[8],
            new byte[8],
            new byte[8],
            new byte[8],
            new byte[8],
            new byte[8],
            new byte[8],
            new byte[8],
            new byte[8],
            new byte[8],
            new byte[8],
            new byte[8],
            new byte[8],
            new byte[8],
            new byte[8],
            new byte[8]});
    }

    public String readFileSignature() {
        return LittleEndian.getCharString(data[ 0]);
    }

    public String readGlobalParameters() {
       // Returned as hex of the four bytes in stored order, not as a little-endian number: bytes
       // 01 00 00 00 give "01000000", whereas the numeric value would be 1.
       return Hex.encodeHexString(data[1]);
    }

    public long readFileSourceID() {
        return LittleEndian.getULong4(data[ 2]);
    }

    public long readGuidData1() {
        return LittleEndian.getULong4(data[3]);
    }

    public int readGuidData2() {
        return LittleEndian.getUShort2(data[4]);
    }

    public int readGuidData3() {
        return LittleEndian.getUShort2(data[ 5]);
    }

    /**
     * GUID part 4 is eight bytes decoded as a character string, not as a number like parts 1 to 3.
     */
    public String readGuidData4() {
        return LittleEndian.getCharString(data[ 6]);
    }

    public String readSystemIdentifier() {
        return LittleEndian.getCharString(data[ 7]);
    }

    public String readGeneratingSoftware() {
        return LittleEndian.getCharString(data[ 8]);
    }

    public void writeGeneratingSoftware(String generatingSoftware) {
        // Passes the current slot length, 64 bytes, to the encoder, so the width comes from the
        // layout set in the constructor rather than from a second constant.
        data[8] = LittleEndian.putCharString(data[8].length, generatingSoftware);
    }

    public int readFileCreationDate() {
        return LittleEndian.getUShort2(data[ 9]);
    }

    public int readFileCreationYear() {
        return LittleEndian.getUShort2(data[ 10]);
    }

    public int readVersionMajor() {
        return LittleEndian.getUChar1(data[ 11]);
    }

    public int readVersionMinor() {
        return LittleEndian.getUChar1(data[  12]);
    }

    public int readHeaderSize() {
        return LittleEndian.getUShort2(data[ 13]);
    }

    public long readOffsetToPulseData() {
        return LittleEndian.getLongLong8(data[ 14]);
    }

    public long readNumberOfPulses() {
        return LittleEndian.getLongLong8(data[ 15]);
    }

    public void writeNumberOfPulses(long numberOfPulses) {
        // Assigns a new array to slot 15 instead of filling the old one, so a reference to the
        // previous slot array taken earlier keeps the old bytes; the other writers below follow
        // the same pattern.
        data[15] = LittleEndian.putLongLong8(numberOfPulses);
    }

    public long readPulseFormat() {
        return LittleEndian.getULong4(data[ 16]);
    }

    public long readPulseAttributes() {
        return LittleEndian.getULong4(data[  17]);
    }

    public long readPulseSize() {
        return LittleEndian.getULong4(data[ 18]);
    }

    public long readPulseCompression() {
        return LittleEndian.getULong4(data[ 19]);
    }

    public long readReserved() {
        return LittleEndian.getLongLong8(data[ 20]);
    }

    public long readNumberOfVariableLengthRecords() {
        return LittleEndian.getULong4(data[ 21]);
    }

    public long readNumberOfAppendedVariableLengthRecords() {
        return LittleEndian.getLong4(data[22]);
    }

    public double readTScaleFactor() {
        return LittleEndian.getDouble(data[ 23]);
    }

    public double readTOffset() {
        return LittleEndian.getDouble(data[24]);
    }

    public void writeTOffset(double tOffset) {
        data[24] = LittleEndian.putDouble(tOffset);
    }

    /**
     * minT and maxT are read as 8-byte integers, whereas tScaleFactor and tOffset in the slots
     * before them are doubles.
     */
    public long readMinT() {
        return LittleEndian.getLongLong8(data[ 25]);
    }

    public void writeMinT(long minT) {
        data[25] = LittleEndian.putLongLong8(minT);
    }

    public long readMaxT() {
        return LittleEndian.getLongLong8(data[ 26]);
    }

    public void writeMaxT(long maxT) {
        data[26] = LittleEndian.putLongLong8(maxT);
    }

    public double readXScaleFactor() {
        return LittleEndian.getDouble(data[27]);
    }

    public void writeXScaleFactor(double xScaleFactor) {
        data[27] = LittleEndian.putDouble(xScaleFactor);
    }

    public double readYScaleFactor() {
        return LittleEndian.getDouble(data[28]);
    }

    public void writeYScaleFactor(double yScaleFactor) {
        data[28] = LittleEndian.putDouble(yScaleFactor);
    }

    public double readZScaleFactor() {
        return LittleEndian.getDouble(data[29]);
    }

    public void writeZScaleFactor(double zScaleFactor) {
        data[29] = LittleEndian.putDouble(zScaleFactor);
    }

    /**
     * Returns a new three-element array ordered X, Y, Z from slots 27, 28 and 29; changing it does
     * not change the header.
     */
    public double[] readScale() {
        return new double[]{readXScaleFactor(), readYScaleFactor(), readZScaleFactor()};
    }

    /**
     * Needs at least three elements ordered X, Y, Z; a two-element array writes X and Y and then
     * throws ArrayIndexOutOfBoundsException, and extra elements are ignored. For example {0.01,
     * 0.01, 0.001} puts 0.001 into slot 29.
     */
    public void writeScale(double[] scale) {
        writeXScaleFactor(scale[0]);
        writeYScaleFactor(scale[1]);
        writeZScaleFactor(scale[2]);
    }

    public double readXOffset() {
        return LittleEndian.getDouble(data[30]);
    }

    public void writeXOffset(double xOffset) {
        data[30] = LittleEndian.putDouble(xOffset);
    }

    public double readYOffset() {
        return LittleEndian.getDouble(data[31]);
    }

    public void writeYOffset(double yOffset) {
        data[31] = LittleEndian.putDouble(yOffset);
    }

    public double readZOffset() {
        return LittleEndian.getDouble(data[32]);
    }

    public void writeZOffset(double zOffset) {
        data[32] = LittleEndian.putDouble(zOffset);
    }

    public double[] readOffset() {
        return new double[]{readXOffset(), readYOffset(), readZOffset()};
    }

    /**
     * Same X, Y, Z order and three-element rule as writeScale, applied to slots 30, 31 and 32.
     */
    public void writeOffset(double[] offset) {
        writeXOffset(offset[0]);
        writeYOffset(offset[1]);
        writeZOffset(offset[2]);
    }

    /**
     * The bounding-box slots alternate min and max per axis (33 minX, 34 maxX, 35 minY, 36 maxY,
     * 37 minZ, 38 maxZ), so neither corner occupies three adjacent slots.
     */
    public double readMinX() {
        return LittleEndian.getDouble(data[33]);
    }

    public void writeMinX(double minX) {
        data[33] = LittleEndian.putDouble(minX);
    }

    public double readMaxX() {
        return LittleEndian.getDouble(data[34]);
    }

    public void writeMaxX(double maxX) {
        data[34] = LittleEndian.putDouble(maxX);
    }

    public double readMinY() {
        return LittleEndian.getDouble(data[35]);
    }

    public void writeMinY(double minY) {
        data[35] = LittleEndian.putDouble(minY);
    }

    public double readMaxY() {
        return LittleEndian.getDouble(data[36]);
    }

    public void writeMaxY(double maxY) {
        data[36] = LittleEndian.putDouble(maxY);
    }

    public double readMinZ() {
        return LittleEndian.getDouble(data[ 37]);
    }

    public void writeMinZ(double minZ) {
        data[ 37] = LittleEndian.putDouble(minZ);
    }

    public double readMaxZ() {
        return LittleEndian.getDouble(data[38]);
    }

    public void writeMaxZ(double maxZ) {
        data[ 38] = LittleEndian.putDouble(maxZ);
    }

    @Override
    public String toString() {
        // Java evaluates array initializer elements left to right, so each i++ hands out the next
        // label in order; adding or removing a printed line needs the same change in LABEL, or the
        // labels shift or run past the end of the array.
        int i = 0;
        // T values print with nine decimals but scale, offset and corners with three, so a scale
        // factor of 0.0001 prints as 0.000; the corner lines regroup the alternating slots into
        // minX minY minZ and maxX maxY maxZ.
        return StringHelper.createAlignedKeyValues(Constants.PRINT_KEY_LENGTH, Constants.DELIMITER, new String[]{
            LABEL[i++], String.format("%s", readFileSignature()),
            LABEL[i++], String.format("%s", readGlobalParameters()),
            LABEL[i++], String.format("%d", readFileSourceID()),
            LABEL[i++], String.format("%d", readGuidData1()),
            LABEL[i++], String.format("%d", readGuidData2()),
            LABEL[i++], String.format("%d", readGuidData3()),
            LABEL[i++], String.format("%s", readGuidData4()),
            LABEL[i++], String.format("%s", readSystemIdentifier()),
            LABEL[i++], String.format("%s", readGeneratingSoftware()),
            LABEL[i++], String.format("%d", readFileCreationDate()),
            LABEL[i++], String.format("%d", readFileCreationYear()),
            LABEL[i++], String.format("%d", readVersionMajor()),
            LABEL[i++], String.format("%d", readVersionMinor()),
            LABEL[i++], String.format("%d", readHeaderSize()),
            LABEL[i++], String.format("%d", readOffsetToPulseData()),
            LABEL[i++], String.format("%d", readNumberOfPulses()),
            LABEL[i++], String.format("%d", readPulseFormat()),
            LABEL[i++], String.format("%d", readPulseAttributes()),
            LABEL[i++], String.format("%d", readPulseSize()),
            LABEL[i++], String.format("%d", readPulseCompression()),
            LABEL[i++], String.format("%d", readReserved()),
            LABEL[i++], String.format("%d", readNumberOfVariableLengthRecords()),
            LABEL[i++], String.format("%d", readNumberOfAppendedVariableLengthRecords()),
            LABEL[i++], String.format("%.9f", readTScaleFactor()),
            LABEL[i++], String.format("%.9f", readTOffset()),
            LABEL[i++], String.format("%d %d", readMinT(), readMaxT()),
            LABEL[i++], String.format("%.3f %.3f %.3f", readXScaleFactor(),
            readYScaleFactor(), readZScaleFactor()),
            LABEL[i++], String.format("%.3f %.3f %.3f", readXOffset(), readYOffset(), readZOffset()),
            LABEL[i++], String.format("%.3f %.3f %.3f", readMinX(), readMinY(), readMinZ()),
            LABEL[i++], String.format("%.3f %.3f %.3f", readMaxX(), readMaxY(), readMaxZ()),});
    }
}
