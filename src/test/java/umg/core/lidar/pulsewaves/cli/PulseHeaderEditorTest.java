/*
 * Runs EDITPULSEHEADER with a new pulse count, offsets and scales. It then parses the written
 * header to confirm the edits, and compares the bytes after the header with the source to confirm
 * nothing else changed.
 */
package umg.core.lidar.pulsewaves.cli;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.apache.commons.lang.mutable.MutableLong;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import umg.core.lidar.pulsewaves.PHeader;
import umg.core.lidar.pulsewaves.PulseTestFiles;

class PulseHeaderEditorTest {

    @TempDir
    Path dir;

    @Test
    void copiesThePulseFileWithTheHeaderEdited() throws Exception {
        Path pls = PulseTestFiles.copyPair(dir, "pw");
        Path out = dir.resolve("edited.pls");

        assertEquals(0, new PulseHeaderEditor().run(new String[]{"EDITPULSEHEADER", "-i", pls.toString(), "-o", out.toString(),
            "-noPls", "5", "-offset", "1", "2", "3", "-scale", "0.5", "0.25", "0.125"}));

        PHeader header = new PHeader();
        // After parse, this cursor's value is taken as the header length in bytes.
        MutableLong cursor = new MutableLong(0);
        try (InputStream is = Files.newInputStream(out)) {
            header.parse(is, cursor);
        }
        assertEquals(5, header.readNumberOfPulses());
        assertArrayEquals(new double[]{1, 2, 3}, header.readOffset());
        assertArrayEquals(new double[]{0.5, 0.25, 0.125}, header.readScale());
        // No time scale option is passed, so the tool is expected to leave a time scale factor of
        // 1e-6.
        assertEquals(1e-6, header.readTScaleFactor());
        byte[] in = Files.readAllBytes(pls), edited = Files.readAllBytes(out);
        int headerSize = cursor.intValue();
        // The edited file's header length is applied to both files, so this also requires the edit
        // to leave the header the same size.
        assertArrayEquals(Arrays.copyOfRange(in, headerSize, in.length), Arrays.copyOfRange(edited, headerSize, edited.length));
    }
}
