/*
 * Runs PrintHeaderAsHex and checks that the hex it writes decodes to exactly the header bytes of
 * LAS 1.2 and 1.4 files. It also checks that a text file yields -1 and a message.
 */
package umg.core.lidar.las.cli;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.apache.commons.codec.binary.Hex;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import umg.core.lidar.las.LasTestFiles;

class PrintHeaderAsHexTest {

    @TempDir
    Path dir;

    /**
     * Returns the exit code and the trimmed output joined by a colon. The old output is deleted
     * first so that a result from an earlier call can't be read again.
     */
    private String run(Path in) throws Exception {
        Path out = dir.resolve("header.hex");
        Files.deleteIfExists(out);
        int err = new PrintHeaderAsHex().run(new String[]{"PRINTHEADERASHEX", "-i", in.toString(), "-o", out.toString()});
        return err + ":" + Files.readString(out).trim();
    }

    @Test
    void printsExactlyTheHeaderBytesOfEachVersion() throws Exception {
        // Each pair is a minor version and its header size: 227 bytes for 1.2 and 375 for 1.4.
        for (int[] versionAndSize : new int[][]{{2, 227}, {4, 375}}) {
            Path las = LasTestFiles.write(dir.resolve("a.las"), versionAndSize[0], 1, 0, new double[]{1001, 2001, 1, 0, 2});
            String[] result = run(las).split(":");
            assertEquals("0", result[0]);
            assertArrayEquals(Arrays.copyOf(Files.readAllBytes(las), versionAndSize[1]), Hex.decodeHex(result[1]));
        }
    }

    @Test
    void refusesAFileThatIsNotLas() throws Exception {
        // Even on failure the tool must write its message to the output file, because run reads
        // that file back.
        Path notLas = Files.writeString(dir.resolve("b.las"), "this is no LAS file, only some text");
        assertEquals("-1:Not a LAS file.", run(notLas));
    }
}
