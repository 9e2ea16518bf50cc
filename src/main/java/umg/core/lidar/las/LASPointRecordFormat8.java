/*
 * Describes a LAS format 8 point record: the byte layout handed to LASPointRecord6To10 and a
 * labelled text dump of its decoded fields. The constructor sets up one buffer per field, and
 * toString reads each field back through the inherited read methods, pairing each value with a
 * name from LABEL or RNCSDE6To10.LABEL.
 */
package umg.core.lidar.las;

import org.apache.log4j.Logger;

import umg.core.common.string.StringHelper;

public class LASPointRecordFormat8 extends LASPointRecord6To10 {

    static Logger LOGGER = Logger.getLogger(LASPointRecordFormat8.class);

    /**
     * Eleven labels cover fourteen buffers: "rncsde" names the packed two-byte bit field, and
     * "RGBI" names the last four two-byte buffers together.
     */
    public static final String[] LABEL = new String[]{"X",
        "Y",
        "Z",
        "intensity",
        "rncsde",
        "classification",
        "userData",
        "scanAngle",
        "pointSourceID",
        "gpsTime",
        "RGBI"};

    public LASPointRecordFormat8() {

        // Buffers follow the order of LABEL; the sizes sum to 38 bytes (three 4-byte coordinates,
        // eight for the GPS time, four 2-byte colour channels, and the rest).
        super(
                new byte[][]{
                    new byte[4],
                    new byte[4],
                    new byte[4],
                    new byte[2],
                    new byte[2],
                    new byte[1],
                    new byte[1],
                    new byte[2],
                    new byte[2],
                    new byte[8],
                    new byte[2],
                    new byte[2],
                    new byte[2],
                    new byte[2]
                });
    }

    @Override
    public String toString() {

        // i walks LABEL in order: after Z it is 3, the intensity line moves it to 5, so the next
        // read is LABEL[5], "classification".
        int i = 0;

        // Keys and values alternate in one array; the flags print as "1" or "0", GPS time with six
        // decimals, and red, green, blue and NIR share one line.
        return StringHelper.createAlignedKeyValues(35, " ", new String[]{
            LABEL[i++],
            String.format("%d", readX()),
            LABEL[i++],
            String.format("%d", readY()),
            LABEL[i++],
            String.format("%d", readZ()),
            // intensity label; also skips "rncsde", which is shown through the RNCSDE6To10 labels
            LABEL[(i += 2) - 2],
            String.format("%d", readIntensity()),
            RNCSDE6To10.LABEL[0],
            String.format("%d", readReturnNumber()),
            RNCSDE6To10.LABEL[1],
            String.format("%d", readNumberOfReturns()),
            RNCSDE6To10.LABEL[2],
            String.format("%s", readClassificationFlags()),
            RNCSDE6To10.LABEL[3],
            String.format("%d", readScannerChannel()),
            RNCSDE6To10.LABEL[4],
            String.format("%s", readScanDirectionFlag() ? "1" : "0"),
            RNCSDE6To10.LABEL[5],
            String.format("%s", readEdgeOfFlightLine() ? "1" : "0"),
            LABEL[i++],
            String.format("%s", readClassification()),
            LABEL[i++],
            String.format("%d", readUserData()),
            LABEL[i++],
            String.format("%d", readScanAngle()),
            LABEL[i++],
            String.format("%d", readPointSourceID()),
            LABEL[i++],
            String.format("%.6f", readGPSTimestamp()),
            LABEL[i++],
            String.format("%d %d %d %d", readRed(),
            readGreen(),
            readBlue(),
            readNIR())
        });
    }

    @Override
    public String toCSVRecord() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String csvHeader() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
