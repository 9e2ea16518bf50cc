/*
 * Builds the whole file in one little-endian ByteBuffer, sized up front from the header size, one
 * 62-byte VLR, the padding and the point records, and then writes it to the path. The header size
 * follows from the minor version and the record length from the format. The point counts and the
 * per-axis min/max box are computed from the given points, so they agree with the records written
 * after them.
 */
package umg.core.lidar.las;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Writes small LAS files for the tests, byte by byte from the LAS specification:
 * one GeoKey VLR, then {@code pad} zero bytes before the points.
 * A point is {x, y, z, gpsTime, classification byte}; intensity, colour and return numbers follow from its index.
 */
public class LasTestFiles {

    /**
     * Coordinates are stored as round((value - offset) / scale), so only values on the 0.01 grid
     * round-trip exactly. For example, x 1010.5 is stored as 1050.
     */
    public static final double[] SCALE = {0.01, 0.01, 0.01};
    public static final double[] OFFSET = {1000, 2000, 0};

    public static Path write(Path path, int versionMinor, int format, int pad, double[]... points) throws IOException {
        // Minor version 4 gives 375 bytes, 3 gives 235, and any other value gives 227.
        int headerSize = versionMinor == 4 ? 375 : versionMinor == 3 ? 235 : 227;
        // Indexed by point format; a format above 6 throws ArrayIndexOutOfBoundsException.
        int recordLength = new int[]{20, 28, 26, 34, 0, 0, 30}[format];
        // The 54-byte VLR header is followed by 8 bytes of payload, the four shorts written after
        // it.
        int vlrLength = 54 + 8;
        int offsetToData = headerSize + vlrLength + pad;
        ByteBuffer b = ByteBuffer.allocate(offsetToData + points.length * recordLength).order(ByteOrder.LITTLE_ENDIAN);
        b.put("LASF".getBytes(StandardCharsets.US_ASCII)).putShort((short) 7).putShort((short) 0).put(new byte[16]);
        b.put((byte) 1).put((byte) versionMinor).put(text("test", 32)).put(text("LasTestFiles", 32));
        b.putShort((short) 100).putShort((short) 2020).putShort((short) headerSize).putInt(offsetToData).putInt(1);
        b.put((byte) format).putShort((short) recordLength);
        // Every point is written as return 1 of 1, so the legacy total and the first by-return
        // count both equal the point count. For 1.4 both are zero and the 64-bit counts are
        // written further down.
        b.putInt(versionMinor == 4 ? 0 : points.length).putInt(versionMinor == 4 ? 0 : points.length);
        // By-return counts 2 to 5 are zero.
        b.putInt(0).putInt(0).putInt(0).putInt(0);
        b.putDouble(SCALE[0]).putDouble(SCALE[1]).putDouble(SCALE[2]);
        b.putDouble(OFFSET[0]).putDouble(OFFSET[1]).putDouble(OFFSET[2]);
        // LAS stores the max before the min for each axis, and the loop runs x, y, z in that
        // order.
        for (int axis = 0; axis < 3; axis++) {
            double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
            for (double[] p : points) {
                min = Math.min(min, p[axis]);
                max = Math.max(max, p[axis]);
            }
            b.putDouble(max).putDouble(min);
        }
        // 1.3 adds the 8-byte start of waveform data. 1.4 then adds the extended VLR start and
        // count, the 64-bit total, the return-1 count and 14 more zero counts, which brings the
        // header to 375 bytes.
        if (versionMinor >= 3) {
            b.putLong(0);
        }
        if (versionMinor == 4) {
            b.putLong(0).putInt(0).putLong(points.length).putLong(points.length);
            b.put(new byte[14 * 8]);
        }
        // GeoKey directory VLR
        b.putShort((short) 0).put(text("LASF_Projection", 16)).putShort((short) 34735).putShort((short) 8)
                .put(text("GeoKeyDirectoryTag", 32)).putShort((short) 1).putShort((short) 1).putShort((short) 0).putShort((short) 0);
        b.put(new byte[pad]);
        for (int i = 0; i < points.length; i++) {
            double[] p = points[i];
            for (int axis = 0; axis < 3; axis++) {
                b.putInt((int) Math.round((p[axis] - OFFSET[axis]) / SCALE[axis]));
            }
            // Intensity is 100 + i.
            b.putShort((short) (100 + i));
            if (format < 6) {
                // For formats 0 to 5, one byte packs return 1 of 1. The class byte follows, with
                // any flags taken from p[4]'s bits 5 to 7. Then come scan angle i - 2, user data i
                // and point source 7.
                b.put((byte) (1 | (1 << 3))).put((byte) p[4]).put((byte) (i - 2)).put((byte) i).putShort((short) 7);
            } else {
                // For format 6, return 1 of 1 uses 4-bit fields, followed by a zero flag byte, the
                // class, user data i, a 16-bit scan angle of i * 1000 and point source 7.
                b.put((byte) (1 | (1 << 4))).put((byte) 0).put((byte) p[4]).put((byte) i).putShort((short) (i * 1000)).putShort((short) 7);
            }
            // Every format except 0 and 2 carries an 8-byte GPS time.
            if (format != 0 && format != 2) {
                b.putDouble(p[3]);
            }
            if (format == 2 || format == 3) {
                // The 16-bit colour keeps the 8-bit value in its high byte, so red 10 + i is
                // stored as 2560 + 256i.
                b.putShort((short) (256 * (10 + i))).putShort((short) (256 * (20 + i))).putShort((short) (256 * (30 + i)));
            }
        }
        return Files.write(path, b.array());
    }

    private static byte[] text(String s, int length) {
        // The field is fixed-width and zero-padded; a string longer than the length makes
        // arraycopy throw.
        byte[] result = new byte[length];
        byte[] bytes = s.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(bytes, 0, result, 0, bytes.length);
        return result;
    }
}
