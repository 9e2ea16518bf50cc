/*
 * Decodes a fixed 26-byte waveform packet descriptor into typed values and renders them as aligned
 * label/value text. Parsing is only through the inherited parse(byte[]). The stream and cursor
 * overloads throw. Each reader decodes one field slot of the inherited data array as
 * little-endian, using the LittleEndian helpers.
 */
package umg.core.lidar.las;

import java.io.InputStream;

import org.apache.commons.lang.mutable.MutableLong;

import umg.core.common.binary.LittleEndian;
import umg.core.common.parser.BinaryObject;
import umg.core.common.string.StringHelper;

public class WaveformPacketDescriptor extends BinaryObject {

    public static final String[] LABEL = new String[]{"bitsPerSample",
        "waveformCompressionType",
        "numberOfSamples",
        "temporalSampleSpacing",
        "digitizerGain",
        "digitizerOffset"};

    public WaveformPacketDescriptor() {

        // Layout: bits per sample 1 byte, compression type 1, number of samples 4, temporal sample
        // spacing 4, digitizer gain 8 and digitizer offset 8, for 26 bytes in all.
        super(new byte[][]{
            new byte[1],
            new byte[1],
            new byte[4],
            new byte[4],
            new byte[8],
            new byte[8]
        });
    }

    @Override
    public void parse(final InputStream inputStream, final MutableLong cursor) {
        throw new UnsupportedOperationException("Use parse(final byte[] rawBytes) instead.");
    }

    @Override
    public void parse(final byte[] rawBytes, final MutableLong cursor) {
        throw new UnsupportedOperationException("Use parse(final byte[] rawBytes) instead.");
    }

    public short readBitsPerSample() {
        // The single byte is returned as a short, so values from 128 to 255 fit in the return
        // type.
        return LittleEndian.getUChar1(data[0]);
    }

    public short readWaveformCompressionType() {
        return LittleEndian.getUChar1(data[1]);
    }

    public long readNumberOfSamples() {
        // The 4-byte fields are returned as long, which leaves room for values that do not fit in
        // a signed int.
        return LittleEndian.getULong4(data[2]);
    }

    public long readTemporalSampleSpacing() {
        return LittleEndian.getULong4(data[3]);
    }

    public double readDigitizerGain() {
        return LittleEndian.getDouble(data[4]);
    }

    public double readDigitizerOffset() {
        return LittleEndian.getDouble(data[5]);
    }

    @Override
    public String toString() {

        int i = 0;

        return StringHelper.createAlignedKeyValues(35, " ", new String[]{LABEL[i++],
                    String.format("%d", readBitsPerSample()),
                    LABEL[i++],
                    String.format("%s", readWaveformCompressionType()),
                    LABEL[i++],
                    String.format("%d", readNumberOfSamples()),
                    LABEL[i++],
                    String.format("%d", readTemporalSampleSpacing()),
                    LABEL[i++],
                    String.format("%.9f", readDigitizerGain()),
                    LABEL[i++],
                    String.format("%.9f", readDigitizerOffset())

                });

    }
}
