/*
 * Builds project metadata JSON in two steps, LASDirectoryReport over a LAS folder and then
 * ProduceLASMetadataJSON on its CSV. It parses the result with LASMetadata to check the project
 * name, scale, offset, SRID, LAS version and the map from flight tag to file source ID.
 * writeLasDir and writeMetadata are public so the protobuf conversion tests can build the same
 * folder and metadata. writeLasDir must run first, because writeMetadata reads the folder it
 * makes.
 */
package umg.core.lidar.las.cli;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import umg.core.lidar.las.LasTestFiles;
import umg.core.lidar.metadata.LASMetadata;

public class ProduceLASMetadataJSONTest {

    @TempDir
    Path dir;

    /** Writes the metadata JSON of two flight lines, F_150326_115601 and F_150326_121500; returns its path */
    public static Path writeMetadata(Path dir, Path lasDir) throws Exception {
        Path csv = dir.resolve("lines.csv"), json = dir.resolve("meta.json");
        // -all asks for every report column, and -flight_tag 2 15 makes the tags 150326_115601 and
        // 150326_121500; both runs must return 0, or the helper fails the calling test.
        assertEquals(0, new LASDirectoryReport().run(new String[]{"LASDIRECTORYREPORT", "-i", lasDir.toString(),
            "-all", "-flight_tag", "2", "15", "-o", csv.toString()}));
        // There are four scale values and four offset values; the protobuf tests find the fourth
        // back as the time scale and offset, 0.000001 and 50.
        assertEquals(0, new ProduceLASMetadataJSON().run(new String[]{"PRODUCELASMETADATAJSON", "-i", csv.toString(),
            "-o", json.toString(), "-project_name", "Dublin 2015", "-scale", "0.001", "0.001", "0.001", "0.000001",
            "-offset", "1000", "2000", "0", "50", "-srid", "29903"}));
        return json;
    }

    /** Two flight lines: file source IDs 21 (LAS 1.2, format 1, 9000 bytes before its points) and 22 (LAS 1.4, format 6) */
    public static Path writeLasDir(Path dir) throws Exception {
        Path lasDir = Files.createDirectories(dir.resolve("las"));
        // The first file has three points of classes 2, 6 and 9 and a 9000-byte gap before its
        // points; the second has two points, of classes 2 and 17.
        Path first = LasTestFiles.write(lasDir.resolve("F_150326_115601.las"), 2, 1, 9000,
                new double[]{1001.25, 2001.5, 1.75, 100.5, 2}, new double[]{1002, 2002, 2, 101.5, 6},
                new double[]{1003, 2003, 3, 102.5, 9});
        Path second = LasTestFiles.write(lasDir.resolve("F_150326_121500.las"), 4, 6, 0,
                new double[]{1004, 2004, 4, 200.5, 2}, new double[]{1005, 2005, 5, 201.5, 17});
        setFileSourceID(first, 21);
        setFileSourceID(second, 22);
        return lasDir;
    }

    private static void setFileSourceID(Path las, int fileSourceID) throws Exception {
        byte[] bytes = Files.readAllBytes(las);
        // Byte 4 is the low byte of the little-endian file source ID that follows the four-byte
        // signature. Only that byte changes, so the ID must be below 256, and the high byte stays
        // as it was written.
        bytes[4] = (byte) fileSourceID;
        Files.write(las, bytes);
    }

    @Test
    void buildsTheMetadataOfTheFlightLinesOfADirectoryReport() throws Exception {
        Path json = writeMetadata(dir, writeLasDir(dir));

        LASMetadata metadata = LASMetadata.parseFromJSON(new JSONObject(Files.readString(json)));
        assertEquals("Dublin 2015", metadata.readProjectName());
        assertEquals("UMSuite", metadata.readCreatedBy());
        assertArrayEquals(new double[]{0.001, 0.001, 0.001, 0.000001}, metadata.readScale());
        assertArrayEquals(new double[]{1000, 2000, 0, 50}, metadata.readOffset());
        assertEquals(29903, metadata.readSRID());
        assertArrayEquals(new int[]{1, 2, 1}, metadata.readLASVersion());
        // Each flight tag cut from a file name maps to the file source ID that was set in that
        // file's header.
        assertEquals(Map.of("150326_115601", 21, "150326_121500", 22), metadata.readFlightIDMap());
    }

    @Test
    void refusesAMissingCsv() {
        assertEquals(-1, new ProduceLASMetadataJSON().run(new String[]{"PRODUCELASMETADATAJSON",
            "-i", dir.resolve("none.csv").toString(), "-o", dir.resolve("meta.json").toString(),
            "-project_name", "p", "-scale", "1", "1", "1", "1", "-offset", "0", "0", "0", "0", "-srid", "1"}));
    }
}
