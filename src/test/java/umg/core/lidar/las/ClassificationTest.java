/*
 * Pins the decoding of point classes for the two LAS classification layouts. Formats 0 to 5 mask
 * the byte to bits 0 to 4 and look the value up in a 13-entry table, so flag bits never change the
 * class. Formats 6 to 10 use the whole byte with a larger table, where 64 and above, including
 * values with bit 7 set, are USER_DEFINABLE. Their flags are read from a separate second byte.
 */
package umg.core.lidar.las;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import umg.core.lidar.las.Classification.ClassificationFlag;
import umg.core.lidar.las.Classification.PointClass;

class ClassificationTest {

    private static PointClass class0To5(int raw) {
        // The cast to byte lets values above 127, such as 0b1110_0010, be passed as ints.
        return new Classification0To5(new byte[]{(byte) raw}).readPointClass();
    }

    private static PointClass class6To10(int raw) {
        return new Classification6To10(new byte[]{(byte) raw}).readPointClass();
    }

    @Test
    void formats0To5ReadTheClassFromBits0To4Only() {
        assertEquals(PointClass.GROUND, class0To5(2));
        // synthetic, key-point and withheld flags (bits 5-7) do not change the class
        assertEquals(PointClass.GROUND, class0To5(0b1110_0010));
        assertEquals(PointClass.MODEL_KEY_POINT, class0To5(8));
        assertEquals(PointClass.OVERLAP_POINT, class0To5(12));
        // 10 is a RESERVED entry inside the table, while 31 lies past the table's 13 entries and
        // falls back to RESERVED.
        assertEquals(PointClass.RESERVED, class0To5(10));
        assertEquals(PointClass.RESERVED, class0To5(31));
        // toString yields the enum constant's name for the decoded class.
        assertEquals("WATER", new Classification0To5(new byte[]{9}).toString());
    }

    @Test
    void formats6To10ReadTheWholeByteWithTheLas14Table() {
        assertEquals(PointClass.RESERVED, class6To10(8));
        assertEquals(PointClass.RESERVED, class6To10(12));
        assertEquals(PointClass.WIRE_GUARD, class6To10(13));
        assertEquals(PointClass.HIGH_NOISE, class6To10(18));
        assertEquals(PointClass.RESERVED, class6To10(19));
        assertEquals(PointClass.RESERVED, class6To10(63));
        assertEquals(PointClass.USER_DEFINABLE, class6To10(64));
        // a value with bit 7 set is a class of its own, not a flag
        assertEquals(PointClass.USER_DEFINABLE, class6To10(0b1000_0010));
    }

    @Test
    void formats6To10ReadTheFlagsFromTheirOwnByte() {
        assertEquals(List.of(ClassificationFlag.WITHHELD), RNCSDE6To10.readClassificationFlags(new byte[]{0, 0b0100}));
        // 0b1001 sets two bits of the flag byte and yields both flags in this order, while 0b0100
        // yields only WITHHELD.
        assertEquals(List.of(ClassificationFlag.SYNTHETIC, ClassificationFlag.OVERLAP),
                RNCSDE6To10.readClassificationFlags(new byte[]{0, 0b1001}));
    }
}
