/*
 * Checks that COMPUTECHECKSUM prints one "file name,hex digest" line for each file in a directory,
 * using the algorithm chosen by -alg and, when -ext is given, only files with that extension.
 * Output is captured by swapping System.out and compared as a set, so the order of the lines does
 * not matter.
 */
package umg.core.common.file;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ComputeChecksumTest {

    @TempDir
    Path dir;

    private Set<String> checksums(String... options) {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // System.out is restored in finally so that a failing run cannot leave later output going
        // into this buffer. String.split drops the trailing empty string after the last newline.
        System.setOut(new PrintStream(printed, true));
        try {
            assertEquals(0, new ComputeChecksum().run(options));
        } finally {
            System.setOut(out);
        }
        return Set.of(printed.toString(StandardCharsets.UTF_8).split("\n"));
    }

    private static String digest(String algorithm, String content) throws Exception {
        // Builds the reference digest with the JDK, formatted as lower-case hex by HexFormat.of().
        return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(content.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    void printsTheChecksumOfEachFileWithTheChosenAlgorithm() throws Exception {
        Files.writeString(dir.resolve("a.txt"), "hello\n");
        Files.writeString(dir.resolve("b.las"), "LASF points");

        assertEquals(Set.of("a.txt," + digest("MD5", "hello\n"), "b.las," + digest("MD5", "LASF points")),
                checksums("COMPUTECHECKSUM", "-i", dir.toString(), "-alg", "md5"));
        // Only b.las ends in .las, so the line for a.txt must be missing when the filter is
        // applied.
        assertEquals(Set.of("b.las," + digest("SHA-256", "LASF points")),
                checksums("COMPUTECHECKSUM", "-i", dir.toString(), "-ext", ".las", "-alg", "sha256"));
    }
}
