package umg.core.common.string;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.codec.binary.Hex;

public class StringHelper {

    //<editor-fold defaultstate="collapsed" desc="public methods">

    /**
     * Method generates fixed length string.
     *
     * @param string
     * @param length
     * @param alignedLeft
     * @return string with fixed length (aligned left or not)
     */
    public static String createFixedLengthString(String string, int length, boolean alignedLeft) {
        if (alignedLeft) {
            // The width is a minimum, so longer strings come back untruncated. A null string
            // prints as "null".
            return String.format("%1$-" + length + "s", string);
        }
        return String.format("%1$" + length + "s", string);
    }

    public static String createAlignedKeyValue(String key, String value, int keyLength, int valueLength, String delimiter) {
        // The delimiter becomes part of the format string, so a literal '%' in it must be written
        // as "%%".
        return String.format("%1$-" + keyLength + "s" + delimiter + "%2$s", key, value);
    }

    /**
     * @param key
     * @param value
     * @param keyLength
     * @param delimiter
     * @return string with aligned key value
     */
    public static String createAlignedKeyValue(String key, String value, int keyLength, String delimiter) {
        return String.format("%1$-" + keyLength + "s" + delimiter + "%2$s", key, value);
    }

    /**
     * Prints list of keys and values aligned to keyLength, valueLength and divided
     * by delimiter.
     *
     * @param keyValuePairs Map of keys and values
     * @param keyLength     aligned key length
     * @param valueLength   aligned value length
     * @param delimiter     string between key and value
     * @return
     */
    public static String createAlignedKeyValues(Map<String, String> keyValuePairs, int keyLength, int valueLength, String delimiter) {
        StringBuilder builder = new StringBuilder();
        // Lines follow the map's own iteration order.
        Iterator<String> iK = keyValuePairs.keySet().iterator();
        while (iK.hasNext()) {
            String key = iK.next();
            String value = keyValuePairs.get(key);
            builder.append(createAlignedKeyValue(key, value, keyLength, valueLength, delimiter)).append("\n");
        }
        return builder.toString();
    }

    /**
     * @param keyLength
     * @param valueLength
     * @param delimiter
     * @param message
     * @return string with aligned keys and values
     */
    public static String createAlignedKeyValues(int keyLength, int valueLength, String delimiter, String... message) {
        StringBuilder builder = new StringBuilder();
        // message must alternate key, value. With an odd length, the last key throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < message.length; i += 2) {
            String key = message[i];
            String value = message[i + 1];
            builder.append(createAlignedKeyValue(key, value, keyLength, valueLength, delimiter)).append("\n");
        }
        return builder.toString();
    }

    /**
     * @param keyLength
     * @param delimiter
     * @param message
     * @return string with aligned keys and values
     */
    public static String createAlignedKeyValues(int keyLength, String delimiter, String... message) {
        StringBuilder builder = new StringBuilder();
        // Same pairing rule: message must have an even length.
        for (int i = 0; i < message.length; i += 2) {
            String key = message[i];
            String value = message[i + 1];
            builder.append(createAlignedKeyValue(key, value, keyLength, delimiter)).append("\n");
        }
        return builder.toString();
    }

    /**
     * @param coords double array
     * @return formatted point coordinates e.g. [1,2,3]
     */
    public static String formatPointCoordinates(double[] coords) {
        // Only 2, 3, 4 or 6 elements are supported. Other lengths return an explanatory text
        // instead of throwing. Values use three decimals and the default locale's decimal
        // separator.
        switch (coords.length) {
            case 2: {
                return String.format("[%.3f, %.3f]", coords[0], coords[1]);
            }
            case 3: {
                return String.format("[%.3f, %.3f, %.3f]", coords[0], coords[1], coords[2]);
            }
            case 4: {
				return String.format("[%.3f, %.3f, %.3f, %.3f]", coords[0], coords[1], coords[2], coords[3]);
            }
            case 6: {
				return String.format("[%.3f, %.3f, %.3f, %.3f, %.3f, %.3f]",
                        coords[0], coords[1], coords[2], coords[3], coords[4], coords[5]);
            }
            default: {
                return String.format("No support for %d dimension", coords.length);
            }
        }
    }


    public static String formatPointCoordinates(int[] coords) {
        // Unlike the double version, 4 elements are not supported.
        switch (coords.length) {
            case 2: {
                return String.format("[%d, %d]", coords[0], coords[1]);
            }
            case 3: {
                return String.format("[%d, %d, %d]", coords[0], coords[1], coords[2]);
            }
            case 6: {
                return String.format("[%d, %d, %d, %d, %d, %d]",
                        coords[0], coords[1], coords[2], coords[3], coords[4], coords[5]);
            }
            default: {
                return String.format("No support for %d dimension", coords.length);
            }
        }
    }

    public static String formatPointCoordinates(long[] coords) {
        // Returns null for any length other than 2 or 3.
        switch (coords.length) {
            case 2: {
                return String.format("[%d, %d]", coords[0], coords[1]);
            }
            case 3: {
                return String.format("[%d, %d, %d]", coords[0], coords[1], coords[2]);
            }
        }
        return null;
    }

    public static String concatenate(String delim, String... strings) {
        StringBuilder builder = new StringBuilder();
        for (String row : strings) {
            // The delimiter follows every element, the last included. (",", "a", "b") gives
            // "a,b,", and no strings give "".
            builder.append(row).append(delim);
        }
        return builder.toString();
    }

    /**
     * @param globalHCode
     * @param localHCode
     * @return string of form &lt;global hcode&gt;|&lt;local hcode&gt;
     */
    public static String formatDualSFCAsHex(byte[] globalHCode, byte[] localHCode) {
        // Hex output is lowercase, so {0x0A} and {0xFF} give "0a|ff".
        return String.format("%s|%s", Hex.encodeHexString(globalHCode), Hex.encodeHexString(localHCode));
    }

    public static String padRight(String s, int n) {
        // Same result as createFixedLengthString(s, n, true).
        return String.format("%1$-" + n + "s", s);
    }

    public static String padLeft(String s, int n) {
        // Same result as createFixedLengthString(s, n, false).
        return String.format("%1$" + n + "s", s);
    }
    //</editor-fold>
}
