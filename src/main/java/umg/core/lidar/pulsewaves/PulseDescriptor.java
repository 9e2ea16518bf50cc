/*
 * Parses a pulse descriptor from a byte array: a 92-byte fixed header through BinaryObject, then
 * as many SamplingDescriptor records as the header's sampling count, all sharing one cursor so
 * that each record starts where the previous one ended. The final cursor value is kept as the
 * record length, which toBinary writes as a four-byte big-endian prefix before the serialized
 * descriptor and fromBinary reads back to size the buffer it hands to parse. Only the
 * single-argument parse is supported; the stream and cursor overloads throw.
 */
package umg.core.lidar.pulsewaves;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Logger;

import umg.core.common.binary.LittleEndian;
import umg.core.common.parser.BinaryObject;
import umg.core.common.string.StringHelper;

/**
 * Pulse Descriptor is a record of VLR that specifies the recording parameters that were in place
 * during the acquisition of PulseWaves file. It is followed by a table of sampling descriptors.
 *
 */
public class PulseDescriptor extends BinaryObject {

    static Logger LOGGER = Logger.getLogger(PulseDescriptor.class);
    SamplingDescriptor[] samplingDescriptors;
    /**
     * Bytes consumed by the last parse(byte[]), header plus sampling table; 0 until then.
     */
    int recordLength;

    @Override
    public void parse(byte[] rawBytes) {
        // Starts at 0, so rawBytes must begin with the descriptor header.
        MutableLong cursor = new MutableLong(0);

        // Calls BinaryObject's cursor overload directly; the parse(byte[], MutableLong) override
        // in this class throws and is never reached from here.
        super.parse(rawBytes, cursor);

        // parse table of SamplingDescriptors
        int noSamplings = readNumberOfSamplings();
        // A sampling count of 0 gives an empty table, and recordLength is then just what the
        // header parse moved the cursor by.
        samplingDescriptors = new SamplingDescriptor[noSamplings];

        for (int samplingIdx = 0; samplingIdx < noSamplings; samplingIdx++) {
            samplingDescriptors[samplingIdx] = new SamplingDescriptor();
            samplingDescriptors[samplingIdx].parse(rawBytes, cursor);
        }

        recordLength = cursor.intValue();
    }

    @Override
    public void write(OutputStream outputStream, MutableLong cursor) {
        super.write(outputStream);

        // Needs a prior parse: samplingDescriptors is null before that, and this line would throw
        // NullPointerException.
        int noSamplings = samplingDescriptors.length;

        for (int samplingIdx = 0; samplingIdx < noSamplings; samplingIdx++) {
            SamplingDescriptor samplingDescriptor = samplingDescriptors[samplingIdx];
            samplingDescriptor.write(outputStream, cursor);
        }
    }

    @Override
    public void parse(InputStream inputStream, MutableLong cursor) {
        throw new UnsupportedOperationException("Table can be parsed only from byte array. Use parse(byte[]) instead.");
    }

    @Override
    public void parse(byte[] rawBytes, MutableLong cursor) {
        throw new UnsupportedOperationException("Cannot track cursor. Use parse(byte[]) instead.");
    }

    public static final String[] LABEL = {
        "size",
        "reserved",
        "opticalCenterToAnchorPoint",
        "numberOfExtraWaveBytes",
        "numberOfSamplings",
        "sampleUnits",
        "compression",
        "scannerIndex",
        "description"
    };

    public PulseDescriptor() {
        super(new byte[][]{
            new byte[4],
            new byte[4],
            new byte[4],
            new byte[2],
            new byte[2],
            new byte[4],
            new byte[4],
            new byte[4],
            new byte[64]});
    }

    @Override
    public int getRecordLength() {
        return recordLength;
    }

    public long readSize() {
        return LittleEndian.getULong4(data[ 0]);
    }

    public long readReserved() {
        return LittleEndian.getULong4(data[ 1]);
    }

    public long readOpticalCenterToAnchorPoint() {
        return LittleEndian.getLong4(data[ 2]);
    }

    public int readNumberOfExtraWaveBytes() {
        return LittleEndian.getUShort2(data[ 3]);
    }

    public int readNumberOfSamplings() {
        return LittleEndian.getUShort2(data[ 4]);
    }

    public float readSampleUnits() {
        return LittleEndian.getFloat(data[ 5]);
    }

    public long readCompression() {
        return LittleEndian.getULong4(data[6]);
    }

    public long readScannerIndex() {
        return LittleEndian.getULong4(data[7]);
    }

    public String readDescription() {
        return LittleEndian.getCharString(data[8]);
    }

    public SamplingDescriptor[] readSamplingDescriptors() {
        return samplingDescriptors;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        builder.append(StringHelper.createAlignedKeyValues(Constants.PRINT_KEY_LENGTH, Constants.DELIMITER, new String[]{
            LABEL[i++], String.format("%d", readSize()),
            LABEL[i++], String.format("%d", readReserved()),
            LABEL[i++], String.format("%d", readOpticalCenterToAnchorPoint()),
            LABEL[i++], String.format("%d", readNumberOfExtraWaveBytes()),
            LABEL[i++], String.format("%d", readNumberOfSamplings()),
            LABEL[i++], String.format("%.3f", readSampleUnits()),
            LABEL[i++], String.format("%d", readCompression()),
            LABEL[i++], String.format("%d", readScannerIndex()),
            LABEL[i++], String.format("%s", readDescription()),}));

        // Prints each sampling descriptor under a numbered heading starting at #0; like write,
        // this needs a prior parse.
        for (int samplingIdx = 0; samplingIdx < samplingDescriptors.length; samplingIdx++) {
            builder.append(String.format("\nSampling descriptor #%d\n", samplingIdx)).append(samplingDescriptors[samplingIdx]);
        }
        return builder.toString();
    }

    public byte[] toBinary() {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream os = new DataOutputStream(baos);
            MutableLong cursor = new MutableLong(0);

            // DataOutputStream.writeInt writes big-endian, unlike the little-endian fields that
            // follow, so fromBinary must read the prefix back with readInt; the cursor is advanced
            // by 4 to account for it.
            os.writeInt(recordLength);
            cursor.add(4);

            this.write(os, cursor);
            return baos.toByteArray();
        } catch (IOException ex) {
            LOGGER.error(ex, ex);
        }

        // Reached only when writing throws, in which case callers get null instead of an
        // exception.
        return null;
    }

    public void fromBinary(byte[] data) {
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            DataInputStream is = new DataInputStream(bais);

            // The big-endian length written by toBinary; it decides how many bytes after the
            // prefix are handed to parse.
            int recordLength = is.readInt();

            byte[] buffer = new byte[recordLength];

            is.read(buffer);
            // Goes through the single-argument parse, so the cursor restarts at 0 in the buffer
            // and recordLength is recomputed from the parsed content.
            this.parse(buffer);
            is.close();
        } catch (IOException ex) {
            LOGGER.error(ex, ex);
        }
    }

    public SamplingDescriptor getSamplingDescriptor(int samplingDescriptorIdx) {
        // The index must be in 0 to numberOfSamplings minus 1, or the array access throws.
        return samplingDescriptors[samplingDescriptorIdx];
    }
}
