/*
 * Runs LASDirectoryReport over a folder and checks the CSV it writes: one row per LAS file, with
 * the columns the options ask for. It also expects -1 for a folder that doesn't exist.
 */
package umg.core.lidar.las.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import umg.core.lidar.las.LasTestFiles;

class LASDirectoryReportTest {

    @TempDir
    Path dir;

    @Test
    void reportsOneRowPerLasFile() throws Exception {
        Path lasDir = Files.createDirectories(dir.resolve("las"));
        LasTestFiles.write(lasDir.resolve("F_150326_115601.las"), 2, 1, 0,
                new double[]{1001, 2001, 1, 100.5, 2}, new double[]{1002, 2002, 2, 101.5, 6});
        // A non-LAS file in the folder must be skipped, which leaves a single data row.
        Files.writeString(lasDir.resolve("notes.txt"), "not a LAS file");
        Path csv = dir.resolve("lines.csv");

        // -flight_tag 2 15 cuts characters 2 up to 15 (end exclusive) from the file name, so
        // F_150326_115601.las gives 150326_115601.
        assertEquals(0, new LASDirectoryReport().run(new String[]{"LASDIRECTORYREPORT", "-i", lasDir.toString(),
            "-version", "-point_format", "-number_of_points", "-bounding_volume", "-flight_tag", "2", "15", "-o", csv.toString()}));

        assertEquals(List.of("file_name,version,point_format,min_x,min_y,min_z,max_x,max_y,max_z,number_of_points,flight_tag",
                "F_150326_115601.las,1_2,1,1001.000000,2001.000000,1.000000,1002.000000,2002.000000,2.000000,2,150326_115601"),
                Files.readAllLines(csv));
    }

    @Test
    void refusesAMissingDirectory() {
        assertEquals(-1, new LASDirectoryReport().run(new String[]{"LASDIRECTORYREPORT", "-i", dir.resolve("none").toString(), "-all"}));
    }
}
