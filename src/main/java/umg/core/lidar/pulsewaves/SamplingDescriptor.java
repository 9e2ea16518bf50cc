/*
 * Decodes a fixed 104-byte sampling descriptor of seventeen little-endian fields. Sampling reads
 * it to learn whether the segment count is fixed or stored per sampling, and passes it on to each
 * Segment.
 */
package umg.core.lidar.pulsewaves;

import org.apache.log4j.Logger;

import umg.core.common.binary.LittleEndian;
import umg.core.common.parser.BinaryObject;
import umg.core.common.string.StringHelper;

public class SamplingDescriptor extends BinaryObject {

	static Logger LOGGER = Logger.getLogger(SamplingDescriptor.class);
	/**
	 * Names in the order of data and of the toString output.
	 */
	public static final String[] LABEL = {"size", "reserved", "type", "channel", "unused", "bitsForDurationFromAnchor", "scaleForDurationFromAnchor", "offsetForDurationFromAnchor", "bitsForNumberOfSegments", "bitsForNumberOfSamples", "numberOfSegments", "numberOfSamples", "bitsPerSample", "lookupTableIndex", "sampleUnits", "compression", "description"};

	public SamplingDescriptor() {
		// Field sizes in storage order; the accessors read by index, so changing a size or the
		// order shifts every later accessor.
		super(new byte[][]{new byte[4], new byte[4], new byte[1], new byte[1], new byte[1], new byte[1], new byte[4], new byte[4], new byte[1], new byte[1], new byte[2], new byte[4], new byte[2], new byte[2], new byte[4], new byte[4], new byte[64]});
	}

	public long readSize() {
		return LittleEndian.getULong4(data[0]);
	}

	public long readReserved() {
		return LittleEndian.getULong4(data[1]);
	}

	/**
	 * Unsigned fields are widened one step so their full range fits: one byte to short, two bytes
	 * to int and four bytes to long.
	 */
	public short readType() {
		return LittleEndian.getUChar1(data[2]);
	}

	public short readChannel() {
		return LittleEndian.getUChar1(data[3]);
	}

	public short readUnused() {
		return LittleEndian.getUChar1(data[4]);
	}

	public short readBitsForDurationFromAnchor() {
		return LittleEndian.getUChar1(data[5]);
	}

	/**
	 * Scale and offset are 4-byte floats, printed with three decimals by toString.
	 */
	public float readScaleForDurationFromAnchor() {
		return LittleEndian.getFloat(data[6]);
	}

	public float readOffsetForDurationFromAnchor() {
		return LittleEndian.getFloat(data[7]);
	}

	/**
	 * Zero means the segment count is fixed by readNumberOfSegments; a non-zero value is the bit
	 * width of a count field that Sampling reads from the data instead.
	 */
	public short readBitsForNumberOfSegments() {
		return LittleEndian.getUChar1(data[8]);
	}

	public short readBitsForNumberOfSamples() {
		return LittleEndian.getUChar1(data[9]);
	}

	public int readNumberOfSegments() {
		return LittleEndian.getUShort2(data[10]);
	}

	public long readNumberOfSamples() {
		return LittleEndian.getULong4(data[11]);
	}

	public int readBitsPerSample() {
		return LittleEndian.getUShort2(data[12]);
	}

	public int readLookupTableIndex() {
		return LittleEndian.getUShort2(data[13]);
	}

	public float readSampleUnits() {
		return LittleEndian.getFloat(data[14]);
	}

	public long readCompression() {
		return LittleEndian.getULong4(data[15]);
	}

	/**
	 * The last field, 64 bytes, decoded as a character string.
	 */
	public String readDescription() {
		return LittleEndian.getCharString(data[16]);
	}

	@Override
	public String toString() {
		int i = 0;
		// Builds alternating label and value entries, with i advancing once per pair so each value
		// sits beside its LABEL entry.
		return StringHelper.createAlignedKeyValues(Constants.PRINT_KEY_LENGTH, Constants.DELIMITER, new String[]{
			LABEL[i++], String.format("%d", readSize()),
			LABEL[i++], String.format("%d", readReserved()),
			LABEL[i++], String.format("%d", readType()),
			LABEL[i++], String.format("%d", readChannel()),
			LABEL[i++], String.format("%d", readUnused()),
			LABEL[i++], String.format("%d", readBitsForDurationFromAnchor()),
			LABEL[i++], String.format("%.3f", readScaleForDurationFromAnchor()),
			LABEL[i++], String.format("%.3f", readOffsetForDurationFromAnchor()),
			LABEL[i++], String.format("%d", readBitsForNumberOfSegments()),
			LABEL[i++], String.format("%d", readBitsForNumberOfSamples()),
			LABEL[i++], String.format("%d", readNumberOfSegments()),
			LABEL[i++], String.format("%d", readNumberOfSamples()),
			LABEL[i++], String.format("%d", readBitsPerSample()),
			LABEL[i++], String.format("%d", readLookupTableIndex()),
			LABEL[i++], String.format("%.3f", readSampleUnits()),
			LABEL[i++], String.format("%d", readCompression()),
			LABEL[i++], String.format("%s", readDescription())
		});
	}
}
