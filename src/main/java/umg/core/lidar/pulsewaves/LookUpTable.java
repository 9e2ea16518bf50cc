/*
 * Reads a fixed-layout binary header of eight fields, held as separate byte arrays by
 * BinaryObject, and decodes each one as little-endian on demand. The read methods each decode one
 * slot by index, and toString pairs every decoded value with its label for an aligned printout.
 */
package umg.core.lidar.pulsewaves;

import umg.core.common.binary.LittleEndian;
import umg.core.common.parser.BinaryObject;
import umg.core.common.string.StringHelper;

public class LookUpTable extends BinaryObject {

    /**
     * Labels are in the same order as the byte slots below and the values in toString; adding a
     * field means adding it at the same position in all three.
     */
    public static final String[] LABEL = {
            "size",
            "reserved",
            "numberOfEntries",
            "unitOfMeasurement",
            "dataType",
            "options",
            "compression",
            "description"
    };

    public LookUpTable() {
        // Slot widths in bytes, 84 in all: size, reserved, numberOfEntries, unitOfMeasurement,
        // dataType, options, compression, and a 64-byte description.
        super(new byte[][] {
                new byte[4], new byte[4], new byte[4], new byte[2], new byte[1],
                new byte[1], new byte[4], new byte[64]
        });
    }

    /**
     *  int8_t  size[4] ; // number of octets in the lookup table including reserved
    */
    public long readSize() {
        return LittleEndian.getULong4(data[0]);
    }

    /**
     *  int8_t  reserved[4] ; // reserved for future use
     */
    public long readReserved() {
        return LittleEndian.getULong4(data[1]);
    }

    /**
     * int32_t numberOfEntries
     */
    public long readNumberOfEntries() {
        return LittleEndian.getULong4(data[2]);
    }

    /**
     * uint16_t unitOfMeasurement
     */
    public int readUnitOfMeasurement() {
        return LittleEndian.getUShort2(data[3]);
    }


    /**
     * One unsigned byte, returned as a short so values up to 255 stay positive.
     */
    public short readDataType() {
        return LittleEndian.getUChar1(data[4]);
    }


    public short readOptions() {
        return LittleEndian.getUChar1(data[5]);
    }

    /**
     * Four unsigned bytes, returned as a long so values above the int range stay positive.
     */
    public long readCompression() {
        return LittleEndian.getULong4(data[6]);
    }

    public String readDescription() {
        return LittleEndian.getCharString(data[7]);
    }


    @Override
    public String toString() {
        // i advances once per pair, so each label lines up with the value read right after it.
        int i = 0;
        return StringHelper.createAlignedKeyValues(Constants.PRINT_KEY_LENGTH, Constants.DELIMITER,
            new String[]{
                    LABEL[i++], String.format("%d", readSize()),
                    LABEL[i++], String.format("%d", readReserved()),
                    LABEL[i++], String.format("%d", readNumberOfEntries()),
                    LABEL[i++], String.format("%d", readUnitOfMeasurement()),
                    LABEL[i++], String.format("%d", readDataType()),
                    LABEL[i++], String.format("%d", readOptions()),
                    LABEL[i++], String.format("%d", readCompression()),
                    LABEL[i++], String.format("%s", readDescription()),
            });
    }
}
