/*
 * Converts the shared two-flight-line LAS folder to protobuf point messages with LAS2Proto and
 * reads them back with the generated LASPointListP parser. Each output file holds at most -segment
 * points and is named after its LAS file plus a segment index. Coordinates and GPS times are
 * stored as integers in the metadata's scale and offset, and point source IDs become the flight
 * line's file source ID. ReadLASProto is then checked to print such a message back in real units.
 */
package umg.core.lidar.protobuf.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import umg.core.lidar.las.cli.ProduceLASMetadataJSONTest;
import umg.core.lidar.protobuf.laspoint.LASPointProtos.LASPointListP;
import umg.core.lidar.protobuf.laspoint.LASPointProtos.LASPointP;

class LAS2ProtoTest {

    @TempDir
    Path dir;

    /**
     * Builds the folder and the metadata, then converts. When metaFile is null the generated JSON
     * is used and 0 is expected; otherwise the given path is passed and -1 is expected, so a test
     * can pass a missing file.
     */
    private Path convert(String metaFile) throws Exception {
        Path lasDir = ProduceLASMetadataJSONTest.writeLasDir(dir);
        Path json = ProduceLASMetadataJSONTest.writeMetadata(dir, lasDir);
        Path outDir = Files.createDirectories(dir.resolve("proto"));
        int err = new LAS2Proto().run(new String[]{"LAS2PROTO", "-i", lasDir.toString(), "-o", outDir.toString(),
            "-meta_file", metaFile == null ? json.toString() : metaFile, "-segment", "2", "-flight_tag_cursor", "2", "15"});
        assertEquals(metaFile == null ? 0 : -1, err);
        return outDir;
    }

    /**
     * Every message must carry the metadata's x scale of 0.001 and time offset of 50, along with
     * the expected point count.
     */
    private static List<LASPointP> read(Path msg, int expectedCount) throws Exception {
        try (InputStream is = Files.newInputStream(msg)) {
            LASPointListP list = LASPointListP.parseFrom(is);
            assertEquals(0.001, list.getXScale());
            assertEquals(50, list.getTOffset());
            assertEquals(expectedCount, list.getPointCount());
            return list.getPointList();
        }
    }

    @Test
    void writesSegmentsOfRequantisedPointsWithTheFlightLinesSourceIds() throws Exception {
        Path outDir = convert(null);

        // Three points with -segment 2 give a first message of two points and a second of one;
        // joining them restores the file order.
        List<LASPointP> first = new ArrayList<>(read(outDir.resolve("F_150326_115601-0.pcmsg"), 2));
        first.addAll(read(outDir.resolve("F_150326_115601-1.pcmsg"), 1));
        LASPointP p = first.get(0);
        // x is (1001.25 - 1000) / 0.001 = 1250, y is (2001.5 - 2000) / 0.001 = 1500, and z is 1.75
        // / 0.001 = 1750.
        assertEquals(List.of(1250, 1500, 1750, 100), List.of(p.getX(), p.getY(), p.getZ(), p.getIntensity()));
        // The time is (100.5 - 50) / 0.000001 = 50,500,000.
        assertEquals(50_500_000, p.getGpsTimestamp());
        assertEquals(LASPointP.PointClassP.GROUND, p.getClassification());
        assertEquals(-2, p.getScanAngleRank());
        // 21 is the file source ID set for this flight line.
        assertEquals(21, p.getPointSourceID());
        assertEquals(LASPointP.PointClassP.WATER, first.get(2).getClassification());
        assertEquals(3000, first.get(2).getX());

        List<LASPointP> second = read(outDir.resolve("F_150326_121500-0.pcmsg"), 2);
        LASPointP q = second.get(1);
        // x 1005, y 2005 and z 5 all become 5000 after subtracting 1000, 2000 and 0 and dividing
        // by 0.001.
        assertEquals(List.of(5000, 5000, 5000, 101), List.of(q.getX(), q.getY(), q.getZ(), q.getIntensity()));
        // The time is (201.5 - 50) / 0.000001.
        assertEquals(151_500_000, q.getGpsTimestamp());
        assertEquals(LASPointP.PointClassP.BRIDGE_DECK, q.getClassification());
        // 1000 steps of 0.006 degrees
        assertEquals(6, q.getScanAngleRank());
        assertEquals(22, q.getPointSourceID());
    }

    @Test
    void findsTheFlightLineOfACursorTagThatHoldsCapitals() throws Exception {
        Path lasDir = ProduceLASMetadataJSONTest.writeLasDir(dir);
        Path json = ProduceLASMetadataJSONTest.writeMetadata(dir, lasDir);
        // Prefixing every TIME_TAG value with F_ turns the metadata tags into F_150326_..., so the
        // cursor 0 to 15 must take the whole F_150326_121500 from the file name to match.
        Files.writeString(json, Files.readString(json).replace("\"TIME_TAG\":\"", "\"TIME_TAG\":\"F_"));
        Path outDir = Files.createDirectories(dir.resolve("proto"));
        assertEquals(0, new LAS2Proto().run(new String[]{"LAS2PROTO", "-i", lasDir.toString(), "-o", outDir.toString(),
            "-meta_file", json.toString(), "-segment", "2", "-flight_tag_cursor", "0", "15"}));
        assertEquals(22, read(outDir.resolve("F_150326_121500-0.pcmsg"), 2).get(1).getPointSourceID());
    }

    @Test
    void refusesAMissingMetaFile() throws Exception {
        // convert asserts the -1 itself.
        convert(dir.resolve("none.json").toString());
    }

    @Test
    void readLasProtoPrintsThePointsBack() throws Exception {
        Path msg = convert(null).resolve("F_150326_121500-0.pcmsg");
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // System.out is swapped for a buffer to capture the printout and is restored in the
        // finally block.
        System.setOut(new PrintStream(printed, true));
        try {
            assertEquals(0, new ReadLASProto().run(new String[]{"READLASPROTO", "-i", msg.toString(), "-number_of_records_to_read", "1"}));
        } finally {
            System.setOut(out);
        }
        String text = printed.toString();
        // The count is the whole message's, 2, but -number_of_records_to_read 1 prints only the
        // first point, so the second point's BRIDGE_DECK class must be absent.
        assertTrue(text.startsWith("Number of points: 2\n"), text);
        assertTrue(text.contains("classification: GROUND\n"), text);
        assertTrue(text.contains("pointSourceID: 22\n"), text);
        // Printing undoes the quantisation: 4000 steps of 0.001 plus the offset 1000 give
        // 1004.000, and the time returns to 200.5.
        assertTrue(text.contains("Transformed coords: [1004.000, 2004.000, 4.000] 200.500000"), text);
        assertTrue(!text.contains("BRIDGE_DECK"), text);
    }
}
