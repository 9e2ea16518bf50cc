/*
 * Tests the PULSEINFO command. The static info helper runs it, adding -s for per-field statistics
 * when asked, and returns the report with runs of spaces collapsed; PulseExtractTest reuses that
 * helper to inspect its output. One test checks header, scanner description and statistics lines,
 * and another checks that a missing input yields -1.
 */
package umg.core.lidar.pulsewaves.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import umg.core.lidar.pulsewaves.PulseTestFiles;

class PulseInfoTest {

    @TempDir
    Path dir;

    static String info(Path pls, Path out, boolean statistics) throws Exception {
        String[] args = {"PULSEINFO", "-i", pls.toString(), "-o", out.toString()};
        if (statistics) {
            args = new String[]{"PULSEINFO", "-i", pls.toString(), "-o", out.toString(), "-s"};
        }
        assertEquals(0, new PulseInfo().run(args));
        // Collapsing runs of spaces to one lets assertions match lines like "numberOfPulses 12"
        // whatever column padding the report uses.
        return Files.readString(out).replaceAll(" +", " ");
    }

    @Test
    void reportsTheHeaderAndVlrsAndWithStatisticsTheRangeOfEachField() throws Exception {
        Path pls = PulseTestFiles.copyPair(dir, "pw");

        String report = info(pls, dir.resolve("info.txt"), false);
        assertTrue(report.contains("numberOfPulses 12\n"), report);
        assertTrue(report.contains("----- Scanner description -----\n"), report);
        assertTrue(report.contains("description pulse descriptor 2\n"), report);
        assertTrue(report.contains("numberOfSamplings 2\n"), report);
        // Without -s the report has no statistics section.
        assertFalse(report.contains("STATISTICS"), report);

        // the pulses are read from offset-to-pulse-data
        Path plsWithGap = PulseTestFiles.copyPairWithGap(dir, "gap", 16);
        String statistics = info(plsWithGap, dir.resolve("stats.txt"), true);
        // With -s, fields are reported as value --> value ranges over the pulses read from that
        // offset.
        assertTrue(statistics.contains("offsetToPulseData 1400\n"), statistics);
        assertTrue(statistics.contains("gPSTimestamp 380000000000 --> 380000110200\n"), statistics);
        assertTrue(statistics.contains("offsetToWaves 60 --> 502\n"), statistics);
        assertTrue(statistics.contains("firstReturningSample 6000 --> 6090\n"), statistics);
        assertTrue(statistics.contains("pulseDescriptorIndex 1 --> 2\n"), statistics);
        assertTrue(statistics.contains("intensity 0 --> 222\n"), statistics);
    }

    @Test
    void refusesAMissingFile() {
        // A missing input file makes run return -1 instead of throwing.
        assertEquals(-1, new PulseInfo().run(new String[]{"PULSEINFO", "-i", dir.resolve("none.pls").toString(),
            "-o", dir.resolve("info.txt").toString()}));
    }
}
