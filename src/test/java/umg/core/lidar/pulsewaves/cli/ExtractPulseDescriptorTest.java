/*
 * Runs ExtractPulseDescriptor on the test pulse file and decodes its binary output with
 * PWUtils.fromBinary to check the map from descriptor index to descriptor.
 */
package umg.core.lidar.pulsewaves.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import umg.core.lidar.pulsewaves.PulseDescriptor;
import umg.core.lidar.pulsewaves.PulseTestFiles;
import umg.core.lidar.pulsewaves.util.PWUtils;

class ExtractPulseDescriptorTest {

    @TempDir
    Path dir;

    @Test
    void writesThePulseDescriptorsAsABinaryMap() throws Exception {
        Path pls = PulseTestFiles.copyPair(dir, "pw");
        Path out = dir.resolve("descriptors.bin");

        assertEquals(0, new ExtractPulseDescriptor().run(new String[]{"EXTRACTPULSEDESCRIPTOR", "-i", pls.toString(), "-o", out.toString()}));

        Map<Integer, PulseDescriptor> descriptors = PWUtils.fromBinary(Files.readAllBytes(out));
        // Indexes 1 and 2 are the two descriptors of the test pair. Descriptor 1 has the two
        // samplings that give pulses their two channels, and descriptor 2 has one sampling of six
        // samples, as in the six-sample wave row of Pulse2CSVTest.
        assertEquals(Set.of(1, 2), descriptors.keySet());
        assertEquals(2, descriptors.get(1).readNumberOfSamplings());
        assertEquals("synthetic descriptor 1", descriptors.get(1).readDescription());
        assertEquals(1, descriptors.get(2).readNumberOfSamplings());
        assertEquals(6, descriptors.get(2).getSamplingDescriptor(0).readNumberOfSamples());
    }
}
