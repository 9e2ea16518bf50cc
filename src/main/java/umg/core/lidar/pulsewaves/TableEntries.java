/*
 * Turns a raw byte block into an array of 4-byte little-endian floats, raising every negative
 * value to zero, and offers the values directly or as a space-separated string.
 */
package umg.core.lidar.pulsewaves;

import java.util.Arrays;

import org.apache.log4j.Logger;

import umg.core.common.binary.LittleEndian;

public class TableEntries {

    Logger LOGGER = Logger.getLogger(TableEntries.class);

    float[] entries;

    public TableEntries(byte[] entries) {
        // Leftover bytes beyond a multiple of four are ignored.
        int noEntries = entries.length / 4; // a floating point is 4-bytes long

        this.entries = new float[noEntries];
        for (int i = 0; i < noEntries; i++) {
            byte[] buffer = Arrays.copyOfRange(entries, i * 4, (i + 1) * 4);
            this.entries[i] = Math.max(0f, LittleEndian.getFloat(buffer));
        }
    }

    public float[] readEntries() {
        // Returns the internal array itself, so changes made by a caller are seen by this object.
        return this.entries;
    }
    
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (float f : entries) {
            sb.append(String.format("%.6f ", f));
        }
        return sb.toString();
    }
}
