/*
 * Holds a LAS point-cloud file header as an ordered list of fixed-width little-endian byte fields,
 * one array per header field, and converts it between streams and typed values. parse fills the
 * first 36 fields, then uses the minor version it has just read to decide how many trailing fields
 * follow. write uses the same version test to decide how many fields to emit. The typed read/write
 * pairs each decode or encode one field through LittleEndian, and each write replaces the stored
 * array. Because the minor-version byte steers parsing, writing and the point-count accessors, it
 * should be set before those counts and before serializing.
 */
package umg.core.lidar.las;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Logger;

import umg.core.common.binary.LittleEndian;
import umg.core.common.parser.BinaryObject;
import umg.core.common.string.StringHelper;

/**
 * The constructor's field widths add up to 227 bytes for fields 0 to 35, 235 bytes with field 36,
 * and 375 bytes with all 55 fields. Every index used by the accessors below is a position in that
 * list.
 */
public class LASHeader extends BinaryObject {

    /**
     * Stream failures in parse and write are only logged here and never thrown, so callers get no
     * exception from them.
     */
    static Logger LOGGER = Logger.getLogger(LASHeader.class);
    /**
     * These names are taken in order by toString, one per printed line, so they do not follow data
     * indices. For example, numberOfPointsByReturnNumber is one label, yet it covers data 19 to
     * 23, or 40 to 54 under 1.4.
     */
    public static final String[] LABEL = {"fileSignature",
        "fileSourceID",
        "globalEncoding",
        "guidData1",
        "guidData2",
        "guidData3",
        "guidData4",
        "versionMajor",
        "versionMinor",
        "systemIdentifier",
        "generatingSoftware",
        "fileCreationDate",
        "fileCreationYear",
        "headerSize",
        "offsetToPointData",
        "numberOfVariableLengthRecords",
        "pointDataFormatID",
        "pointDataRecordLength",
        "numberOfPointRecords",
        "numberOfPointsByReturnNumber",
        "scaleFactor",
        "offset",
        "minCorner",
        "maxCorner",
        "startOfWaveformDataPacketRecord",
        "startOfFirstExtendedVLR",
        "numberOfEVLRs",
        "numberOfPointRecords",
        "numberOfPointsByReturnNumber"};

