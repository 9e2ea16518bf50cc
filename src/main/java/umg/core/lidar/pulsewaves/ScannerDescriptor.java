/*
 * Decodes a fixed 248-byte scanner description of seventeen little-endian fields: size and
 * reserved words, instrument and serial text, optical and scan parameters mostly as floats, and a
 * description. The stream parse and the cursor-tracking array parse both throw and point callers
 * to parse(byte[]), so the whole block has to be in a byte array first. The values are exposed
 * through typed accessors and an aligned key/value toString.
 */
package umg.core.lidar.pulsewaves;

import java.io.InputStream;

import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Logger;

import umg.core.common.binary.LittleEndian;
import umg.core.common.parser.BinaryObject;
import umg.core.common.string.StringHelper;

public class ScannerDescriptor extends BinaryObject {

	static Logger LOGGER = Logger.getLogger(ScannerDescriptor.class);
	public static final String[] LABEL = {"size", "reserved", "instrument", "serial", "waveLength", "outgoingPulseWidth", "scanPattern", "numberOfMirrorFacets", "scanFrequency", "scanAngleMin", "scanAngleMax", "pulseFrequency", "beamDiameterAtExitAperture", "beamDivergence", "minimalRange", "maximalRange", "description"};

	public ScannerDescriptor() {
		// Three 64-byte text fields (instrument, serial, description) and fourteen 4-byte fields;
		// the accessors read by these indices.
		super(new byte[][]{new byte[4], new byte[4], new byte[64], new byte[64], new byte[4], new byte[4], new byte[4], new byte[4], new byte[4], new byte[4], new byte[4], new byte[4], new byte[4], new byte[4], new byte[4], new byte[4], new byte[64]});
	}

	@Override
	public void parse(InputStream inputStream, MutableLong cursor) {
		// Always throws, so this table cannot be filled straight from a stream.
		throw new UnsupportedOperationException("Table can be parsed only from byte array. Use parse(byte[]) instead.");
	}

	@Override
	public void parse(byte[] rawBytes, MutableLong cursor) {
		// Always throws; filling from an array while tracking a cursor is not supported.
		throw new UnsupportedOperationException("Cannot track cursor. Use parse(byte[]) instead.");
	}

	public long readSize() {
		return LittleEndian.getULong4(data[0]);
	}

	public long readReserved() {
		return LittleEndian.getULong4(data[1]);
	}

	/**
	 * Text fields are decoded from fixed 64-byte slots.
	 */
	public String readInstrument() {
		return LittleEndian.getCharString(data[2]);
	}

	public String readSerial() {
		return LittleEndian.getCharString(data[3]);
	}

	/**
	 * Float fields are widened to double on return, while fields 6 and 7 are unsigned four-byte
	 * integers returned as long.
	 */
	public double readWaveLength() {
		return LittleEndian.getFloat(data[4]);
	}

	public double readOutgoingPulseWidth() {
		return LittleEndian.getFloat(data[5]);
	}

	public long readScanPattern() {
		return LittleEndian.getULong4(data[6]);
	}

	public long readNumberOfMirrorFacets() {
		return LittleEndian.getULong4(data[7]);
	}

	public double readScanFrequency() {
		return LittleEndian.getFloat(data[8]);
	}

	/**
	 * The scan angle bounds are two separate floats, min then max.
	 */
	public double readScanAngleMin() {
		return LittleEndian.getFloat(data[9]);
	}

	public double readScanAngleMax() {
		return LittleEndian.getFloat(data[10]);
	}

	public double readPulseFrequency() {
		return LittleEndian.getFloat(data[11]);
	}

	public double readBeamDiameterAtExitAperture() {
		return LittleEndian.getFloat(data[12]);
	}

	public double readBeamDivergence() {
		return LittleEndian.getFloat(data[13]);
	}

	public double readMinimalRange() {
		return LittleEndian.getFloat(data[14]);
	}

	public double readMaximalRange() {
		return LittleEndian.getFloat(data[15]);
	}

	public String readDescription() {
		return LittleEndian.getCharString(data[16]);
	}

	@Override
	public String toString() {
		int i = 0;
		// Integers use %d, floats %.3f and text %s; i steps through LABEL so each label pairs with
		// the value beside it.
		return StringHelper.createAlignedKeyValues(Constants.PRINT_KEY_LENGTH, Constants.DELIMITER, new String[]{
			LABEL[i++], String.format("%d", readSize()),
			LABEL[i++], String.format("%d", readReserved()),
			LABEL[i++], String.format("%s", readInstrument()),
			LABEL[i++], String.format("%s", readSerial()),
			LABEL[i++], String.format("%.3f", readWaveLength()),
			LABEL[i++], String.format("%.3f", readOutgoingPulseWidth()),
			LABEL[i++], String.format("%d", readScanPattern()),
			LABEL[i++], String.format("%d", readNumberOfMirrorFacets()),
			LABEL[i++], String.format("%.3f", readScanFrequency()),
			LABEL[i++], String.format("%.3f", readScanAngleMin()),
			LABEL[i++], String.format("%.3f", readScanAngleMax()),
			LABEL[i++], String.format("%.3f", readPulseFrequency()),
			LABEL[i++], String.format("%.3f", readBeamDiameterAtExitAperture()),
			LABEL[i++], String.format("%.3f", readBeamDivergence()),
			LABEL[i++], String.format("%.3f", readMinimalRange()),
			LABEL[i++], String.format("%.3f", readMaximalRange()),
			LABEL[i++], String.format("%s", readDescription())
		});
	}
}
