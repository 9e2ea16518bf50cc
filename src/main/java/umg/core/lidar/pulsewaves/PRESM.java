/*
 * Decodes a two-byte packed pulse record: byte 0 is an unsigned index and byte 1 carries four bit
 * fields, with each instance method delegating to a static twin that works on any array without
 * wrapping it.
 */
package umg.core.lidar.pulsewaves;

import umg.core.common.string.StringHelper;

/**
 * Packed pulse fields: descriptor index, edge of scan line, scan direction and mirror facet.
 *
 */
public class PRESM {

    public static final String[] LABEL = {"pulseDescriptorIndex",
        "reserved",
        "edgeOfScanLine",
        "scanDirection",
        "mirrorFacet"};

    byte[] presm;

    public PRESM(byte[] presm) {
        // Keeps the caller's array rather than a copy, so later changes to it show in every read;
        // the readers index byte 1, so the array needs at least two bytes.
        this.presm = presm;
    }

    public int readPulseDescriptorIndex() {
        return readPulseDescriptorIndex(presm);
    }

    public static int readPulseDescriptorIndex(byte[] presm) {
        // Masking with 0xff turns the signed byte into 0..255, so 0xC8 reads as 200 rather than
        // -56.
        return presm[0] & 0xff;
    }

    // lower 4 bits of the second byte
    public byte readReserved() {
        return readReserved(presm);
    }

    public static byte readReserved(byte[] presm) {
        return (byte) (presm[1] & 0x0f);
    }

    public boolean readEdgeOfScanLine() {
        return readEdgeOfScanLine(presm);
    }

    public static boolean readEdgeOfScanLine(byte[] presm) {
        return ((presm[1] >> 4) & 0x01) == 1;
    }

    public boolean readScanDirection() {
        return readScanDirection(presm);
    }

    public static boolean readScanDirection(byte[] presm) {
        return ((presm[1] >> 5) & 0x01) == 1;
    }

    public byte readMirrorFacet() {
        return readMirrorFacet(presm);
    }

    public static byte readMirrorFacet(byte[] presm) {
        // The shift is arithmetic on a sign-extended byte, so the 0x03 mask is what keeps only
        // bits 6 and 7: 0xD0 shifts to -1 and masks to 3.
        return (byte) ((presm[1] >> 6) & 0x03);
    }

    @Override
    public String toString() {
        int i = 0;
        return StringHelper.createAlignedKeyValues(Constants.PRINT_KEY_LENGTH, Constants.DELIMITER,
                new String[]{LABEL[i++], String.format("%d", readPulseDescriptorIndex()),
                    LABEL[i++], String.format("%d", readReserved()),
                    LABEL[i++], String.format("%s", readEdgeOfScanLine() ? "true" : "false"),
                    LABEL[i++], String.format("%s", readScanDirection() ? "1" : "0"),
                    LABEL[i++], String.format("%d", readMirrorFacet()),});
    }
}