    /**
     * Index map: 0 to 17 run from the signature to the record length, 18 holds the 32-bit point
     * count, and 19 to 23 hold five 32-bit counts per return. 24 to 29 hold scale and offset, 30
     * to 35 the extents, 36 the waveform start, and 37 and 38 the extended VLR start and count. 39
     * holds the 64-bit point count and 40 to 54 hold fifteen 64-bit counts per return. Java
     * zero-fills each new array, so every field holds zero bytes until a setter or parse runs.
     */
    public LASHeader() {
        super(new byte[][]{new byte[4],
            new byte[2],
            new byte[2],
            new byte[4],
            new byte[2],
            new byte[2],
            new byte[8],
            new byte[1],
            new byte[1],
            new byte[32],
            new byte[32],
            new byte[2],
            new byte[2],
            new byte[2],
            new byte[4],
            new byte[4],
            new byte[1],
            new byte[2],
            new byte[4],
            new byte[4],
            new byte[4],
            new byte[4],
            new byte[4],
            new byte[4],
            new byte[8],
            new byte[8],
            new byte[8],
            new byte[8],
            new byte[8],
            new byte[8],
            new byte[8], // max/min corner
            new byte[8],
            new byte[8],
            new byte[8],
            new byte[8],
            new byte[8],
            new byte[8],
            new byte[8],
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

    /**
     * Reads the header from the stream in field order and advances the cursor by each field's
     * width, so the caller's cursor ends at the first byte after the header.
     */
    @Override
    public void parse(InputStream stream, MutableLong cursor) {
        try {
            // Fields 0 to 35 exist at every version handled here and include the version bytes at
            // 7 and 8. They must be read before the version test below gives a meaningful answer.
            for (int j = 0; j < 36; j++) {
                byte[] arr = data[j];
                IOUtils.readFully(stream, arr);
                // The cursor counts only fields read in full, because readFully throws before this
                // line when the stream ends early.
                cursor.add(arr.length);
            }
            // Example: minor 2 reads nothing more (227 bytes in total), minor 3 reads field 36
            // only (235 bytes), and minor 4 reads fields 36 to 54 (375 bytes).
            if (readVersionMinor() >= 3) {
                for (int j = 36; j < numberOfFields(); j++) {
                    byte[] arr = data[j];
                    IOUtils.readFully(stream, arr);
                    cursor.add(arr.length);
                }
            }
        } catch (IOException ex) {
            // The exception is logged and swallowed. Fields read before the failure keep their new
            // bytes, the failing field may be partly overwritten, and the rest keep their prior
            // contents.
            LOGGER.error(ex, ex);
        }
    }

    /**
     * @return the number of fields of this header's version: field 36 from LAS 1.3, fields 37 onward from LAS 1.4
     */
    private int numberOfFields() {
        // Example: minor 2 gives 36, minor 3 gives 37, and minor 4 or higher gives all 55 arrays.
        return readVersionMinor() >= 4 ? data.length : (readVersionMinor() == 3 ? 37 : 36);
    }

    @Override
    public void parse(byte[] byteBlock, MutableLong cursor) {
    }

    @Override
    public void parse(byte[] byteBlock) {
    }

    /**
     * Minor 4 or above emits all 55 arrays, and lower versions emit 36 or 37 as numberOfFields
     * decides. Values set in fields 37 to 54 on an older-version header therefore never reach the
     * stream.
     */
    @Override
    public void write(OutputStream stream) {
        try {
            if (this.readVersionMinor() >= 4) {
                for (byte[] datarr : data) {
                    stream.write(datarr);
                }
            } else {
                for (int j = 0; j < numberOfFields(); j++) {
                    stream.write(data[j]);
                }
            }
        } catch (IOException ex) {
            // Arrays written before the failure stay on the stream, so a failed write can leave a
            // truncated header behind.
            LOGGER.fatal(ex);
        }
    }

    /**
     * Same field selection as write above, and the cursor also grows by each array's length. With
     * minor 3 the cursor ends 235 bytes further on.
     */
    @Override
    public void write(OutputStream stream, MutableLong cursor) {
        try {
            if (this.readVersionMinor() >= 4) {
                for (byte[] datarr : data) {
                    stream.write(datarr);
                    cursor.add(datarr.length);
                }
            } else {
                for (int j = 0; j < numberOfFields(); j++) {
                    stream.write(data[j]);
                    cursor.add(data[j].length);
                }
            }
        } catch (IOException ex) {
            // An array whose write threw is not added to the cursor, so the cursor counts only
            // what went out in full.
            LOGGER.fatal(ex);
        }
    }

    public void writeFileSignature() {
        // Like every setter below, this replaces the whole array instead of copying into it. write
        // emits whatever array is present, so the replacement must keep the constructor's width or
        // every later field shifts.
        data[0] = LittleEndian.putCharString(4, "LASF");
    }

    public String readFileSignature() {
        return LittleEndian.getCharString(data[0]);
    }

    public void writeFileSourceID(int fileSourceID) {
        data[1] = LittleEndian.putUShort2(fileSourceID);
    }

    public int readFileSourceID() {
        return LittleEndian.getUShort2(data[1]);
    }

    public void writeGlobalEncoding(int globalEncoding) {
        data[2] = LittleEndian.putUShort2(globalEncoding);
    }

    public int readGlobalEncoding() {
        return LittleEndian.getUShort2(data[2]);
    }

    public void writeGuidData1(long guid1) {
        data[3] = LittleEndian.putULong4(guid1);
    }

    public long readGuidData1() {
        return LittleEndian.getULong4(data[3]);
    }

    public void writeGuidData2(int guid2) {
        data[4] = LittleEndian.putUShort2(guid2);
    }

    public int readGuidData2() {
        return LittleEndian.getUShort2(data[4]);
    }

    public void writeGuidData3(int guid3) {
        data[5] = LittleEndian.putUShort2(guid3);
    }

    public int readGuidData3() {
        return LittleEndian.getUShort2(data[5]);
    }

    public void writeGuidData4(String guid4) {
        // The width is taken from the array currently stored (8 bytes), so the encoded string is
        // fitted to the existing slot.
        data[6] = LittleEndian.putCharString(data[6].length, guid4);
    }

    public String readGuidData4() {
        return LittleEndian.getCharString(data[6]);
    }

    public void writeVersionMajor(short versionMajor) {
        // Only a warning is logged, and the value is stored anyway.
        if (versionMajor != 1) {
            LOGGER.warn(String.format("No current support for LAS version %d", versionMajor));
        }
        data[7] = LittleEndian.putUChar1(versionMajor);
    }

    public short readVersionMajor() {
        short version = LittleEndian.getUChar1(data[7]);
        // An exception object is created only so that it is logged with a stack trace; it is never
        // thrown, and the value is still returned. toString calls this method, so printing such a
        // header logs the error too.
        if (version != 1) {
            String errMsg = String.format("No support for LAS version %d", version);
            LOGGER.error(errMsg, new UnsupportedOperationException(errMsg));
        }
        return version;
    }

    public void writeVersionMinor(short versionMinor) {
        // Call this before writeNumberOfPointRecords and writeNumberOfPointsByReturnNumber, which
        // pick their target fields from it. Changing it afterwards leaves the counts in slots that
        // the new version neither reads nor writes.
        data[8] = LittleEndian.putUChar1(versionMinor);
    }

    public short readVersionMinor() {
        return LittleEndian.getUChar1(data[8]);
    }

    public void writeSystemIdentifier(String systemIdentifier) {
        data[9] = LittleEndian.putCharString(data[9].length, systemIdentifier);
    }

    public String readSystemIdentifier() {
        return LittleEndian.getCharString(data[9]);
    }

    public String readGeneratingSoftware() {
        return LittleEndian.getCharString(data[10]);
    }

    public void writeGeneratingSoftware() {
        // The no-argument form stores a fixed name in the 32-byte field.
        data[10] = LittleEndian.putCharString(data[10].length, "las4j");
    }

    public void writeGeneratingSoftware(String generatingSoftware) {
        data[10] = LittleEndian.putCharString(data[10].length, generatingSoftware);
    }

    public void writeFileCreationDate(int creationDate) {
        data[11] = LittleEndian.putUShort2(creationDate);
    }

    public int readFileCreationDate() {
        return LittleEndian.getUShort2(data[11]);
    }

    public void writeCreationYear(int creationYear) {
        data[12] = LittleEndian.putUShort2(creationYear);
    }

    public int readCreationYear() {
        return LittleEndian.getUShort2(data[12]);
    }

    public void writeHeaderSize(int headerSize) {
        data[13] = LittleEndian.putUShort2(headerSize);
    }

    public int readHeaderSize() {
        return LittleEndian.getUShort2(data[13]);
    }

    public void writeOffsetToData(long offsetToData) {
        data[14] = LittleEndian.putULong4(offsetToData);
    }

    public long readOffsetToData() {
        return LittleEndian.getULong4(data[14]);
    }

    public void writeNumberOfVariableLengthRecords(long noVLRs) {
        data[15] = LittleEndian.putULong4(noVLRs);
    }

    public long readNumberOfVariableLengthRecords() {
        long nVLRs = LittleEndian.getULong4(data[15]);
        // Example: a stored count of 3000000000 triggers the warning, but the full long value is
        // still returned. The field is decoded a second time for the return value.
        if (nVLRs > Integer.MAX_VALUE) {
            LOGGER.warn(String.format("Number of VLRs exceeds maximum supported value of %d",
                    Integer.MAX_VALUE));
        }
        return LittleEndian.getULong4(data[15]);
    }

    public void writePointDataFormatID(short pointDataFormatID) {
        data[16] = LittleEndian.putUChar1(pointDataFormatID);
    }

    public short readPointDataFormatID() {
        return LittleEndian.getUChar1(data[16]);
    }

    public void writePointDataRecordLength(int pointDataRecordLength) {
        data[17] = LittleEndian.putUShort2(pointDataRecordLength);
    }

    public int readPointDataRecordLength() {
        return LittleEndian.getUShort2(data[17]);
    }

    public void writeNumberOfPointRecords(BigInteger numberOfPoints) {
        // Example: with minor 2, a count of 1000 goes into data[18] and data[39] is zeroed. With
        // minor 3, data[39] is zeroed too, but write stops at 37 fields, so it is never
        // serialized.
        if (readVersionMinor() < 4) {
            data[18] = LittleEndian.putULong4(numberOfPoints.longValue());
            data[39] = LittleEndian.putULongLong8(BigInteger.ZERO);
        } else {
            // LAS 1.4 stores the count in the 64-bit field and clears the legacy one
            data[39] = LittleEndian.putULongLong8(numberOfPoints);
            data[18] = LittleEndian.putULong4(0);
        }
    }

    public BigInteger readNumberOfPointRecords() {
        if (readVersionMinor() < 4) {
            return BigInteger.valueOf(LittleEndian.getULong4(data[18]));
        } else {
            // A nonzero legacy field under 1.4 only causes a warning, and the 64-bit field is
            // still the value returned.
            if (LittleEndian.getULong4(data[18]) != 0) {
                LOGGER.warn("Legacy number of points field is not empty");
            }
            return LittleEndian.getULongLong8(data[39]);
        }
    }

    /**
     * Return number n (counting from 1) lands in data[18 + n] below 1.4, so return 5 goes to 23.
     * Under 1.4 it lands in data[39 + n], so return 15 goes to 54.
     */
    public void writeNumberOfPointsByReturnNumber(BigInteger[] noPtsByRN) {
        if (readVersionMinor() < 4) {
            // The warning does not stop the loop, which reads exactly five entries. Extra entries
            // are ignored, and a shorter array ends in an ArrayIndexOutOfBoundsException after the
            // warning.
            if (noPtsByRN.length != 5) {
                LOGGER.warn("noPtsByRN.length must be 5");
            }
            for (int j = 0, i = 19; j < 5; j++) {
                data[i + j] = LittleEndian.putULong4(noPtsByRN[j].longValue());
            }
        } else {
            // Same rule for 1.4: exactly fifteen entries are read, whatever the array's length.
            if (noPtsByRN.length != 15) {
                LOGGER.warn("noPtsByRN.length must be 15");
            }
            for (int j = 0, i = 40; j < 15; j++) {
                data[i + j] = LittleEndian.putULongLong8(noPtsByRN[j]);
            }
            // legacy 32-bit fields are cleared
            for (int j = 0, i = 19; j < 5; j++) {
                data[i + j] = LittleEndian.putULong4(0L);
            }
        }
    }

    /**
     * The result length is 5 or 15, chosen by the minor version. Under 1.4 the legacy fields 19 to
     * 23 are not consulted.
     */
    public BigInteger[] readNumberOfPointsByReturnNumber() {
        BigInteger[] result;
        if (readVersionMinor() < 4) {
            result = new BigInteger[5];
            for (int j = 0, i = 19; j < 5; j++) {
                result[j] = BigInteger.valueOf(LittleEndian.getULong4(data[i + j]));
            }
        } else {
            result = new BigInteger[15];
            for (int j = 0, i = 40; j < 15; j++) {
                result[j] = LittleEndian.getULongLong8(data[i + j]);
            }
        }
        return result;
    }

    public void writeXScaleFactor(double xScale) {
        // Indices 24, 25 and 26 hold the X, Y and Z scale factors, and readScale and toString rely
        // on that order.
        data[24] = LittleEndian.putDouble(xScale);
    }

    public double readXScaleFactor() {
        return LittleEndian.getDouble(data[24]);
    }

    public void writeYScaleFactor(double yScale) {
        data[25] = LittleEndian.putDouble(yScale);
    }

    public double readYScaleFactor() {
        return LittleEndian.getDouble(data[25]);
    }

    public void writeZScaleFactor(double zScale) {
        data[26] = LittleEndian.putDouble(zScale);
    }

    public double readZScaleFactor() {
        return LittleEndian.getDouble(data[26]);
    }

    /**
     * @return the scaling factors in {@code [x, y, z]} format
     */
    public double[] readScale() {
        return new double[]{this.readXScaleFactor(), this.readYScaleFactor(), this.readZScaleFactor()};
    }

    public void writeXOffset(double xOffset) {
        // Indices 27, 28 and 29 hold the X, Y and Z offsets in the order readOffset returns them.
        data[27] = LittleEndian.putDouble(xOffset);
    }

    public double readXOffset() {
        return LittleEndian.getDouble(data[27]);
    }

    public void writeYOffset(double yOffset) {
        data[28] = LittleEndian.putDouble(yOffset);
    }

    public double readYOffset() {
        return LittleEndian.getDouble(data[28]);
    }

    public void writeZOffset(double zOffset) {
        data[29] = LittleEndian.putDouble(zOffset);
    }

    public double readZOffset() {
        return LittleEndian.getDouble(data[29]);
    }

    /**
     * @return the offset for the x, y, and z coordinate respectively in {@code [x, y, z]} format
     */
    public double[] readOffset() {
        return new double[]{this.readXOffset(), this.readYOffset(), this.readZOffset()};
    }

    public void writeMaxX(double maxX) {
        // Extents are stored interleaved, max then min per axis: 30 maxX, 31 minX, 32 maxY, 33
        // minY, 34 maxZ, 35 minZ. toString prints all minima first, then all maxima.
        data[30] = LittleEndian.putDouble(maxX);
    }

    public double readMaxX() {
        return LittleEndian.getDouble(data[30]);
    }

    public void writeMinX(double minX) {
        data[31] = LittleEndian.putDouble(minX);
    }

    public double readMinX() {
        return LittleEndian.getDouble(data[31]);
    }

    public void writeMaxY(double maxY) {
        data[32] = LittleEndian.putDouble(maxY);
    }

    public double readMaxY() {
        return LittleEndian.getDouble(data[32]);
    }

    public void writeMinY(double minY) {
        data[33] = LittleEndian.putDouble(minY);
    }

    public double readMinY() {
        return LittleEndian.getDouble(data[33]);
    }

    public void writeMaxZ(double maxZ) {
        data[34] = LittleEndian.putDouble(maxZ);
    }

    public double readMaxZ() {
        return LittleEndian.getDouble(data[34]);
    }

    public void writeMinZ(double minZ) {
        data[35] = LittleEndian.putDouble(minZ);
    }

    public double readMinZ() {
        return LittleEndian.getDouble(data[35]);
    }

    public void writeStartOfWaveformDataPacketRecord(BigInteger startOfWaveformDataPacketRecord) {
        // Field 36 reaches the stream only when the minor version is 3 or above. At lower versions
        // a value set here stays in memory only.
        data[36] = LittleEndian.putULongLong8(startOfWaveformDataPacketRecord);
    }

    public BigInteger readStartOfWaveformDataPacketRecord() {
        return LittleEndian.getULongLong8(data[36]);
    }

    public void writeStartOfExtendedVariableLengthRecord(BigInteger startOfExtendedVariableLengthRecord) {
        // Fields 37 and 38 are serialized only when the minor version is 4 or above, since
        // numberOfFields stops at 37 for minor 3.
        data[37] = LittleEndian.putULongLong8(startOfExtendedVariableLengthRecord);
    }

    public BigInteger readStartOfExtendedVariableLengthRecord() {
        return LittleEndian.getULongLong8(data[37]);
    }

    public long readNumberOfExtendedVariableLengthRecords() {
        // Decoded as an unsigned 32-bit value from the 4-byte slot at index 38.
        return LittleEndian.getULong4(data[38]);
    }

    public void writeNumberOfExtendedVariableLengthRecords(long numberOfExtendedVariableLengthRecords) {
        data[38] = LittleEndian.putULong4(numberOfExtendedVariableLengthRecords);
    }

    @Override
    public String toString() {
        // Decoded once up front. It holds 5 or 15 entries, and the branch below uses the same
        // minor-version test, so the indices it prints always exist.
        BigInteger[] pointsByReturn = this.readNumberOfPointsByReturnNumber();
        // Each label is taken through j++ in order, so every label/value pair must stay in the
        // same order as LABEL. Adding a field means adding its label at the matching position.
        int j = 0;
        if (readVersionMinor() < 4) {
            // Below 1.4 this consumes the first 24 labels, from fileSignature through maxCorner,
            // as alternating key and value strings.
            return StringHelper.createAlignedKeyValues(35, " ", new String[]{LABEL[j++], String.format("%s", this.readFileSignature()),
                LABEL[j++], String.format("%d", this.readFileSourceID()),
                LABEL[j++], String.format("%d", this.readGlobalEncoding()),
                LABEL[j++], String.format("%d", this.readGuidData1()),
                LABEL[j++], String.format("%d", this.readGuidData2()),
                LABEL[j++], String.format("%d", this.readGuidData3()),
                LABEL[j++], String.format("%s", this.readGuidData4()),
                LABEL[j++], String.format("%s", this.readVersionMajor()),
                LABEL[j++], String.format("%s", this.readVersionMinor()),
                LABEL[j++], String.format("%s", this.readSystemIdentifier()),
                LABEL[j++], String.format("%s", this.readGeneratingSoftware()),
                LABEL[j++], String.format("%d", this.readFileCreationDate()),
                LABEL[j++], String.format("%d", this.readCreationYear()),
                LABEL[j++], String.format("%d", this.readHeaderSize()),
                LABEL[j++], String.format("%d", this.readOffsetToData()),
                LABEL[j++], String.format("%d", this.readNumberOfVariableLengthRecords()),
                LABEL[j++], String.format("%d", this.readPointDataFormatID()),
                LABEL[j++], String.format("%d", this.readPointDataRecordLength()),
                LABEL[j++], String.format("%d", this.readNumberOfPointRecords()),
                LABEL[j++], String.format("%d %d %d %d %d", pointsByReturn[0],
                pointsByReturn[1],
                pointsByReturn[2],
                pointsByReturn[3],
                pointsByReturn[4]),
                LABEL[j++], String.format("%.3f %.3f %.3f", this.readXScaleFactor(),
                this.readYScaleFactor(),
                this.readZScaleFactor()),
                LABEL[j++], String.format("%.3f %.3f %.3f", this.readXOffset(),
                this.readYOffset(),
                this.readZOffset()),
                LABEL[j++], String.format("%.3f %.3f %.3f", this.readMinX(),
                this.readMinY(),
                this.readMinZ()),
                LABEL[j++], String.format("%.3f %.3f %.3f", this.readMaxX(),
                this.readMaxY(),
                this.readMaxZ())
            });
        } else {
            // For 1.4 and above, three more pairs follow the extents, so the first 27 labels are
            // used. Fifteen per-return counts are printed in place of five.
            return StringHelper.createAlignedKeyValues(35, " ", new String[]{LABEL[j++], String.format("%s", this.readFileSignature()),
                LABEL[j++], String.format("%d", this.readFileSourceID()),
                LABEL[j++], String.format("%d", this.readGlobalEncoding()),
                LABEL[j++], String.format("%d", this.readGuidData1()),
                LABEL[j++], String.format("%d", this.readGuidData2()),
                LABEL[j++], String.format("%d", this.readGuidData3()),
                LABEL[j++], String.format("%s", this.readGuidData4()),
                LABEL[j++], String.format("%s", this.readVersionMajor()),
                LABEL[j++], String.format("%s", this.readVersionMinor()),
                LABEL[j++], String.format("%s", this.readSystemIdentifier()),
                LABEL[j++], String.format("%s", this.readGeneratingSoftware()),
                LABEL[j++], String.format("%d", this.readFileCreationDate()),
                LABEL[j++], String.format("%d", this.readCreationYear()),
                LABEL[j++], String.format("%d", this.readHeaderSize()),
                LABEL[j++], String.format("%d", this.readOffsetToData()),
                LABEL[j++], String.format("%d", this.readNumberOfVariableLengthRecords()),
                LABEL[j++], String.format("%d", this.readPointDataFormatID()),
                LABEL[j++], String.format("%d", this.readPointDataRecordLength()),
                LABEL[j++], String.format("%d", this.readNumberOfPointRecords()),
                LABEL[j++], String.format("%d %d %d %d %d %d %d %d %d %d %d %d %d %d %d ", pointsByReturn[0],
                pointsByReturn[1],
                pointsByReturn[2],
                pointsByReturn[3],
                pointsByReturn[4],
                pointsByReturn[5],
                pointsByReturn[6],
                pointsByReturn[7],
                pointsByReturn[8],
                pointsByReturn[9],
                pointsByReturn[10],
                pointsByReturn[11],
                pointsByReturn[12],
                pointsByReturn[13],
                pointsByReturn[14]),
                LABEL[j++], String.format("%.3f %.3f %.3f", this.readXScaleFactor(),
                this.readYScaleFactor(),
                this.readZScaleFactor()),
                LABEL[j++], String.format("%.3f %.3f %.3f", this.readXOffset(),
                this.readYOffset(),
                this.readZOffset()),
                LABEL[j++], String.format("%.3f %.3f %.3f", this.readMinX(),
                this.readMinY(),
                this.readMinZ()),
                LABEL[j++], String.format("%.3f %.3f %.3f", this.readMaxX(),
                this.readMaxY(),
                this.readMaxZ()),
                LABEL[j++], String.format("%d", this.readStartOfWaveformDataPacketRecord()),
                LABEL[j++], String.format("%d", this.readStartOfExtendedVariableLengthRecord()),
                LABEL[j++], String.format("%d", this.readNumberOfExtendedVariableLengthRecords())
            });

        }
    }
}
