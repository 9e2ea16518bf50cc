/*
 * Wraps one fixed-layout pulse record and decodes it into a timestamp, a wave offset, quantized
 * anchor and target coordinates, sample indices, packed PRESM bits, intensity and classification.
 * BinaryObject holds the record as an array of little-endian byte fields. Subclasses supply the
 * field sizes through the constructor and provide the CSV output, while the accessors here read
 * data[0] to data[12] by index, so every subclass must keep that order. The byte-array parse and
 * the sized stream parse keep any bytes past the fixed fields in extraBytes, and write appends
 * them again after the fixed fields.
 */
package umg.core.lidar.pulsewaves;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.util.Arrays;

import org.apache.commons.csv.CSVPrinter;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Logger;

import umg.core.common.binary.LittleEndian;
import umg.core.common.math.MathHelper;
import umg.core.common.parser.BinaryObject;
import umg.core.common.quantizer.Quantizer;
import umg.core.geom3d.Line;
import umg.core.geom3d.Point;

public abstract class PulseRecord extends BinaryObject {

	static Logger LOGGER = Logger.getLogger(PulseRecord.class);
	/**
	 * Trailing bytes past the fixed fields; null, or empty after a sized stream parse, when there
	 * are none, and written back unchanged after the fixed fields.
	 */
	byte[] extraBytes;

	/**
	 * Factory keyed by record type: type 0 builds a PulseRecordType0, and any other value is
	 * logged with an exception attached but not thrown, so callers get null and must check for it.
	 */
	public static PulseRecord createPulseRecord(int pulseRecordType) {
		switch (pulseRecordType) {
		case 0:
			return new PulseRecordType0();
		default:
			LOGGER.error("No current support for pulse record type #" + pulseRecordType, new UnsupportedOperationException("No current support for pulse record type #" + pulseRecordType));
			return null;
		}
	}

	public PulseRecord(byte[][] data) {
		super(data);
	}

	@Override
	public void parse(byte[] rawBytes) {
		super.parse(rawBytes);
		// Copies only when the buffer is longer than the fixed fields; otherwise extraBytes keeps
		// whatever it held before.
		if (rawBytes.length > getRecordLength()) {
			extraBytes = Arrays.copyOfRange(rawBytes, getRecordLength(), rawBytes.length);
		}
	}

	public void parse(InputStream inputStream, MutableLong cursor, long pulseSize) {
		super.parse(inputStream, cursor);
		// pulseSize is the full byte size of one pulse, so for example 56 with a record length of
		// 48 leaves 8 extra bytes to read here.
		int noRemainingBytes = (int) (pulseSize - getRecordLength());
		extraBytes = new byte[noRemainingBytes];
		try {
			// The superclass parse has already advanced the cursor for the fixed fields, so only
			// the extra bytes are added here.
			if (noRemainingBytes > 0) {
				IOUtils.readFully(inputStream, extraBytes);
				cursor.add(extraBytes.length);
			}
		} catch (IOException ex) {
			LOGGER.error(ex, ex);
		}
	}

	@Override
	public void parse(InputStream inputStream, MutableLong cursor) {
		super.parse(inputStream, cursor);
	}

	@Override
	public void write(OutputStream outputStream, MutableLong cursor) {
		try {
			super.write(outputStream, cursor);
			// Appended after the fixed fields so the output has the layout parse expects, and the
			// cursor grows by the same count.
			if (extraBytes != null) {
				outputStream.write(extraBytes);
				cursor.add(extraBytes.length);
			}
		} catch (IOException ex) {
			LOGGER.error(ex, ex);
			// Wrapped unchecked so the caller of write sees the failure after it is logged.
			throw new UncheckedIOException(ex);
		}
	}

	public BigInteger readGPSTimestamp() {
		return LittleEndian.getULongLong8(data[0]);
	}

	public BigInteger readOffsetToWaves() {
		return LittleEndian.getULongLong8(data[1]);
	}

	public void writeOffsetToWaves(BigInteger offsetToWaves) {
		this.data[1] = LittleEndian.putULongLong8(offsetToWaves);
	}

	public long readAnchorX() {
		return LittleEndian.getLong4(data[2]);
	}

	public long readAnchorY() {
		return LittleEndian.getLong4(data[3]);
	}

	public long readAnchorZ() {
		return LittleEndian.getLong4(data[4]);
	}

	public long[] readAnchorGrid() {
		return new long[]{readAnchorX(), readAnchorY(), readAnchorZ()};
	}

	/**
	 * Converts grid integers to real coordinates per axis as grid * scale + offset; for example
	 * grid 100, scale 0.01 and offset 5 give 6.0. scale and offset need at least three entries.
	 */
	public double[] readAnchor(double[] scale, double[] offset) {
		double[] anchor = new double[3];
		long[] anchorGrid = readAnchorGrid();
		for (int i = 0; i < 3; i++) {
			anchor[i] = anchorGrid[i] * scale[i] + offset[i];
		}
		return anchor;
	}

