/*
 * Holds the segments of one waveform sampling and converts them between bytes and objects, driven
 * by a SamplingDescriptor. The segment count comes from the descriptor itself when its
 * bits-for-number-of-segments is zero, and otherwise from a variable-length field read just before
 * the segments. Each Segment then parses or writes itself with the same descriptor and the shared
 * cursor. parse must run before toString or write, because segments is null until then.
 */
package umg.core.lidar.pulsewaves;

import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.lang.mutable.MutableLong;

import umg.core.lidar.pulsewaves.util.PWUtils;

public class Sampling {

	/**
	 * Filled by parse; getSegments returns this array itself, not a copy.
	 */
	Segment[] segments;

	public Segment[] getSegments() {
		return segments;
	}

	/**
	 * Stream variant; the byte-array overload below takes the same steps, reading from the buffer
	 * at the cursor position.
	 */
	public void parse(InputStream inputStream, MutableLong cursor, SamplingDescriptor samplingDescriptor) {
		int noSegments;
		int noBitsForNumberOfSegment = samplingDescriptor.readBitsForNumberOfSegments();
		if (noBitsForNumberOfSegment == 0) {
			noSegments = samplingDescriptor.readNumberOfSegments();
		} else {
			noSegments = PWUtils.parseVariableLengthField(inputStream, cursor, noBitsForNumberOfSegment, true);
		}
		segments = new Segment[noSegments];
		for (int segmentIdx = 0; segmentIdx < noSegments; segmentIdx++) {
			Segment segment = new Segment();
			segment.parse(inputStream, cursor, samplingDescriptor);
			segments[segmentIdx] = segment;
		}
	}

	public void parse(byte[] allWaveBytes, MutableLong cursor, SamplingDescriptor samplingDescriptor) {
		int noSegments;
		int noBitsForNumberOfSegment = samplingDescriptor.readBitsForNumberOfSegments();
		if (noBitsForNumberOfSegment == 0) {
			noSegments = samplingDescriptor.readNumberOfSegments();
		} else {
			noSegments = PWUtils.parseVariableLengthField(allWaveBytes, cursor, noBitsForNumberOfSegment, true);
		}
		segments = new Segment[noSegments];
		for (int segmentIdx = 0; segmentIdx < noSegments; segmentIdx++) {
			Segment segment = new Segment();
			segment.parse(allWaveBytes, cursor, samplingDescriptor);
			segments[segmentIdx] = segment;
		}
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		for (int segmentIdx = 0; segmentIdx < segments.length; segmentIdx++) {
			builder.append(String.format("   Segment #%d\n", segmentIdx));
			builder.append(segments[segmentIdx].toString());
		}
		return builder.toString();
	}

	void write(OutputStream outputStream, MutableLong cursor, SamplingDescriptor samplingDescriptor) {
		int noBitsForNumberOfSegment = samplingDescriptor.readBitsForNumberOfSegments();
		int noSegments = segments.length;
		// With a zero bit width the count is not stored, so a reader uses the descriptor's fixed
		// number and the segment array length must equal it to read back the same.
		if (noBitsForNumberOfSegment != 0) {
			PWUtils.writeVariableLengthField(noSegments, outputStream, cursor, noBitsForNumberOfSegment, true);
		}
		for (int segmentIdx = 0; segmentIdx < noSegments; segmentIdx++) {
			Segment segment = segments[segmentIdx];
			segment.write(outputStream, cursor, samplingDescriptor);
		}
	}
}
