/*
 * Parses a lookup-table block from a byte array. The block is a fixed header of four fields (size,
 * reserved, table count and a 64-byte description), followed by that many LookUpTable records,
 * each directly followed by its own entries at 4 bytes per entry. One MutableLong cursor, started
 * at 0, is shared by the header parse, each LookUpTable parse and the entry slicing, so the parts
 * must be read in exactly this order. Only parse(byte[]) is supported, and the inherited overloads
 * throw. toString prints the header and then each table with its entries, so it relies on parse
 * having filled both arrays.
 */
package umg.core.lidar.pulsewaves;

import java.io.InputStream;
import java.util.Arrays;

import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Logger;

import umg.core.common.binary.LittleEndian;
import umg.core.common.parser.BinaryObject;
import umg.core.common.string.StringHelper;

public class Table extends BinaryObject {

    static Logger LOGGER = Logger.getLogger(Table.class);

    public static final String[] LABEL = {"size", "reserved", "numberOfLookUpTables", "description"};

    /**
     * Both arrays are filled together by parse, and index i of each belongs to the same lookup
     * table.
     */
    LookUpTable[] lookUpTables;
    TableEntries[] tableEntryArray;

    public Table() {
        super(new byte[][]{
            new byte[4], // size
            new byte[4], // reserved
            new byte[4], // numberOfLookUpTables
            new byte[64] // description
        });
    }
    
    public void parse(byte[] byteArray) {
        MutableLong cursor = new MutableLong(0l);
        super.parse(byteArray, cursor);
        if (readNumberOfLookUpTables() > Integer.MAX_VALUE) {
            LOGGER.error("No support for table number larger than Integer.MAX_VALUE", new UnsupportedOperationException("No support for table number larger than Integer.MAX_VALUE"));
        }

        lookUpTables = new LookUpTable[(int)readNumberOfLookUpTables()];
        tableEntryArray = new TableEntries[(int)readNumberOfLookUpTables()];
        for (int i = 0; i < lookUpTables.length; i++) {
            lookUpTables[i] = new LookUpTable();
            lookUpTables[i].parse(byteArray, cursor);
            
            // The entry count of the table just parsed decides how many bytes follow it: for
            // example, 3 entries at cursor 100 copy bytes 100 to 111 and leave c at 112.
            int noEntries = (int)lookUpTables[i].readNumberOfEntries();
            int c = cursor.intValue();
            byte[] tableEntries = Arrays.copyOfRange(byteArray, c, c = (c + noEntries * 4));
            tableEntryArray[i] = new TableEntries(tableEntries);
            // Moves the shared cursor up to c, so the next LookUpTable starts right after these
            // entries.
            cursor.add(c-cursor.intValue());
        }

    }

    @Override
    public void parse(InputStream inputStream, MutableLong cursor) {
        throw new UnsupportedOperationException("Table can be parsed only from byte array. Use parse(byte[]) instead.");
    }
    
    @Override
    public void parse(byte[] inputBytes, MutableLong cursor) {
    	throw new UnsupportedOperationException("Cannot track cursor. Use parse(byte[]) instead.");
    }

    public long readSize() {
        return LittleEndian.getULong4(data[0]);
    }

    public long readReserved() {
        return LittleEndian.getULong4(data[1]);
    }

    public long readNumberOfLookUpTables() {
        return LittleEndian.getULong4(data[2]);
    }

    public String readDescription() {
        return LittleEndian.getCharString(data[3]);
    }

    public String toString() {
        int c = 0;
        StringBuilder sb = new StringBuilder();
        sb.append(StringHelper.createAlignedKeyValues(Constants.PRINT_KEY_LENGTH, Constants.DELIMITER, new String[]{
                LABEL[c++], String.format("%d", readSize()),
                LABEL[c++], String.format("%d", readReserved()),
                LABEL[c++], String.format("%d", readNumberOfLookUpTables()),
                LABEL[c++], String.format("%s", readDescription()),}));
        for (int i = 0; i < lookUpTables.length; i++) {
            sb.append(String.format("\nLookup table #%d\n", i)).append(lookUpTables[i]).append(tableEntryArray[i]).append("\n");
        }
        return sb.toString();
    }
}