	public double[] readTarget(double[] scale, double[] offset) {
		double[] target = new double[3];
		long[] targetGrid = readTargetGrid();
		for (int i = 0; i < 3; i++) {
			target[i] = targetGrid[i] * scale[i] + offset[i];
		}
		return target;
	}

	public long readTargetX() {
		return LittleEndian.getLong4(data[5]);
	}

	public long readTargetY() {
		return LittleEndian.getLong4(data[6]);
	}

	public long readTargetZ() {
		return LittleEndian.getLong4(data[7]);
	}

	public long[] readTargetGrid() {
		return new long[]{readTargetX(), readTargetY(), readTargetZ()};
	}

	public short readFirstReturningSample() {
		return LittleEndian.getShort2(data[8]);
	}

	public short readLastReturningSample() {
		return LittleEndian.getShort2(data[9]);
	}

	/**
	 * Builds the segment between the first and last returning samples by splitting the
	 * anchor-to-target vector into 1000 steps and moving from the anchor by that step times each
	 * sample index. The parameters come in the order offset, scale, the reverse of readAnchor.
	 */
	public Line readPulseGeom(double[] offset, double[] scale) {
		long[] anchorGrid = readAnchorGrid();
		long[] targetGrid = readTargetGrid();
		double[] anchor = Quantizer.gridToReal(anchorGrid, offset, scale);
		double[] target = Quantizer.gridToReal(targetGrid, offset, scale);
		// For example, an anchor at (0,0,0) and a target at (3,0,0) give a step of 0.003 per
		// sample, so sample 200 lands at 0.6.
		double[] d = MathHelper.divide(MathHelper.subtract(target, anchor), 1000.0);
		Point firstPoint = new Point(MathHelper.add(anchor, MathHelper.multiply(d, readFirstReturningSample())));
		Point lastPoint = new Point(MathHelper.add(anchor, MathHelper.multiply(d, readLastReturningSample())));
		return new Line(firstPoint, lastPoint);
	}

	/**
	 * The two-byte field at index 10 packs the pulse descriptor index, reserved bits, scan
	 * direction, edge-of-scan-line flag and mirror facet, and PRESM decodes each of them.
	 */
	public PRESM readPRESM() {
		return new PRESM(data[10]);
	}

	public int readPulseDescriptorIndex() {
		return PRESM.readPulseDescriptorIndex(data[10]);
	}

	public byte readReserved() {
		return PRESM.readReserved(data[10]);
	}

	public boolean readScanDirection() {
		return PRESM.readScanDirection(data[10]);
	}

	public boolean readEdgeOfScanLine() {
		return PRESM.readEdgeOfScanLine(data[10]);
	}

	public byte readMirrorFacet() {
		return PRESM.readMirrorFacet(data[10]);
	}

	public short readIntensity() {
		// Unsigned bytes are widened so that values 128 to 255 stay positive.
		return LittleEndian.getUChar1(data[11]);
	}

	public int readClassification() {
		return LittleEndian.getUChar1(data[12]);
	}

	public abstract Object[] getCSVHeader();

	public abstract void write(CSVPrinter printer);

	/**
	 * Requantizes the anchor and target coordinates (fields 2 to 7) in place from one scale and
	 * offset to another; all other fields, including the sample indices, stay as they are.
	 */
	public void modifyScaleOffset(double[] currentScale, double[] currentOffset, double[] newScale, double[] newOffset) {
		byte[][] anchor = {data[2], data[3], data[4]};
		byte[][] target = {data[5], data[6], data[7]};
		byte[][] newAnchor = Quantizer.modifyScaleOffset(anchor, currentScale, currentOffset, newScale, newOffset);
		byte[][] newTarget = Quantizer.modifyScaleOffset(target, currentScale, currentOffset, newScale, newOffset);
		for (int i = 0; i < 3; i++) {
			data[i + 2] = newAnchor[i];
		}
		for (int i = 0; i < 3; i++) {
			data[i + 5] = newTarget[i];
		}
	}

	/**
	 * Real displacement per axis for one sample step, (target - anchor) * scale / 1000; for
	 * example a grid difference of 2000 with scale 0.001 gives 0.002. The offset cancels in the
	 * difference, so it is not a parameter.
	 */
	public double[] getIncrementVector(double[] scale) {
		double[] d = new double[3];
		long[] anchorGrid = readAnchorGrid();
		long[] targetGrid = readTargetGrid();
		for (int i = 0; i < 3; i++) {
			d[i] = (targetGrid[i] - anchorGrid[i]) * scale[i] / 1E3;
		}
		return d;
	}
}
