/*
 * Runs the LAS2TXT command on small LAS 1.2 files built by LasTestFiles and compares the text it
 * writes line by line: a header row of column names, then one comma-separated row per point. One
 * test checks that -n caps the number of rows and that points are found past a gap before the
 * point data. The other checks that numbers keep a decimal point when the default locale uses
 * commas.
 */
package umg.core.lidar.las.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import umg.core.lidar.las.LasTestFiles;

class LAS2TXTTest {

    @TempDir
    Path dir;

    @Test
    void listsThePointsFromOffsetToPointData() throws Exception {
        // Three points with nine extra bytes before the point data; the rows must still start with
        // the first point, so the reader has to follow the offset to point data rather than read
        // straight on.
        Path las = LasTestFiles.write(dir.resolve("a.las"), 2, 1, 9,
                new double[]{1001.25, 2001.5, 1.75, 100.5, 2}, new double[]{1011, 2021, 31, 101.25, 6},
                new double[]{1012, 2022, 32, 102, 9});
        Path out = dir.resolve("a.txt");

        // -n 2 limits the export to the first two of the three points, so the class 9 point must
        // not appear.
        assertEquals(0, new LAS2TXT().run(new String[]{"LAS2TXT", "-i", las.toString(), "-o", out.toString(), "-n", "2"}));

        assertEquals(List.of(
                "X,Y,Z,intensity,returnNumber,numberOfReturns,scanDirection,EdgeOfFlightLine,classification,scanAngleRank,userData,pointSourceID,gpsTimestamp",
                "1001.250,2001.500,1.750,100,1,1,0,0,GROUND,-2,0,7,100.500000",
                "1011.000,2021.000,31.000,101,1,1,0,0,BUILDING,-1,1,7,101.250000"),
                Files.readAllLines(out));
    }

    @Test
    void writesDecimalPointsWhateverTheLocale() throws Exception {
        Path las = LasTestFiles.write(dir.resolve("a.las"), 2, 1, 9, new double[]{1001.25, 2001.5, 1.75, 100.5, 2});
        Path out = dir.resolve("a.txt");
        Locale locale = Locale.getDefault();
        // German formatting would write 1001,250, which clashes with the comma separator; the
        // finally block restores the default so later tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(0, new LAS2TXT().run(new String[]{"LAS2TXT", "-i", las.toString(), "-o", out.toString()}));
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals("1001.250,2001.500,1.750,100,1,1,0,0,GROUND,-2,0,7,100.500000", Files.readAllLines(out).get(1));
    }
}
