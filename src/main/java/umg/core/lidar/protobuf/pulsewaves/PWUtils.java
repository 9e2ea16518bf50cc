/*
 * Converts a pulse record and its waveform samples into a protobuf pulse message, and bundles such
 * pulses into one list message that carries the shared offsets and scales. pw2PulseP rescales the
 * pulse, copies its scalar fields, then walks the waves channel by channel and segment by segment,
 * pairing each channel with the descriptor's sampling descriptor at the same index. createPWListP
 * stores the x, y, z and time offset and scale once for the whole list, so they should match the
 * newOffset and newScale used for each pulse.
 */
package umg.core.lidar.protobuf.pulsewaves;

import org.apache.log4j.Logger;

import umg.core.lidar.protobuf.pulsewaves.PWProtos.ChannelP;
import umg.core.lidar.protobuf.pulsewaves.PWProtos.PWListP;
import umg.core.lidar.protobuf.pulsewaves.PWProtos.PulseP;
import umg.core.lidar.protobuf.pulsewaves.PWProtos.WaveSegmentP;
import umg.core.lidar.pulsewaves.PulseDescriptor;
import umg.core.lidar.pulsewaves.PulseRecord;
import umg.core.lidar.pulsewaves.Sampling;
import umg.core.lidar.pulsewaves.SamplingDescriptor;
import umg.core.lidar.pulsewaves.Segment;
import umg.core.lidar.pulsewaves.Waves;

public class PWUtils {
    static Logger LOGGER = Logger.getLogger(PWUtils.class);

    /**
     * Index 3 of each offset and scale array is time; the arrays need at least four entries.
     */
    public static PulseP pw2PulseP(PulseRecord pls, Waves wvs, PulseDescriptor plsDesc, double[] currentOffset, double[] currentScale,
            double[] newOffset, double[] newScale, int pointSourceID) {

        pls.modifyScaleOffset(currentScale, currentOffset, newScale, newOffset);

        PulseP.Builder plsBuilder = PulseP.newBuilder();

        // The raw timestamp is decoded with the current time scale and offset and re-encoded with
        // the new ones: raw 2000, current scale 0.5 and offset 100 give 1100, and with new offset
        // 1000 and scale 0.1 that becomes 1000.
        plsBuilder.setTimestamp(Math.round( (pls.readGPSTimestamp().doubleValue() * currentScale[3] + currentOffset[3] - newOffset[3]) /  newScale[3]))
                .setAnchorX((int)pls.readAnchorX())
                .setAnchorY((int)pls.readAnchorY())
                .setAnchorZ((int)pls.readAnchorZ())
                .setTargetX((int)pls.readTargetX())
                .setTargetY((int)pls.readTargetY())
                .setTargetZ((int)pls.readTargetZ())
                .setFirstReturningSample(pls.readFirstReturningSample())
                .setLastReturningSample(pls.readLastReturningSample())
                .setPulseDescriptorIndex(pls.readPulseDescriptorIndex())
                .setEdgeOfScanLine(pls.readEdgeOfScanLine())
                .setScanDirection(pls.readScanDirection())
                .setMirroFacet(pls.readMirrorFacet())
                .setIntensity(pls.readIntensity())
                .setClassification(pls.readClassification());

        Sampling[] samplings = wvs.samplings();

        // One channel message per sampling, numbered by its array index; plsDesc must provide a
        // sampling descriptor for every such index.
        for (int channelIdx = 0; channelIdx < samplings.length; channelIdx++) {
            ChannelP.Builder channelBuilder = ChannelP.newBuilder();
            channelBuilder.setChannel(channelIdx);
            Sampling sampling = samplings[channelIdx];
            SamplingDescriptor samplingDesc = plsDesc.getSamplingDescriptor(channelIdx);
            channelBuilder.setSampleUnit(samplingDesc.readSampleUnits());
            Segment[] segments = sampling.getSegments();
            for (int segmentIdx = 0; segmentIdx < segments.length; segmentIdx++) {
                WaveSegmentP.Builder segmentBuilder = WaveSegmentP.newBuilder();
                Segment segment = segments[segmentIdx];
                // The duration from the anchor is computed against this channel's sampling
                // descriptor, so segments of different channels are measured in their own sample
                // units.
                segmentBuilder.setDurationFromAnchor(segment.getDurationFromAnchor(samplingDesc));
                int[] echoes = segment.getSamples();
                for (int echoIdx = 0; echoIdx < echoes.length; echoIdx++) {
                    segmentBuilder.addEcho(echoes[echoIdx]);
                }
                channelBuilder.addWaveSegment(segmentBuilder);
            }
            plsBuilder.addChannels(channelBuilder);
        }
        return plsBuilder.build();
    }


    /**
     * offset and scale need at least four entries, index 3 being time.
     */
    public static PWListP createPWListP(double[] offset, double[] scale, Iterable<PulseP> plsList) {
        PWListP.Builder builder = PWListP.newBuilder();
        builder.setXOffset(offset[0]);
        builder.setYOffset(offset[1]);
        builder.setZOffset(offset[2]);
        builder.setTOffset(offset[3]);

        builder.setXScale(scale[0]);
        builder.setYScale(scale[1]);
        builder.setZScale(scale[2]);
        builder.setTScale(scale[3]);

        builder.addAllPulse(plsList);

        return builder.build();
    }    
}
