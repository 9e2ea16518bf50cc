/*
 * Reads a LAS 1.2 format 1 file that has 13 padding bytes after its VLR. It checks that
 * parseHeaderVLRs skips to offset-to-point-data and that the centre comes from the header's
 * min/max box. It then checks that the next two parseNextPoint calls return the points in order
 * with their coordinates, GPS time and class.
 */
package umg.core.lidar.las;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.lang.mutable.MutableLong;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LASFileTest {

    @TempDir
    Path dir;

    @Test
    void readsPointsFromOffsetToPointDataPastPaddingBytes() throws Exception {
        // Class bytes 2 and 6 are expected back as GROUND and BUILDING.
        Path las = LasTestFiles.write(dir.resolve("a.las"), 2, 1, 13,
                new double[]{1010.5, 2020.25, 5, 100.5, 2}, new double[]{1030, 2040, 15, 99.25, 6});
        LASFile lasFile = new LASFile();
        try (InputStream is = new BufferedInputStream(Files.newInputStream(las))) {
            MutableLong cursor = new MutableLong(0);
            lasFile.parseHeaderVLRs(is, cursor);
            // The cursor should be 302: 227 bytes of 1.2 header, 62 bytes of VLR (54 for its
            // header plus 8 of payload) and 13 padding bytes.
            assertEquals(227 + 62 + 13, cursor.longValue());
            assertEquals(2, lasFile.getNumberOfPoints());
            // The centre is (1010.5 + 1030) / 2 = 1020.25, (2020.25 + 2040) / 2 = 2030.125 and (5
            // + 15) / 2 = 10.
            assertArrayEquals(new double[]{1020.25, 2030.125, 10}, lasFile.getCenter(), 1e-9);

            LASPointRecord first = lasFile.parseNextPoint(is, cursor);
            LASPointRecord second = lasFile.parseNextPoint(is, cursor);
            // Coordinates are rebuilt with scale 0.01 and offset (1000, 2000, 0). The inputs lie
            // on the 0.01 grid, so rounding them to integers loses nothing.
            assertArrayEquals(new double[]{1010.5, 2020.25, 5},
                    first.readPointCoords(lasFile.getScale(), lasFile.getOffset()), 1e-9);
            assertEquals(100.5, first.readGPSTimestamp());
            assertEquals(Classification.PointClass.GROUND, first.readClassification().readPointClass());
            assertArrayEquals(new double[]{1030, 2040, 15},
                    second.readPointCoords(lasFile.getScale(), lasFile.getOffset()), 1e-9);
            assertEquals(Classification.PointClass.BUILDING, second.readClassification().readPointClass());
        }
    }
}
