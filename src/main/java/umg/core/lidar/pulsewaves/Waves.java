/*
 * Reads, writes and exports the waveform data of one pulse: a block of extra bytes, then one
 * Sampling per sampling descriptor of the given PulseDescriptor. Both parse variants take the byte
 * count and the sampling count from the descriptor and advance the caller's shared cursor as they
 * go, so the cursor ends just past this pulse's waves. write replays the same layout in the same
 * order, and the CSV methods emit one row per segment with its sampling and segment indexes. Every
 * method other than parse needs a prior parse, since samplings and extraWavesBytes are set only
 * there.
 */
package umg.core.lidar.pulsewaves;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.csv.CSVPrinter;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Logger;

public class Waves {

    static Logger LOGGER = Logger.getLogger(Waves.class);

    public Sampling[] samplings() {
        return samplings;
    }

    public int noSamplings() {
        return samplings.length;
    }

    public Sampling getSampling(int i) {
        return samplings[i];
    }

    /**
     * These bytes are kept exactly as read and written back unchanged, and toString shows them as
     * hex.
     */
    byte[] extraWavesBytes;
    Sampling[] samplings;

    public void parse(InputStream inputStream, MutableLong cursor, PulseDescriptor pulseDescriptor) {

        int noBytes = pulseDescriptor.readNumberOfExtraWaveBytes();

        extraWavesBytes = new byte[noBytes];
        try {
            IOUtils.readFully(inputStream, extraWavesBytes);
        } catch (IOException ex) {
            LOGGER.error(ex, ex);
        }
        // The cursor moves by the requested count even when readFully failed and the error was
        // only logged.
        cursor.add(noBytes);

        int noSamplings = pulseDescriptor.readNumberOfSamplings();

        samplings = new Sampling[noSamplings];
        // Sampling i is parsed with descriptor i, so the descriptor array must hold at least
        // noSamplings entries.
        for (int i = 0; i < noSamplings; i++) {
            SamplingDescriptor samplingDescriptor = pulseDescriptor.samplingDescriptors[i];
            Sampling sampling = new Sampling();
            sampling.parse(inputStream, cursor, samplingDescriptor);
            samplings[i] = sampling;
        }
    }

    public void parse(byte[] allWaveBytes, MutableLong cursor, PulseDescriptor pulseDescriptor) {

        int c = cursor.intValue();
        int noBytes = pulseDescriptor.readNumberOfExtraWaveBytes();
        // c serves as the start index before it is advanced inside the call, so the copied range
        // is [c, c + noBytes); Arrays.copyOfRange pads with zeros if that end lies past the array.
        extraWavesBytes = Arrays.copyOfRange(allWaveBytes, c, c += noBytes);
        cursor.add(c - cursor.intValue());

        int noSamplings = pulseDescriptor.readNumberOfSamplings();

        samplings = new Sampling[noSamplings];
        for (int i = 0; i < noSamplings; i++) {
            SamplingDescriptor samplingDescriptor = pulseDescriptor.samplingDescriptors[i];
            Sampling sampling = new Sampling();
            sampling.parse(allWaveBytes, cursor, samplingDescriptor);
            samplings[i] = sampling;
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append(Hex.encodeHexString(extraWavesBytes));
        for (int i = 0; i < samplings.length; i++) {
            sb.append(String.format("\nSampling #%d\n", i));
            sb.append(samplings[i].toString());
        }
        return sb.toString();
    }

    public void write(OutputStream outputStream, MutableLong cursor, PulseDescriptor pulseDescriptor) {
        try {
            outputStream.write(extraWavesBytes);
            // The cursor is counted only after a successful write.
            cursor.add(extraWavesBytes.length);
        } catch (IOException ex) {
            LOGGER.error(ex, ex);
        }
        for (int i = 0; i < samplings.length; i++) {
            SamplingDescriptor samplingDescriptor = pulseDescriptor.samplingDescriptors[i];
            Sampling sampling = samplings[i];
            sampling.write(outputStream, cursor, samplingDescriptor);
        }
    }
    
    public static Object[] getCSVHeader() {
        return new String[] {"Timestamp","SamplingNumber","SegmentNumber","DurationFromAnchor","Sample..."};
    }
    
    /**
     * Prints one CSV record per segment: timestamp, sampling index, segment index, duration from
     * anchor, then all samples, matching getCSVHeader, whose last column stands for a variable
     * number of samples. An IOException from the printer is logged and ends all remaining records.
     */
    public void write(long timestamp, PulseDescriptor pulseDescriptor, CSVPrinter printer) {
        SamplingDescriptor[] samplingDescriptor = null;
        double durationFromAnchor;
        try {
            samplingDescriptor = pulseDescriptor.readSamplingDescriptors();
            for (int i = 0; i < samplings.length; i++) {
                Sampling sampling = samplings[i];
                SamplingDescriptor samplingDescr = samplingDescriptor[i];
                Segment[] segments = sampling.getSegments();
                for (int j = 0; j < segments.length; j++) {
                    Segment segment = segments[j];
                    durationFromAnchor = segment.getDurationFromAnchor(samplingDescr);
                    List<Object> record = new LinkedList<>();
                    record.add(timestamp);
                    record.add(i);
                    record.add(j);
                    record.add(durationFromAnchor);
                    int[] samples = segment.getSamples();
                    for (int sample : samples) {
                        record.add(sample);
                    }
                    printer.printRecord(record);
                }
            }
        } catch (IOException ex) {
            LOGGER.error(ex, ex);
        }
    }
    
    public String toCSV(long timestamp, PulseDescriptor pulseDescriptor) {

        StringBuilder sb = new StringBuilder();

        SamplingDescriptor[] samplingDescriptor = pulseDescriptor.readSamplingDescriptors();

        for (int i = 0; i < samplings.length; i++) {
            Sampling sampling = samplings[i];
            SamplingDescriptor samplingDescr = samplingDescriptor[i];
            Segment[] segments = sampling.getSegments();
            for (int j = 0; j < segments.length; j++) {
                Segment segment = segments[j];
                double durationFromAnchor = segment.getDurationFromAnchor(samplingDescr);
                sb.append(String.format(Locale.US, "%d,%d,%d,%.3f", timestamp, i, j, durationFromAnchor));
                int[] samples = segment.getSamples();
                for (int sample : samples) {
                    sb.append(String.format(",%d", sample));
                }
                sb.append("\n");
            }

        }
        return sb.toString();
    }

    
}
