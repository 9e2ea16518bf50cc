/*
 * Runs LASSort on a LAS 1.4 point format 6 file and reads the output back with LASFile. It checks
 * that the points come out in ascending GPS time with ties kept in file order, and that the file
 * length and every byte before the point data are unchanged. A second test expects -1 for a
 * missing input and for point format 2, which carries no GPS time.
 */
package umg.core.lidar.las.cli;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.apache.commons.lang.mutable.MutableLong;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import umg.core.lidar.las.LASFile;
import umg.core.lidar.las.LASPointRecord;
import umg.core.lidar.las.LasTestFiles;

class LASSortTest {

    @TempDir
    Path dir;

    @Test
    void sortsPointsByGpsTimeKeepingHeaderAndBytesBeforeThePoints() throws Exception {
        // The GPS times are 30.5, 10.25, 30.5 and 20 for x 1001 to 1004, and a 7-byte gap before
        // the points must be copied through.
        Path in = LasTestFiles.write(dir.resolve("in.las"), 4, 6, 7,
                new double[]{1001, 2001, 1, 30.5, 2}, new double[]{1002, 2002, 2, 10.25, 2},
                new double[]{1003, 2003, 3, 30.5, 2}, new double[]{1004, 2004, 4, 20, 2});
        Path out = dir.resolve("out.las");

        assertEquals(0, new LASSort().run(new String[]{"LASSORT", "-i", in.toString(), "-o", out.toString()}));

        byte[] inBytes = Files.readAllBytes(in), outBytes = Files.readAllBytes(out);
        // This is the 375-byte LAS 1.4 header, the 62 bytes after it and the 7-byte gap, all of
        // which must come out unchanged.
        int offsetToData = 375 + 62 + 7;
        assertEquals(inBytes.length, outBytes.length);
        assertArrayEquals(Arrays.copyOf(inBytes, offsetToData), Arrays.copyOf(outBytes, offsetToData));

        LASFile lasFile = new LASFile();
        try (InputStream is = new BufferedInputStream(Files.newInputStream(out))) {
            // The same cursor goes to parseHeaderVLRs and to each parseNextPoint, so point parsing
            // continues from where header parsing stopped.
            MutableLong cursor = new MutableLong(0);
            lasFile.parseHeaderVLRs(is, cursor);
            double[] xs = new double[4], ts = new double[4];
            for (int i = 0; i < 4; i++) {
                LASPointRecord record = lasFile.parseNextPoint(is, cursor);
                xs[i] = record.readPointCoords(lasFile.getScale(), lasFile.getOffset())[0];
                ts[i] = record.readGPSTimestamp();
            }
            // Sorting the times 10.25, 20, 30.5, 30.5 puts x 1002 first, then 1004, then 1001
            // before 1003 for the tie.
            assertArrayEquals(new double[]{10.25, 20, 30.5, 30.5}, ts);
            // equal times keep the order of the file
            assertArrayEquals(new double[]{1002, 1004, 1001, 1003}, xs, 1e-9);
        }
    }

    @Test
    void refusesAMissingFileAndPointsWithoutGpsTime() throws Exception {
        Path out = dir.resolve("out.las");
        assertEquals(-1, new LASSort().run(new String[]{"LASSORT", "-i", dir.resolve("none.las").toString(), "-o", out.toString()}));
        // Point format 2 has no GPS time field, so there is nothing to sort by.
        Path noTime = LasTestFiles.write(dir.resolve("f2.las"), 2, 2, 0, new double[]{1001, 2001, 1, 0, 2});
        assertEquals(-1, new LASSort().run(new String[]{"LASSORT", "-i", noTime.toString(), "-o", out.toString()}));
    }
}
