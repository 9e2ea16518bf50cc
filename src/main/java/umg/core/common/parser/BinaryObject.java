/*
 * Holds a binary record as an array of byte fields whose preallocated lengths define its layout.
 * The parse methods fill the fields in order from a stream or byte array, and the write methods
 * emit them in the same order. Variants taking a MutableLong advance it by the bytes consumed or
 * written, so callers can track an offset across records. I/O errors are logged, not thrown.
 */
package umg.core.common.parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Logger;

/**
 * Binary record made of fixed-length fields; each field's length is given by
 * the size of the corresponding array in {@code data}.
 */
public class BinaryObject {
    static Logger LOGGER = Logger.getLogger(BinaryObject.class);
    /**
     * Each array's length is its field width; parse(byte[]) swaps in copies of the same length, so
     * the layout survives.
     */
    public byte[][] data;

    // <editor-fold defaultstate="collapsed" desc="constructor">
    public BinaryObject(byte[][] data) {
        this.data = data;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public methods">

    /**
     * @return sum of the lengths of all fields
     */
    public int getRecordLength() {
        int result = 0;
        for (byte[] field : data) {
            result += field.length;
        }
        return result;
    }

    /**
     * Method reads from file input stream.
     */
    public void parse(InputStream inputStream, MutableLong cursor) {
        try {
            for (byte[] field : data) {
                IOUtils.readFully(inputStream, field);
                cursor.add(field.length);
            }
        } catch (IOException ex) {
            LOGGER.error(ex, ex);
        }
    }

    /**
     * Method parse inputStream as dummy.
     */
    public void parseAndThrow(InputStream inputStream, MutableLong cursor, byte[] dummy) {
        try {
            // Reads and discards dummy.length bytes, skipping them while still advancing the
            // cursor.
            IOUtils.readFully(inputStream, dummy);
            cursor.add(dummy.length);
        } catch (IOException ex) {
            LOGGER.error(ex, ex);
        }
    }

    public void parse(byte[] rawBytes, MutableLong cursor) {
        int fieldIdx;
        int c = cursor.intValue();
        for (fieldIdx = 0; fieldIdx < data.length; fieldIdx++) {
            // copyOfRange takes c as the start before c += length runs, so with widths 2 and 4 and
            // cursor 10 the fields get bytes 10–11 and 12–15, and c ends at 16.
            data[fieldIdx] = Arrays.copyOfRange(rawBytes, c, c += data[fieldIdx].length);
        }
        // Adds only the distance moved, 6 in that example, so the cursor ends at 16.
        cursor.add(c - cursor.intValue());
    }

    public void parse(byte[] rawBytes) {
        int fieldIdx;
        int c = 0;
        for (fieldIdx = 0; fieldIdx < data.length; fieldIdx++) {
            data[fieldIdx] = Arrays.copyOfRange(rawBytes, c, c += data[fieldIdx].length);
        }
    }

    public void write(OutputStream outputStream) {
        try {
            for (byte[] field : data) {
                outputStream.write(field);
            }
        } catch (IOException ex) {
            LOGGER.fatal(ex);
        }
    }

    public void write(OutputStream outputStream, MutableLong cursor) {
        try {
            for (byte[] field : data) {
                outputStream.write(field);
                cursor.add(field.length);
            }
        } catch (IOException ex) {
            LOGGER.error(ex, ex);
        }
    }
    // </editor-fold>
}
