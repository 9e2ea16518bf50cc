/*
 * Decodes one waveform segment from a bit-packed record whose field widths come from a
 * SamplingDescriptor: an optional duration from the anchor, then a sample count that is either
 * stored in the record or fixed by the descriptor, then the samples. The two cursor-based parse
 * overloads read the same layout from a stream or a byte array and advance a shared MutableLong
 * cursor, which the caller carries across consecutive segments. write emits the fields in the same
 * order. The duration is kept in sampling units and converted with the descriptor's scale and
 * offset on request.
 */
package umg.core.lidar.pulsewaves;

import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Logger;

import umg.core.lidar.pulsewaves.geom.GeorefWaveSample;
import umg.core.lidar.pulsewaves.geom.GeorefWaveSegment;
import umg.core.lidar.pulsewaves.util.PWUtils;

public class Segment {

    static Logger LOGGER = Logger.getLogger(Segment.class);

    /**
     * Raw sample values in sampling order; null until one of the parse methods has run.
     */
    int[] samples;
    int durationFromAnchorInSamplingUnits;

    void parse(InputStream inputStream, MutableLong cursor, SamplingDescriptor samplingDescriptor) {
        //read duration from anchor
        int l = samplingDescriptor.readBitsForDurationFromAnchor();
        if (l != 0) {
            durationFromAnchorInSamplingUnits = PWUtils.parseVariableLengthField(inputStream, cursor, l, true);
        }
        // read number of samples for this segment
        l = samplingDescriptor.readBitsForNumberOfSamples();

        int n;
        // A width of zero means the count is not stored per segment, so nothing is consumed from
        // the input and the descriptor's fixed count is used instead.
        if (l == 0) {
            if (samplingDescriptor.readNumberOfSamples() > Integer.MAX_VALUE) {
                LOGGER.error("No support for number of samples larger than Integer.MAX_VALUE", new UnsupportedOperationException("No support for number of samples larger than Integer.MAX_VALUE"));
            }
            n = (int) samplingDescriptor.readNumberOfSamples();
        } else {
            n = PWUtils.parseVariableLengthField(inputStream, cursor, l, true);
        }
        // read samples
        samples = new int[n];
        // Every sample takes the same number of bits, and the cursor moves on after each read, so
        // duration, count and samples must be read in exactly the order write produces them.
        l = samplingDescriptor.readBitsPerSample();
        for (int i = 0; i < n; i++) {
            samples[i] = PWUtils.parseVariableLengthField(inputStream, cursor, l, false);
        }

    }

    void parse(byte[] allWaveBytes, MutableLong cursor, SamplingDescriptor samplingDescriptor) {
        //read duration from anchor
        int l = samplingDescriptor.readBitsForDurationFromAnchor();
        if (l == 0) {
            // A zero width means no duration field exists in the record, so the duration is taken
            // as zero units.
            durationFromAnchorInSamplingUnits = 0;
        } else {
            durationFromAnchorInSamplingUnits = PWUtils.parseVariableLengthField(allWaveBytes, cursor, l, true);
        }
        // read number of samples for this segment
        l = samplingDescriptor.readBitsForNumberOfSamples();

        int n;
        if (l == 0) {
            if (samplingDescriptor.readNumberOfSamples() > Integer.MAX_VALUE) {
                LOGGER.error("No support for number of samples larger than Integer.MAX_VALUE", new UnsupportedOperationException("No support for number of samples larger than Integer.MAX_VALUE"));
            }
            n = (int) samplingDescriptor.readNumberOfSamples();
        } else {
            n = PWUtils.parseVariableLengthField(allWaveBytes, cursor, l, true);
        }
        // read samples
        samples = new int[n];
        l = samplingDescriptor.readBitsPerSample();
        for (int i = 0; i < n; i++) {
            samples[i] = PWUtils.parseVariableLengthField(allWaveBytes, cursor, l, false);
        }

    }
    
    /**
     * Reads the whole byte array as consecutive samples of l bits each.
     */
    public void parse(byte[] allWaveBytes, int l) {
        // l is in bits and l/8 gives bytes per sample, e.g. 100 bytes with l = 16 yields 50
        // samples; trailing bytes that do not fill a whole sample are ignored.
        int n = allWaveBytes.length / (l/8);
        // read samples
        samples = new int[n];
        for (int i = 0; i < n; i++) {
            // The start offset is computed per sample rather than carried in a cursor, e.g. i = 3
            // with l = 16 starts at byte 6.
            samples[i] = PWUtils.parseVariableLengthField(allWaveBytes, i*l/8, l, false);
        }
    }

    public float getDurationFromAnchor(SamplingDescriptor samplingDescriptor) {
        // Linear conversion from sampling units, e.g. 40 units with scale 0.5 and offset 2 gives
        // 22.
        return durationFromAnchorInSamplingUnits*samplingDescriptor.readScaleForDurationFromAnchor()+samplingDescriptor.readOffsetForDurationFromAnchor();
    }
    
    public int getDurationFromAnchorInSamplingUnits(){
        return durationFromAnchorInSamplingUnits;
    }

    public int[] getSamples() {
        return samples;
    }
    
    public GeorefWaveSample[] getGeoreferencedSamples() {
    	return null;
    }
    
    public GeorefWaveSegment getGeoreferencedSegment() {
    	return null;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < samples.length; i++) {
            // Each value is preceded by a space, so the result starts with a space unless there
            // are no samples.
            sb.append(String.format(" %d", samples[i]));
        }
        return sb.toString();
    }

    void write(OutputStream outputStream, MutableLong cursor, SamplingDescriptor samplingDescriptor) {
        //write duration from anchor
        int l = samplingDescriptor.readBitsForDurationFromAnchor();
        // When the width is zero the duration is omitted, matching the reader, which then treats
        // it as absent.
        if (l != 0) {
            PWUtils.writeVariableLengthField(durationFromAnchorInSamplingUnits, outputStream, cursor, l, true);
        }
        // write number of samples for this segment
        l = samplingDescriptor.readBitsForNumberOfSamples();

        int noSamples = samples.length;
        // With a zero width the count is not written, so a reader takes it from the descriptor and
        // samples.length must equal that fixed count for the data to read back correctly.
        if (l != 0) {
            PWUtils.writeVariableLengthField(noSamples, outputStream, cursor, l, true);
        }
        // write samples
        l = samplingDescriptor.readBitsPerSample();
        for (int i = 0; i < noSamples; i++) {
            PWUtils.writeVariableLengthField(samples[i], outputStream, cursor, l, false);
        }
    }
}
