/*
 * Type 0 pulse record: thirteen fixed little-endian fields totalling 48 bytes, named in LABEL in
 * storage order, with an aligned text form and a CSV row of their decoded values.
 */
package umg.core.lidar.pulsewaves;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.csv.CSVPrinter;

import umg.core.common.string.StringHelper;

public class PulseRecordType0 extends PulseRecord {

	/**
	 * Field names in storage order; index 10 is the packed PRESM field, which the text and CSV
	 * output replace with the five PRESM.LABEL entries.
	 */
	public static final String[] LABEL = {"gPSTimestamp", "offsetToWaves", "anchorX", "anchorY", "anchorZ", "targetX", "targetY", "targetZ", "firstReturningSample", "lastReturningSample", "presm", "intensity", "classification"};

	public PulseRecordType0() {
		// Sizes must match the indices the PulseRecord accessors read: two 8-byte values, six
		// 4-byte coordinates, two 2-byte sample indices, the 2-byte PRESM field and two single
		// bytes.
		super(new byte[][]{new byte[8], new byte[8], new byte[4], new byte[4], new byte[4], new byte[4], new byte[4], new byte[4], new byte[2], new byte[2], new byte[2], new byte[1], new byte[1]});
	}

	@Override
	public String toString() {
		// After the ten plain fields i is 10, and the later ++i pre-increments it to 11 and then
		// 12, so LABEL[10] is skipped because the PRESM values print under their own labels.
		int i = 0;
		return StringHelper.createAlignedKeyValues(Constants.PRINT_KEY_LENGTH, Constants.DELIMITER, new String[]{
			LABEL[i++], String.format("%d", readGPSTimestamp()),
			LABEL[i++], String.format("%d", readOffsetToWaves()),
			LABEL[i++], String.format("%d", readAnchorX()),
			LABEL[i++], String.format("%d", readAnchorY()),
			LABEL[i++], String.format("%d", readAnchorZ()),
			LABEL[i++], String.format("%d", readTargetX()),
			LABEL[i++], String.format("%d", readTargetY()),
			LABEL[i++], String.format("%d", readTargetZ()),
			LABEL[i++], String.format("%d", readFirstReturningSample()),
			LABEL[i++], String.format("%d", readLastReturningSample()),
			PRESM.LABEL[0], String.format("%d", readPRESM().readPulseDescriptorIndex()),
			PRESM.LABEL[1], String.format("%d", readPRESM().readReserved()),
			PRESM.LABEL[2], String.format("%s", readPRESM().readEdgeOfScanLine() ? "true" : "false"),
			PRESM.LABEL[3], String.format("%s", readPRESM().readScanDirection() ? "+" : "-"),
			PRESM.LABEL[4], String.format("%d", readPRESM().readMirrorFacet()),
			LABEL[++i], String.format("%d", readIntensity()),
			LABEL[++i], String.format("%d", readClassification())
		});
	}

	@Override
	public Object[] getCSVHeader() {
		// Seventeen columns in the same order as the values write adds, so header and rows line
		// up.
		return new String[]{LABEL[0], LABEL[1], LABEL[2], LABEL[3], LABEL[4], LABEL[5], LABEL[6], LABEL[7], LABEL[8], LABEL[9], PRESM.LABEL[0], PRESM.LABEL[1], PRESM.LABEL[2], PRESM.LABEL[3], PRESM.LABEL[4], LABEL[11], LABEL[12]};
	}

	@Override
	public void write(CSVPrinter printer) {
		// An IOException from the printer is logged, not rethrown, and that record is not written.
		try {
			List<Object> record = new LinkedList<>();
			record.add(readGPSTimestamp());
			record.add(readOffsetToWaves());
			record.add(readAnchorX());
			record.add(readAnchorY());
			record.add(readAnchorZ());
			record.add(readTargetX());
			record.add(readTargetY());
			record.add(readTargetZ());
			record.add(readFirstReturningSample());
			record.add(readLastReturningSample());
			// Each readPRESM call builds a new PRESM wrapper over field 10, once for each of these
			// five values.
			record.add(readPRESM().readPulseDescriptorIndex());
			record.add(readPRESM().readReserved());
			record.add(readPRESM().readEdgeOfScanLine());
			record.add(readPRESM().readScanDirection());
			record.add(readPRESM().readMirrorFacet());
			record.add(readIntensity());
			record.add(readClassification());
			printer.printRecord(record);
		} catch (IOException ex) {
			LOGGER.error(ex, ex);
		}
	}
}
