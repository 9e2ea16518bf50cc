/*
 * Runs LASInfo on a LAS 1.3 file and searches its text report for header fields and VLR fields; it
 * also checks that LASInfo returns -1 for a missing input.
 */
package umg.core.lidar.las.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import umg.core.lidar.las.LasTestFiles;

class LASInfoTest {

    @TempDir
    Path dir;

    @Test
    void reportsTheHeaderAndTheVlrsOfALas13File() throws Exception {
        Path las = LasTestFiles.write(dir.resolve("a.las"), 3, 1, 0,
                new double[]{1001, 2001, 1, 0, 2}, new double[]{1011, 2021, 31, 0, 2});
        Path out = dir.resolve("info.txt");

        assertEquals(0, new LASInfo().run(new String[]{"LASINFO", "-i", las.toString(), "-o", out.toString()}));

        // Runs of spaces are collapsed to one, so the checks don't depend on how the report pads
        // its columns.
        String info = Files.readString(out).replaceAll(" +", " ");
        // Each expected value ends in a newline so that, for example, a count of 20 can't pass as
        // 2.
        assertTrue(info.contains("versionMinor 3\n"), info);
        assertTrue(info.contains("headerSize 235\n"), info);
        assertTrue(info.contains("numberOfPointRecords 2\n"), info);
        assertTrue(info.contains("minCorner 1001.000 2001.000 1.000\n"), info);
        assertTrue(info.contains("maxCorner 1011.000 2021.000 31.000\n"), info);
        // The written file carries a LASF_Projection VLR with record ID 34735, so the report must
        // list the VLRs as well as the header.
        assertTrue(info.contains("userID LASF_Projection\n"), info);
        assertTrue(info.contains("recordID 34735\n"), info);
    }

    @Test
    void refusesAMissingFile() {
        assertEquals(-1, new LASInfo().run(new String[]{"LASINFO", "-i", dir.resolve("none.las").toString(),
            "-o", dir.resolve("info.txt").toString()}));
    }
}
