/*
 * Decodes the two-byte packed field used by the point records that print through its labels. The
 * low nibble of byte 0 is the return number and its high nibble is the number of returns. In byte
 * 1, bits 0–3 are the classification flags, bits 4–5 the scanner channel, bit 6 the scan direction
 * and bit 7 the edge of flight line. Each instance method delegates to a static twin, so callers
 * holding only the raw bytes can decode without building an object.
 */
package umg.core.lidar.las;

import java.util.LinkedList;
import java.util.List;

import umg.core.common.string.StringHelper;

public class RNCSDE6To10 extends PointBitField {

    final static String[] LABEL = new String[]{"returnNumber",
        "numberOfReturns",
        "classificationFlags",
        "scannerChannel",
        "scanDirection",
        "EdgeOfFlightLine"};

    /**
     * Keeps a reference to the caller's array, not a copy, so later reads reflect any changes made
     * to it.
     */
    public RNCSDE6To10(byte[] data) {
        this.data = data;
    }

    @Override
    public byte readReturnNumber() {
        return RNCSDE6To10.readReturnNumber(data);
    }

    public static byte readReturnNumber(byte[] data) {
        return (byte) (data[0] & 0xF);
    }

    @Override
    public byte readNumberOfReturns() {
        return RNCSDE6To10.readNumberOfReturns(data);
    }

    public static byte readNumberOfReturns(byte[] data) {
        // The & 0xF discards the sign bits that >> spreads from a negative byte. For example, 0x52
        // gives 5 returns, and its low nibble gives return number 2.
        return (byte) ((data[0] >> 4) & 0xF);
    }

    @Override
    public boolean readScanDirection() {
        return RNCSDE6To10.readScanDirection(data);
    }

    public static boolean readScanDirection(byte[] data) {
        return ((data[1] >> 6) & 1) == 1;
    }

    @Override
    public boolean readEdgeOfFlightLine() {
        return RNCSDE6To10.readEdgeOfFlightLine(data);
    }

    public static boolean readEdgeOfFlightLine(byte[] data) {
        return ((data[1] >> 7) & 1) == 1;
    }

    @Override
    public List<Classification.ClassificationFlag> readClassificationFlags() {
        return RNCSDE6To10.readClassificationFlags(data);
    }

    /**
     * Flags are added in fixed bit order, from bit 0 through bit 3, and the result is an empty
     * list when none are set. For example, byte 1 = 0xA5 yields [SYNTHETIC, WITHHELD].
     */
    public static List<Classification.ClassificationFlag> readClassificationFlags(byte[] data) {

        List<Classification.ClassificationFlag> result = new LinkedList<>();

        if (((data[1] >> 0) & 1) == 1) {
            result.add(Classification.ClassificationFlag.SYNTHETIC);
        }
        if (((data[1] >> 1) & 1) == 1) {
            result.add(Classification.ClassificationFlag.KEY_POINT);
        }
        if (((data[1] >> 2) & 1) == 1) {
            result.add(Classification.ClassificationFlag.WITHHELD);
        }
        if (((data[1] >> 3) & 1) == 1) {
            result.add(Classification.ClassificationFlag.OVERLAP);
        }

        return result;
    }

    @Override
    public byte readScannerChannel() {
        return RNCSDE6To10.readScannerChannel(data);
    }

    public static byte readScannerChannel(byte[] data) {
        // Only bits 4–5 survive the & 3, so the channel lies in the range 0–3. For example, 0xA5
        // gives binary 10, which is channel 2.
        return (byte) (((data[1] >> 4) & 3) & 0xF);
    }

    @Override
    public String toString() {
        int i = 0;
        return StringHelper.createAlignedKeyValues(35, " ", new String[]{
            LABEL[i++],
            String.format("%d", readReturnNumber()),
            LABEL[i++],
            String.format("%d", readNumberOfReturns()),
            LABEL[i++],
            String.format("%s", readClassificationFlags().toString()),
            LABEL[i++],
            String.format("%d", readScannerChannel()),
            LABEL[i++],
            String.format("%s", readScanDirection() ? "1" : "0"),
            LABEL[i++],
            String.format("%s", readEdgeOfFlightLine() ? "1" : "0")
        });
    }
}
