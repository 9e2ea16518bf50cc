/*
 * Converts a PulseWaves pair named after flight line F_150326_115601 to protobuf pulse messages
 * with PW2Proto, using the metadata built by ProduceLASMetadataJSONTest, and reads them back with
 * PWListP. Pulses are split into messages of at most five. Anchor and target coordinates and
 * timestamps are requantised to the metadata's scale and offset, and each pulse keeps its
 * channels, wave segments and samples. ReadPWProto is then checked to print a message back in real
 * units.
 */
package umg.core.lidar.protobuf.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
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
import umg.core.lidar.protobuf.pulsewaves.PWProtos.ChannelP;
import umg.core.lidar.protobuf.pulsewaves.PWProtos.PWListP;
import umg.core.lidar.protobuf.pulsewaves.PWProtos.PulseP;
import umg.core.lidar.pulsewaves.PulseTestFiles;

class PW2ProtoTest {

    @TempDir
    Path dir;

    /** Converts the pulse pair named after flight line 150326_115601 in segments of 5 pulses */
    private int convert(Path plsDir, Path metaFile, String... options) throws Exception {
        // The output folder is created on each call and -segment 5 is fixed; extra options such as
        // -flight_tag_cursor are appended after it.
        List<String> args = new ArrayList<>(List.of("PW2PROTO", "-idir", plsDir.toString(),
            "-odir", Files.createDirectories(dir.resolve("proto")).toString(), "-meta_file", metaFile.toString(), "-segment", "5"));
        args.addAll(List.of(options));
        return new PW2Proto().run(args.toArray(new String[0]));
    }

    /**
     * Returns the output folder after a conversion that must succeed.
     */
    private Path convertPair() throws Exception {
        Path plsDir = Files.createDirectories(dir.resolve("pw"));
        PulseTestFiles.copyPair(plsDir, "F_150326_115601");
        Path json = ProduceLASMetadataJSONTest.writeMetadata(dir, ProduceLASMetadataJSONTest.writeLasDir(dir));
        assertEquals(0, convert(plsDir, json));
        return dir.resolve("proto");
    }

    /**
     * Each message must carry the metadata's x scale and time offset and the expected number of
     * pulses.
     */
    private static List<PulseP> read(Path msg, int expectedCount) throws Exception {
        try (InputStream is = Files.newInputStream(msg)) {
            PWListP list = PWListP.parseFrom(is);
            assertEquals(0.001, list.getXScale());
            assertEquals(50, list.getTOffset());
            assertEquals(expectedCount, list.getPulseCount());
            return list.getPulseList();
        }
    }

    @Test
    void writesSegmentsOfRequantisedPulsesWithTheirWaves() throws Exception {
        Path outDir = convertPair();

        // Twelve pulses in segments of five give messages of 5, 5 and 2 pulses.
        List<PulseP> first = read(outDir.resolve("F_150326_115601-0.pwmsg"), 5);
        read(outDir.resolve("F_150326_115601-1.pwmsg"), 5);
        read(outDir.resolve("F_150326_115601-2.pwmsg"), 2);

        PulseP p = first.get(1);
        // (380000.0101 s - 50 s) / 1e-6; anchor (316502.50, 234201.25, 1000.50) and target in steps of 0.001
        assertEquals(379_950_010_100L, p.getTimestamp());
        // Targets use the same offsets of 1000, 2000 and 0: 315492500 steps of 0.001 plus 1000 is
        // 316492.5.
        assertEquals(List.of(315_502_500, 232_201_250, 1_000_500, 315_492_500, 232_199_250, 850_500),
                List.of(p.getAnchorX(), p.getAnchorY(), p.getAnchorZ(), p.getTargetX(), p.getTargetY(), p.getTargetZ()));
        assertEquals(List.of(6010, 6085, 1, 37, 1), List.of(p.getFirstReturningSample(), p.getLastReturningSample(),
                p.getPulseDescriptorIndex(), p.getIntensity(), p.getClassification()));
        assertEquals(List.of(false, true, 1), List.of(p.getEdgeOfScanLine(), p.getScanDirection(), p.getMirroFacet()));
        assertEquals(2, p.getChannelsCount());
        // Pulse 1 uses descriptor 1, which has two samplings and so gives two channels. Channel
        // 1's second segment has a duration from anchor of 6070 and holds 16 samples ending in
        // 2022, matching the wave rows of Pulse2CSVTest.
        ChannelP returning = p.getChannels(1);
        assertEquals(2, returning.getWaveSegmentCount());
        assertEquals(6070.0, returning.getWaveSegment(1).getDurationFromAnchor());
        assertEquals(16, returning.getWaveSegment(1).getEchoCount());
        assertEquals(2022, returning.getWaveSegment(1).getEcho(15));
        // descriptor 2: duration 100 + 0.5 * raw
        assertEquals(6020.0, first.get(2).getChannels(0).getWaveSegment(0).getDurationFromAnchor());
    }

    @Test
    void findsTheFlightLineOfACursorTagThatHoldsCapitals() throws Exception {
        Path plsDir = Files.createDirectories(dir.resolve("pw"));
        PulseTestFiles.copyPair(plsDir, "F_150326_115601");
        Path json = ProduceLASMetadataJSONTest.writeMetadata(dir, ProduceLASMetadataJSONTest.writeLasDir(dir));
        // Prefixing each TIME_TAG with F_ means that only a cursor from 0 to 15, covering
        // F_150326_115601, finds the flight line.
        Files.writeString(json, Files.readString(json).replace("\"TIME_TAG\":\"", "\"TIME_TAG\":\"F_"));
        assertEquals(0, convert(plsDir, json, "-flight_tag_cursor", "0", "15"));
        // Reading the last segment's two pulses shows that the whole file was converted.
        read(dir.resolve("proto").resolve("F_150326_115601-2.pwmsg"), 2);
    }

    @Test
    void refusesAMissingFolderOrMetaFile() throws Exception {
        Path json = ProduceLASMetadataJSONTest.writeMetadata(dir, ProduceLASMetadataJSONTest.writeLasDir(dir));
        // Any non-zero code is accepted: first for a pulse folder that doesn't exist, then for an
        // existing folder with a meta file that doesn't exist.
        assertNotEquals(0, convert(dir.resolve("none"), json));
        assertNotEquals(0, convert(dir, dir.resolve("none.json")));
    }

    @Test
    void readPWProtoPrintsThePulsesBack() throws Exception {
        // The last segment holds pulses 10 and 11, and only the first of them is printed.
        Path msg = convertPair().resolve("F_150326_115601-2.pwmsg");
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            assertEquals(0, new ReadPWProto().run(new String[]{"READPWPROTO", "-i", msg.toString(), "-number_of_records_to_read", "1"}));
        } finally {
            System.setOut(out);
        }
        String text = printed.toString();
        assertTrue(text.startsWith("Number of points: 2\n"), text);
        // The timestamp is stored as 379950100200 steps and printed back as 379950100200 ×
        // 0.000001 + 50 = 380000.100200 seconds.
        assertTrue(text.contains("timestamp: 379950100200\n"), text);
        assertTrue(text.contains("Transformed coords: [316525.000, 234200.000, 1000.500] 380000.100200"), text);
        // The second pulse's timestamp must not be printed.
        assertTrue(!text.contains("timestamp: 379950110200"), text);
    }
}
