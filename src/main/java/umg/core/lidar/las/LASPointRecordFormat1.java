/*
 * Lays out a point record as the format 0 fields followed by an 8-byte GPS timestamp at array
 * position 9, which is the slot the parent's timestamp accessors use. The parent's Builder builds
 * only this format. The text views read every field back through the inherited accessors.
 */
package umg.core.lidar.las;

import java.util.Locale;

import org.apache.log4j.Logger;

import umg.core.common.string.StringHelper;

/**
 * LAS Point Record - Format 1
 */
public class LASPointRecordFormat1 extends LASPointRecord0To5 {

	static Logger LOGGER = Logger.getLogger(LASPointRecordFormat1.class);
	/**
	 * toString and csvHeader consume these nine labels in order, and gpsTimestamp comes last,
	 * matching its position in the layout.
	 */
	public static final String[] LABEL = new String[] {
		"X", "Y", "Z", "intensity", "classification", "scanAngleRank", "userData", "pointSourceID",
		"gpsTimestamp"
	};

	/**
	 * Default constructor
	 */
	public LASPointRecordFormat1() {

		// Positions 0 to 8 match format 0, and the timestamp at 9 brings the layout to 28 bytes.
		super(new byte[][] {
			new byte[4],	// X
			new byte[4],	// Y
			new byte[4],	// Z
			new byte[2],	// Intensity
			new byte[1],	// (Return Number, Number of Returns, Scan Direction Flag, Edge Of Flight Line)
			new byte[1],	// Classification
			new byte[1],	// Scan angle rank
			new byte[1],	// User data
			new byte[2],	// Point source ID
			new byte[8]		// GPS timestamp
		});

	}

	@Override
	public String toString() {

		// Only LABEL entries advance the counter, so the four return-byte pairs slot in without
		// shifting classification from LABEL[4].
		int i = 0;
		return StringHelper.createAlignedKeyValues(
				35,
				" ",
				new String[] {
				LABEL[i++],
				String.format("%d", readX()),
				LABEL[i++],
				String.format("%d", readY()),
				LABEL[i++],
				String.format("%d", readZ()),
				LABEL[i++],
				String.format("%d", readIntensity()),

				RNDE0To5.LABEL[0],
				String.format("%d", readReturnNumber()),
				RNDE0To5.LABEL[1],
				String.format("%d", readNumberOfReturns()),
				RNDE0To5.LABEL[2],
				String.format("%s", readScanDirectionFlag() ? "1" : "0"),
				RNDE0To5.LABEL[3],
				String.format("%s", readEdgeOfFlightLine() ? "1" : "0"),

				LABEL[i++],
				String.format("%s", readClassification()),
				LABEL[i++],
				String.format("%d", readScanAngle()),
				LABEL[i++],
				String.format("%d", readUserData()),
				LABEL[i++],
				String.format("%d", readPointSourceID()),
				LABEL[i++],
				String.format("%.6f", readGPSTimestamp())
				});

	}

	@Override
	public String toCSVRecord() {

		// The timestamp is formatted with Locale.US so that its decimal separator is always a
		// period and cannot clash with the commas. It is printed with six decimals, so 12.5
		// becomes 12.500000.
		return String.format("%d,", readIntensity())
				+ String.format("%d,", readReturnNumber())
				+ String.format("%d,", readNumberOfReturns())
				+ String.format("%s,", readScanDirectionFlag() ? "1" : "0")
				+ String.format("%s,", readEdgeOfFlightLine() ? "1" : "0")
				+ String.format("%s,", readClassification())
				+ String.format("%d,", readScanAngle())
				+ String.format("%d,", readUserData())
				+ String.format("%d,", readPointSourceID())
				+ String.format(Locale.US, "%.6f\n", readGPSTimestamp());

	}

	@Override
	public String csvHeader() {

		// Gives thirteen names: all nine LABEL entries, with the four return-byte labels between
		// intensity and classification.
		int i = 0;
		return LABEL[i++] + ","
				+ LABEL[i++] + ","
				+ LABEL[i++] + ","
				+ LABEL[i++] + ","
				+ RNDE0To5.LABEL[0] + ","
				+ RNDE0To5.LABEL[1] + ","
				+ RNDE0To5.LABEL[2] + ","
				+ RNDE0To5.LABEL[3] + ","
				+ LABEL[i++] + ","
				+ LABEL[i++] + ","
				+ LABEL[i++] + ","
				+ LABEL[i++] + ","
				+ LABEL[i++] + "\n";

	}

}
