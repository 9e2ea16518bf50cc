/*
 * Packs and unpacks the one-byte return/flag field of the older point formats. Bits 0–2 hold the
 * return number, bits 3–5 the number of returns, bit 6 the scan direction and bit 7 the edge of
 * flight line. Instances either wrap an existing array or build a fresh one-byte array from the
 * four values. Each instance reader delegates to a static twin that works on raw bytes.
 * Classification flags and the scanner channel are not in this byte, so those readers throw.
 */
package umg.core.lidar.las;

import java.util.List;

import umg.core.common.string.StringHelper;

public class RNDE0To5 extends PointBitField {

    final static String[] LABEL = new String[]{"returnNumber",
        "numberOfReturns",
        "scanDirection",
        "EdgeOfFlightLine"};

    public RNDE0To5(byte[] data) {
        this.data = data;
    }

    @Override
    public byte readReturnNumber() {
        return RNDE0To5.readReturnNumber(data);
    }

    /**
     * The inputs are ORed in without masking, so each count must lie in the range 0–7 to stay
     * inside its own three bits.
     */
    public RNDE0To5(byte returnNumber,
            byte numberOfReturns,
            boolean scanDirectionFlag,
            boolean edgeOfFlightLine) {

        data = new byte[]{0};

        int result = 0;

        // bits 0-2: return number, bits 3-5: number of returns
        result |= returnNumber;
        result |= (numberOfReturns << 3);
        if (scanDirectionFlag) {
            result |= (1 << 6);
        }
        if (edgeOfFlightLine) {
            result |= (1 << 7);
        }

        // Values of 128 and above become negative bytes when cast. The readers still work, because
        // they mask after shifting.
        data[0] = (byte) result;
    }

    public static byte readReturnNumber(byte[] data) {
        return (byte) (data[0] & 7); // bits 0-2
    }

    @Override
    public byte readNumberOfReturns() {
        return RNDE0To5.readNumberOfReturns(data);
    }

    public static byte readNumberOfReturns(byte[] data) {
        return (byte) ((data[0] >> 3) & 7);
    }

    @Override
    public boolean readScanDirection() {
        return RNDE0To5.readScanDirection(data);
    }

    public static boolean readScanDirection(byte[] data) {
        return ((data[0] >> 6) & 1) == 1;
    }

    @Override
    public boolean readEdgeOfFlightLine() {
        return RNDE0To5.readEdgeOfFlightLine(data);
    }

    public static boolean readEdgeOfFlightLine(byte[] data) {
        return ((data[0] >> 7) & 1) == 1;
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
            String.format("%s", readScanDirection() ? "1" : "0"),
            LABEL[i++],
            String.format("%s", readEdgeOfFlightLine() ? "1" : "0")
        });
    }

    @Override
    public List<Classification.ClassificationFlag> readClassificationFlags() {
        throw new UnsupportedOperationException("Classifcation flags are in the classification byte prior to LAS v1.4.");
    }

    @Override
    public byte readScannerChannel() {
        throw new UnsupportedOperationException("No scanner channel prior to LAS v1.4.");
    }

    /**
     * Worked example of the packing: 1 | (5 << 3) | (1 << 6) gives 1 + 40 + 64 = 105 (0x69), which
     * decodes back to 1, 5, true and false.
     */
    public static void main(String[] args) {

        byte returnNumber = 1;
        byte numberOfReturns = 5;
        boolean scanDirection = true;
        boolean edgeOfFlightLine = false;

        RNDE0To5 rnde = new RNDE0To5(returnNumber, numberOfReturns, scanDirection, edgeOfFlightLine);

        System.out.printf("rn : %d\nnr : %d\ndr : %s\nef : %s\n", rnde.readReturnNumber(),
                rnde.readNumberOfReturns(),
                rnde.readScanDirection(),
                rnde.readEdgeOfFlightLine());

    }

}
