/*
 * Runs Pulse2CSV on pulses 1 and 2 of the test pair and checks its three outputs, all named after
 * the input: a pulse table, a wave table with one row per sampling segment, and a metadata text.
 */
package umg.core.lidar.pulsewaves.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import umg.core.lidar.pulsewaves.PulseTestFiles;

class Pulse2CSVTest {

    @TempDir
    Path dir;

    @Test
    void writesTheSubsequenceOfPulsesAndTheirWaves() throws Exception {
        Path pls = PulseTestFiles.copyPair(dir, "pw");
        Path outDir = Files.createDirectories(dir.resolve("csv"));

        // -subseq 1 3 starts at pulse 1 and stops before pulse 3, which gives a header and two
        // pulse rows.
        assertEquals(0, new Pulse2CSV().run(new String[]{"PULSE2CSV", "-i", pls.toString(), "-odir", outDir.toString(),
            "-subseq", "1", "3"}));

        List<String> pulses = Files.readAllLines(outDir.resolve("pw-pulse.csv"));
        assertEquals(3, pulses.size());
        assertEquals("380000010100,0,50250,20125,100050,49250,19925,85050,6010,6085,1,0,false,true,1,37,1", pulses.get(1));
        // offsets to waves count from the first exported waves: pulse 1's take 71 bytes
        assertEquals("380000020400,71,50500,20250,100100,50000,20450,85100,6020,6025,2,0,false,false,2,74,2", pulses.get(2));
        // Pulse 1 (descriptor 1) yields three rows, sampling 0 with one segment and sampling 1
        // with two. Pulse 2 (descriptor 2) yields one row of six samples.
        assertEquals(List.of("Timestamp,SamplingNumber,SegmentNumber,DurationFromAnchor,Sample...",
                "380000010100,0,0,0.0,11,14,17,20,23,26,29,32",
                "380000010100,1,0,6010.0,1007,1008,1009,1010,1011,1012,1013,1014,1015,1016,1017",
                "380000010100,1,1,6070.0,2007,2008,2009,2010,2011,2012,2013,2014,2015,2016,2017,2018,2019,2020,2021,2022",
                "380000020400,0,0,6020.0,198,197,196,195,194,193"),
                Files.readAllLines(outDir.resolve("pw-waves.csv")));
        assertEquals(true, Files.readString(outDir.resolve("pw-meta.txt")).contains("PULSE HEADER"));
    }
}
