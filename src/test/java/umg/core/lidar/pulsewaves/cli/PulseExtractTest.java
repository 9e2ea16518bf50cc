/*
 * Exercises the PULSEEXTRACT command through its run method, which returns 0 on success. Each test
 * copies a pulse file and its wave file into a temporary directory and extracts a subset. The
 * result is read back with the PULSEINFO statistics helper from PulseInfoTest and, in the first
 * test, also exported with PULSE2CSV.
 */
package umg.core.lidar.pulsewaves.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import umg.core.lidar.pulsewaves.PulseTestFiles;

class PulseExtractTest {

    @TempDir
    Path dir;

    @Test
    void writesThePassingPulsesAndTheirWavesAsANewPair() throws Exception {
        Path pls = PulseTestFiles.copyPairWithGap(dir, "pw", 16);
        Path out = Files.createDirectories(dir.resolve("out")).resolve("part.pls");

        // The expected timestamps 380000010100 to 380000030200 lie inside the -keep_T window, and
        // only three pulses survive the -subseq and -keep_T options together.
        assertEquals(0, new PulseExtract().run(new String[]{"PULSEEXTRACT", "-i", pls.toString(), "-o", out.toString(),
            "-subseq", "1", "4", "-keep_T", "380000000000", "380000050400"}));

        String statistics = PulseInfoTest.info(out, dir.resolve("stats.txt"), true);
        assertTrue(statistics.contains("numberOfPulses 3\n"), statistics);
        assertTrue(statistics.contains("gPSTimestamp 380000010100 --> 380000030200\n"), statistics);

        Path csvDir = Files.createDirectories(dir.resolve("csv"));
        assertEquals(0, new Pulse2CSV().run(new String[]{"PULSE2CSV", "-i", out.toString(), "-odir", csvDir.toString()}));
        // The CSV name part-waves.csv follows from the output name part.pls, and the test expects
        // 8 lines from those three pulses.
        List<String> waves = Files.readAllLines(csvDir.resolve("part-waves.csv"));
        assertEquals(8, waves.size());
        assertEquals("380000020400,0,0,6020.0,198,197,196,195,194,193", waves.get(4));
        assertEquals("380000030200,1,1,6090.0,2021,2022,2023,2024,2025,2026,2027,2028,2029,2030,2031,2032,2033,2034,2035",
                waves.get(7));
    }

    @Test
    void addsTheExtensionsToNamesThatHaveNone() throws Exception {
        Path pls = PulseTestFiles.copyPair(dir, "pw");
        // Stripping the trailing .pls means the tool must find the pair from the bare name; this
        // assumes copyPair returns a path ending in .pls.
        String base = pls.toString().substring(0, pls.toString().length() - ".pls".length());
        assertEquals(0, new PulseExtract().run(new String[]{"PULSEEXTRACT", "-i", base, "-o", dir.resolve("part").toString(),
            "-subseq", "0", "2"}));
        // The output was named plain part, so finding part.pls shows the tool appended the
        // extension.
        assertTrue(PulseInfoTest.info(dir.resolve("part.pls"), dir.resolve("stats.txt"), true).contains("numberOfPulses 2\n"));
    }
}
