/*
 * Reads and writes one variable length record as a 96-byte fixed header, handled by BinaryObject,
 * followed by a payload whose byte count is the header's record-length field. Both parse overloads
 * decode the header first, then take that many payload bytes and advance the shared cursor past
 * them, so a caller looping over records with one cursor moves on to where the next record starts.
 * write emits the header and then the payload, in the same order parsing consumes them.
 */
package umg.core.lidar.pulsewaves;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Logger;

import umg.core.common.binary.LittleEndian;
import umg.core.common.parser.BinaryObject;
import umg.core.common.string.StringHelper;

/**
 * Variable Length Record (VLR) is a part of PulseWaves file that represents an extension of its
 * Public Header Block.
 * Because VLR defines its own length, following VLR is never located on static position. A special
 * care must be given to properly jump between each subsequent VLR.
 *
 */
public class PVariableLengthRecord extends BinaryObject {

    static Logger LOGGER = Logger.getLogger(PVariableLengthRecord.class);

    /**
     * Payload bytes; null until a parse method runs, and both write and toString need it set.
     */
    byte[] vlrDataRecord;

    public static final String[] LABEL = {
        "userID",
        "recordID",
        "reserved",
        "recordLengthAfterHeader",
        "description"
    };

    public PVariableLengthRecord() {
        super(new byte[][]{
            new byte[16],
            new byte[4],
            new byte[4],
            new byte[8],
            new byte[64]});
    }

    @Override
    public void parse(InputStream inputStream, MutableLong cursor) {

        try {
            super.parse(inputStream, cursor);

            if (readRecordLengthAfterHeader() > Integer.MAX_VALUE) {
                LOGGER.error("No support for VLR length larger than Integer.MAX_VALUE",
                        new UnsupportedOperationException("\"No support for VLR length larger than Integer.MAX_VALUE\""));
            }

            int recordLength = (int) readRecordLengthAfterHeader();
            LOGGER.debug(String.format("VLR length: %d", recordLength));

            vlrDataRecord = new byte[recordLength];

            // IOUtils.readFully either fills the whole buffer or throws EOFException; that
            // exception is caught below and logged, and the cursor is then not advanced by the
            // payload length.
            IOUtils.readFully(inputStream, vlrDataRecord);

            cursor.add(recordLength);
        } catch (IOException ex) {
            LOGGER.error(ex.getMessage(), ex);
        }
    }

    @Override
    public void write(OutputStream outputStream) {

        // Header before payload, matching the order both parse methods consume.
        super.write(outputStream);

        try {
            outputStream.write(vlrDataRecord);
        } catch (IOException ex) {
            LOGGER.error(ex, ex);
        }
    }

    @Override
    public void parse(byte[] rawBytes, MutableLong cursor) {
        super.parse(rawBytes, cursor);

        if (readRecordLengthAfterHeader() > Integer.MAX_VALUE) {
            LOGGER.error("No support for VLR length larger than Integer.MAX_VALUE",
                    new UnsupportedOperationException("\"No support for VLR length larger than Integer.MAX_VALUE\""));
        }

        int recordLength = (int) readRecordLengthAfterHeader();

        int c = cursor.intValue();
        // The c += inside the call only sets the end index of the copy, so cursor 200 and length
        // 50 copy bytes 200 to 249; the shared cursor is advanced separately on the next line.
        // Arrays.copyOfRange pads with zeros when the end runs past rawBytes.
        vlrDataRecord = Arrays.copyOfRange(rawBytes, c, c += recordLength);

        cursor.add(recordLength);
    }

    public String readUserID() {
        return LittleEndian.getCharString(data[ 0]);
    }

    public long readRecordID() {
        return LittleEndian.getULong4(data[  1]);
    }

    public long readReserved() {
        return LittleEndian.getULong4(data[ 2]);
    }

    public long readRecordLengthAfterHeader() {
        return LittleEndian.getLongLong8(data[ 3]);
    }

    public String readDescription() {
        return LittleEndian.getCharString(data[ 4]);
    }

    public byte[] readData() {
        // Returns the internal array itself, so changes made by the caller alter what write sends.
        return vlrDataRecord;
    }

    @Override
    public String toString() {
        int i = 0;
        return StringHelper.createAlignedKeyValues(Constants.PRINT_KEY_LENGTH, Constants.DELIMITER, new String[]{
            LABEL[i++], String.format("%s", readUserID()),
            LABEL[i++], String.format("%d", readRecordID()),
            LABEL[i++], String.format("%d", readReserved()),
            LABEL[i++], String.format("%d", readRecordLengthAfterHeader()),
            LABEL[i++], String.format("%s", readDescription()),
            "raw data", String.format("[%d bytes]", vlrDataRecord.length),});
    }
}
