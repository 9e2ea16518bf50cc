/*
 * Converts three LAS points to a binary little-endian PLY file with -center and an elevation range
 * of 10 to 30, then reads the body back. Each vertex must be three float32 coordinates offset by
 * the centre of the bounding box, followed by three colour bytes taken from the viridis map at (z
 * - 10) / 20.
 */
package umg.core.lidar.las.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import umg.core.lidar.las.LasTestFiles;

class LAS2PLYTest {

    @TempDir
    Path dir;

    @Test
    void writesCentredVerticesColouredByElevation() throws Exception {
        Path las = LasTestFiles.write(dir.resolve("a.las"), 2, 3, 0,
                new double[]{1000, 2000, 10, 0, 2}, new double[]{1010, 2020, 20, 0, 2}, new double[]{1004, 2002, 15, 0, 2});
        Path ply = dir.resolve("a.ply");

        assertEquals(0, new LAS2PLY().run(new String[]{"LAS2PLY", "-i", las.toString(), "-o", ply.toString(),
            "-center", "-elevation_range", "10", "30"}));

        byte[] bytes = Files.readAllBytes(ply);
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        // ISO-8859-1 maps each byte to one char, so string indices equal byte offsets, and the
        // body starts right after the end_header line.
        int body = text.indexOf("end_header\n") + "end_header\n".length();
        assertTrue(text.substring(0, body).contains("element vertex 3\n"));
        // Each vertex takes 15 bytes, three 4-byte floats and three colour bytes, and nothing
        // follows the last vertex.
        assertEquals(body + 3 * 15, bytes.length);
        ByteBuffer b = ByteBuffer.wrap(bytes, body, 3 * 15).order(ByteOrder.LITTLE_ENDIAN);
        // centre of the box: (1005, 2010, 15); colours: viridis at 0, 0.5 (#21918c) and 0.25 (#3b528b)
        int[][] expected = {{-5, -10, -5, 0x44, 0x01, 0x54}, {5, 10, 5, 0x21, 0x91, 0x8c}, {-1, -8, 0, 0x3b, 0x52, 0x8b}};
        // For the third point, z = 15 gives a ratio of 0.25 and a position of 0.25 * 4 = 1.0. That
        // makes lower 1 and t 0, which returns the second stop #3b528b exactly.
        for (int[] vertex : expected) {
            assertEquals(vertex[0], b.getFloat(), 1e-3);
            assertEquals(vertex[1], b.getFloat(), 1e-3);
            assertEquals(vertex[2], b.getFloat(), 1e-3);
            assertEquals(vertex[3], b.get() & 0xFF);
            assertEquals(vertex[4], b.get() & 0xFF);
            assertEquals(vertex[5], b.get() & 0xFF);
        }
    }
}
