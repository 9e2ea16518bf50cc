package umg.core.lidar.pulsewaves;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * A PulseWaves 1.0 pair (pulse format 0, 12 pulses, two pulse descriptors with several samplings and
 * segments) written from the specification by an independent generator, shipped as test resources.
 * T scale 1e-6, T offset 0; pulse i has T 380000000000 + about 10000 i (see the tests for the values used).
 */
public class PulseTestFiles {

    /** Copies the pair into {@code dir} as {@code name}.pls and {@code name}.wvs; returns the .pls path */
    public static Path copyPair(Path dir, String name) throws Exception {
        for (String extension : new String[]{"pls", "wvs"}) {
            try (InputStream is = PulseTestFiles.class.getResourceAsStream("/pulsewaves/pw." + extension)) {
                // Files.copy refuses an existing target, so each name can be copied only once into
                // a directory.
                Files.copy(is, dir.resolve(name + "." + extension));
            }
        }
        return dir.resolve(name + ".pls");
    }

    /** As {@link #copyPair(Path, String)}, with {@code gap} zero bytes between the VLRs and the pulse data */
    public static Path copyPairWithGap(Path dir, String name, int gap) throws Exception {
        Path pls = copyPair(dir, name);
        ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(pls)).order(ByteOrder.LITTLE_ENDIAN);
        // The offset to pulse data is the 8-byte little-endian value at byte 176. The int cast
        // assumes it stays below 2 GiB.
        int offsetToPulseData = (int) bytes.getLong(176);
        ByteBuffer withGap = ByteBuffer.allocate(bytes.capacity() + gap).order(ByteOrder.LITTLE_ENDIAN);
        // Header and VLRs are copied as they are, then the zero gap, then everything from the old
        // pulse start onward.
        withGap.put(bytes.array(), 0, offsetToPulseData).put(new byte[gap]);
        withGap.put(bytes.array(), offsetToPulseData, bytes.capacity() - offsetToPulseData);
        // Only this offset is rewritten, so readers skip the gap. No other header field changes.
        withGap.putLong(176, offsetToPulseData + gap);
        return Files.write(pls, withGap.array());
    }
}
