/*
 * Reads and writes a variable-length record. A fixed 54-byte header is held by BinaryObject, and
 * it is followed by a payload whose size comes from the header's length field. parse(InputStream,
 * MutableLong) must run first. It fills the header and then uses readRecordLengthAfterHeader to
 * size and read the payload, which write and readVLRData later use. The byte-array parse overloads
 * are refused, so the stream form is the only entry point. toString shows the payload as UTF-8
 * text only for record ID 34737, and as hex for every other ID.
 */
package umg.core.lidar.las;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Logger;

import umg.core.common.binary.LittleEndian;
import umg.core.common.parser.BinaryObject;
import umg.core.common.string.StringHelper;

public class LASVariableLengthRecord extends BinaryObject {

    static Logger LOGGER = Logger.getLogger(LASVariableLengthRecord.class);

    /**
     * Payload bytes that follow the header. This field stays null until parse(InputStream,
     * MutableLong) assigns it.
     */
    byte[] vlrDataRecord;

    public static final String[] LABEL = new String[]{
        "reserved",
        "userID",
        "recordID",
        "recordLengthAfterHeader",
        "description",
        "data"};

    public LASVariableLengthRecord() {
        // Header layout: reserved 2 bytes, user ID 16, record ID 2, record length after header 2
        // and description 32, for 54 bytes in all.
        super(
                new byte[][]{
                    new byte[2],
                    new byte[16],
                    new byte[2],
                    new byte[2],
                    new byte[32]
                });
    }

    @Override
    public void parse(final InputStream inputStream, final MutableLong cursor) {
        super.parse(inputStream, cursor);
        // The header must already be decoded here, because its length field sizes the payload. A
        // value of 0 gives an empty array, and nothing more is consumed.
        vlrDataRecord = new byte[readRecordLengthAfterHeader()];

        try {
            // readFully fails if the stream ends before the buffer is full. In that case the error
            // is only logged. The cursor is not advanced by the payload length, and the buffer
            // keeps whatever bytes did arrive.
            IOUtils.readFully(inputStream, vlrDataRecord);
            cursor.add(vlrDataRecord.length);
        } catch (IOException ex) {
            LOGGER.error(ex, ex);
        }
    }

    @Override
    public void write(OutputStream outputStream) {
        // Writes the header, then the payload, in the same order that parse read them.
        try {
            super.write(outputStream);
            outputStream.write(vlrDataRecord);
        } catch (IOException ex) {
            LOGGER.error(ex, ex);
        }
    }

    @Override
    public void write(OutputStream outputStream, MutableLong cursor) {
        try {
            // Advances the cursor past the header through the inherited write and then past the
            // payload. For example, a 100-byte payload moves it 54 + 100 = 154 bytes in total.
            super.write(outputStream, cursor);
            outputStream.write(vlrDataRecord);
            cursor.add(vlrDataRecord.length);
        } catch (IOException ex) {
            LOGGER.error(ex, ex);
        }
    }

    @Override
    public void parse(final byte[] rawBytes) {
        // A byte-array parse cannot be used, because the payload length is known only after the
        // header is read.
        throw new UnsupportedOperationException("Use parse(InputStream, MutableLong) instead");
    }

    @Override
    public void parse(final byte[] rawBytes, final MutableLong cursor) {
        throw new UnsupportedOperationException("Use parse(InputStream, MutableLong) instead");
    }

    public int readReserved() {
        return LittleEndian.getUShort2(data[0]);
    }

    public String readUserID() {
        return LittleEndian.getCharString(data[1]);
    }

    public int readRecordID() {
        return LittleEndian.getUShort2(data[2]);
    }

    public int readRecordLengthAfterHeader() {
        return LittleEndian.getUShort2(data[3]);
    }

    public String readDescription() {
        return LittleEndian.getCharString(data[4]);
    }

    /**
     * Returns the stored payload array itself rather than a copy, so changes to it alter what
     * write emits. Before parse, it returns a new empty array.
     */
    public byte[] readVLRData() {
        if (vlrDataRecord != null) {
            return vlrDataRecord;
        }

        return new byte[0];
    }

    @Override
    public String toString() {

        int i = 0;

        try {
            // The last value depends on the record ID. Only ID 34737 has its payload decoded as
            // UTF-8 text, and any other ID prints it as hex.
            return StringHelper.createAlignedKeyValues(35, " ", new String[]{
                LABEL[i++],
                String.format("%d", readReserved()),
                LABEL[i++],
                String.format("%s", readUserID()),
                LABEL[i++],
                String.format("%d", readRecordID()),
                LABEL[i++],
                String.format("%d", readRecordLengthAfterHeader()),
                LABEL[i++],
                String.format("%s", readDescription()),
                LABEL[i++],
                String.format("%s", (readRecordID() == 34737) ? new String(readVLRData(), "UTF-8") : Hex.encodeHexString(readVLRData()))});
        } catch (UnsupportedEncodingException ex) {
            return StringHelper.createAlignedKeyValues(35, " ", new String[]{
                LABEL[i++],
                String.format("%d", readReserved()),
                LABEL[i++],
                String.format("%s", readUserID()),
                LABEL[i++],
                String.format("%d", readRecordID()),
                LABEL[i++],
                String.format("%d", readRecordLengthAfterHeader()),
                LABEL[i++],
                String.format("%s", readDescription()),
                LABEL[i++],
                String.format("%s", Hex.encodeHexString(readVLRData()))});
        }

    }

}
