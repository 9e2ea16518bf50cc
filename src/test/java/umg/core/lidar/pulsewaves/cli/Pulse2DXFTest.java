/*
 * Runs Pulse2DXF on the test pulse pair and parses the LINE entities of the DXF it writes, one
 * line from the first to the last returning sample of each kept pulse. The tests check the
 * coordinates, locale independence, and which pulses -subseq and the time and box filters keep.
 */
package umg.core.lidar.pulsewaves.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import umg.core.lidar.pulsewaves.PulseTestFiles;

/**
 * PULSE2DXF, and through it the rules of the pulse filters and -subseq
 */
class Pulse2DXFTest {

    @TempDir
    Path dir;

    /** @return the lines written, each {x1, y1, z1, x2, y2, z2} */
    private List<double[]> lines(String... options) throws Exception {
        Path pls = dir.resolve("pw.pls");
        // Files.copy refuses an existing target, so the pair is copied only on the first call
        // within a test.
        if (!Files.exists(pls)) {
            PulseTestFiles.copyPair(dir, "pw");
        }
        Path dxf = dir.resolve("pw.dxf");
        List<String> args = new ArrayList<>(List.of("PULSE2DXF", "-i", pls.toString(), "-o", dxf.toString()));
        args.addAll(Arrays.asList(options));
        assertEquals(0, new Pulse2DXF().run(args.toArray(new String[0])));

        List<String> codes = Files.readAllLines(dxf);
        List<double[]> result = new ArrayList<>();
        // DXF alternates group-code lines and value lines. This parser assumes one code/value pair
        // after LINE, then six coordinates, each value two lines after the previous one, so x1
        // sits four lines after LINE.
        for (int i = 0; i < codes.size(); i++) {
            if (codes.get(i).equals("LINE")) {
                double[] line = new double[6];
                for (int j = 0; j < 6; j++) {
                    line[j] = Double.parseDouble(codes.get(i + 4 + 2 * j));
                }
                result.add(line);
            }
        }
        return result;
    }

    private List<Double> firstX(String... options) throws Exception {
        List<Double> result = new ArrayList<>();
        for (double[] line : lines(options)) {
            result.add(line[0]);
        }
        return result;
    }

    @Test
    void writesTheFirstToLastReturningSampleOfEachPulse() throws Exception {
        // -subseq 2 5 keeps pulses 2, 3 and 4.
        List<double[]> lines = lines("-subseq", "2", "5");
        assertEquals(3, lines.size());
        double[] expected = {316474.900, 234214.540, 98.000, 316474.875, 234214.550, 97.250};
        for (int j = 0; j < 6; j++) {
            assertEquals(expected[j], lines.get(0)[j], 1e-3);
        }
        assertEquals(316540.250, lines.get(2)[3], 1e-3);
        // Without options, all twelve pulses are written.
        assertEquals(12, lines().size());
    }

    @Test
    void writesDecimalPointsWhateverTheLocale() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // Double.parseDouble throws on a comma decimal, so this test fails if the DXF follows
            // the German locale.
            assertEquals(316474.900, lines("-subseq", "2", "3").get(0)[0], 1e-3);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    void filtersKeepTheirRangesFromInclusiveToExclusive() throws Exception {
        List<Double> pulses2To4 = List.of(316474.9, 316507.5, 316540.2);
        // Pulse 2's T equals the lower bound, and it is kept.
        assertEquals(pulses2To4, firstX("-keep_T", "380000020400", "380000050400"));
        // -keep_time takes the same bounds in seconds, T × 0.000001.
        assertEquals(pulses2To4, firstX("-keep_time", "380000.0204", "380000.0504"));
        // The box is given as min x, min y, max x, max y, and -keep_first tests it against each
        // pulse's first returning sample.
        assertEquals(List.of(316410.0, 316442.4, 316474.9, 316459.2),
                firstX("-keep_first", "316400", "234160", "316480", "234220"));
        // pulse 3 starts at y 234239.930 and ends at y 234240.374
        assertEquals(List.of(316507.5), firstX("-keep_last", "316500", "234240", "316510", "234250"));
        assertEquals(List.of(), firstX("-keep_first", "316500", "234240", "316510", "234250"));
        // -subseq counts the file's pulses before filtering: it takes pulses 0 to 2, and the time
        // filter then keeps only pulse 2.
        assertEquals(List.of(316474.9), firstX("-keep_T", "380000020400", "380000050400", "-subseq", "0", "3"));
    }
}
