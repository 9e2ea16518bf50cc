/*
 * For LAS 1.2, 1.3 and 1.4 test files, parses only the header and checks that the cursor advanced
 * by exactly that version's header size of 227, 235 or 375 bytes. It then checks that writing the
 * parsed header reproduces those leading bytes of the file unchanged.
 */
package umg.core.lidar.las;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.apache.commons.lang.mutable.MutableLong;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LASHeaderTest {

    @TempDir
    Path dir;

    @Test
    void readsAndWritesTheFieldsOfEachVersion() throws Exception {
        // Each pair holds the minor version and the expected header size in bytes.
        for (int[] versionAndSize : new int[][]{{2, 227}, {3, 235}, {4, 375}}) {
            Path las = LasTestFiles.write(dir.resolve("a.las"), versionAndSize[0], 1, 0, new double[]{1001, 2001, 1, 0, 2});
            LASHeader header = new LASHeader();
            MutableLong cursor = new MutableLong(0);
            try (InputStream is = Files.newInputStream(las)) {
                header.parse(is, cursor);
            }
            assertEquals(versionAndSize[1], cursor.longValue());
            ByteArrayOutputStream written = new ByteArrayOutputStream();
            header.write(written);
            // Only the header prefix of the file is compared; the VLR and the point records that
            // follow are ignored.
            assertArrayEquals(Arrays.copyOf(Files.readAllBytes(las), versionAndSize[1]), written.toByteArray());
        }
    }
}
