/*
 * Holds a fixed 60-byte wave file header made of a 16-byte signature, a 4-byte compression value
 * and 40 reserved bytes, which the read methods decode on demand and toString prints.
 */
package umg.core.lidar.pulsewaves;

import org.apache.log4j.Logger;

import umg.core.common.binary.LittleEndian;
import umg.core.common.parser.BinaryObject;
import umg.core.common.string.StringHelper;

public class WHeader extends BinaryObject {

    static Logger LOGGER = Logger.getLogger(WHeader.class);
    public static final String[] LABEL = {"fileSignature", "compression", "reserved"};

    public WHeader() {
        super(new byte[][]{
            new byte[16], // file signature
            new byte[4], // compression
            new byte[40] // reserved
        });
    }

    public String readFileSignature() {
        return LittleEndian.getCharString(data[0]);
    }

    public long readCompression() {
        return LittleEndian.getULong4(data[1]);
    }
    
    public String readReserved() {
        return LittleEndian.getCharString(data[2]);
    }

    public String toString() {
        int c = 0;
        // LABEL entries are taken in the same order as the fields, so any new field needs a
        // matching label in the same position.
        return StringHelper.createAlignedKeyValues(Constants.PRINT_KEY_LENGTH, Constants.DELIMITER, new String[]{
            LABEL[c++], String.format("%s", readFileSignature()),
            LABEL[c++], String.format("%d", readCompression()),
            LABEL[c++], String.format("%s", readReserved()),
        });
    }
}
