package umg.core.common.binary;

import java.nio.ByteBuffer;

/**
 * Class for all conversions used in binary formed headers
 *
 */
public class BinaryConverter
{
    /**
     * byte[] array to String. Stops at the first special character.
     * @param array The byte array.
     * @return The String.
     */
    public static String arrayToString(byte[] array)
    {
        // Decodes with the platform default charset, then cuts at the first character outside
        // printable ASCII (32 to 126). NUL padding therefore ends the string: LAS followed by zero
        // bytes gives LAS.
        String string = new String(array);
        int breakPoint = string.length();
        for (int i = 0; i < string.length(); i++)
        {
            if (string.charAt(i) < 32 || string.charAt(i) > 126)
            {
                breakPoint = i;
                break;
            }
        }
        string = string.substring(0, breakPoint);
        return string;
    }

    /**
     * String to byte[] array. If arraySize > string length then 
     * the array is filled up with null characters. The byte[] array
     * is a char[] array, however, 
     * declared byte since this keeps the purely binary nature and
     * facilitates binary saving instead of char saving.
     * @param arraySize The final array size.
     * @param string The String.
     * @return The byte[] array.
     */
    public static byte[] stringToArray(int arraySize, String string)
    {
        // Strings longer than arraySize are cut off, and each char keeps only its low 8 bits. A
        // null string yields arraySize zero bytes.
        byte array[] = new byte[arraySize];
        if (string == null)
        {
            string = new String();
        }
        for (int i = 0; i < Math.min(string.length(), arraySize); i++)
        {
            array[i] = (byte) string.charAt(i);
        }
        // Starts at the string length, so when the string fills or overflows the array this loop
        // does not run.
        for (int i = string.length(); i < arraySize; i++)
        {
            array[i] = (byte) 0;
        }
        return array;
    }

    /**
     * Converts a little endian byte[] stored in previous method to double.
     * @param array The byte[] array.
     * @return The double.
     */
    public static double littleEndianArray8ToDouble(byte[] array)
    {
        // Byte 0 is the least significant. Masking with 0xFFL before the shift stops a negative
        // byte from sign-extending over the higher bits. Only the first 8 bytes are read, and a
        // shorter array throws ArrayIndexOutOfBoundsException.
        long longBits = (array[0] & 0xFFL)
                | (array[1] & 0xFFL) << 8
                | (array[2] & 0xFFL) << 16
                | (array[3] & 0xFFL) << 24
                | (array[4] & 0xFFL) << 32
                | (array[5] & 0xFFL) << 40
                | (array[6] & 0xFFL) << 48
                | (array[7] & 0xFFL) << 56;
        return Double.longBitsToDouble(longBits);
    }

    /**
     * Converts a regular double to a little endian byte[].
     * @param number The double.
     * @return The byte[] array.
     */
    public static byte[] doubleToLittleEndianArray8(Double number)
    {
        byte array[] = new byte[8];
        // Unboxing a null number throws NullPointerException.
        long n = Double.doubleToLongBits(number);
        array[0] = (byte) (n & 0xffL);
        array[1] = (byte) ((n >> 8) & 0xffL);
        array[2] = (byte) ((n >> 16) & 0xffL);
        array[3] = (byte) ((n >> 24) & 0xffL);
        array[4] = (byte) ((n >> 32) & 0xffL);
        array[5] = (byte) ((n >> 40) & 0xffL);
        array[6] = (byte) ((n >> 48) & 0xffL);
        array[7] = (byte) ((n >> 56) & 0xffL);
        return array;
    }

    /**
     * Converts a little endian byte[] stored in previous method to double.
     * @param array The byte[] array.
     * @return The double.
     */
    public static double littleEndianArray4ToDouble(byte[] array)
    {
        // Reads single-precision float bits and widens the float to double, so a value written by
        // doubleToLittleEndianArray4 comes back with float precision only.
        long longBits = (array[0] & 0xFFL)
                | (array[1] & 0xFFL) << 8
                | (array[2] & 0xFFL) << 16
                | (array[3] & 0xFFL) << 24;
        return Float.intBitsToFloat((int) longBits);
    }

    /**
     * Converts a regular double to a little endian byte[].
     * @param number The double.
     * @return The byte[] array.
     */
    public static byte[] doubleToLittleEndianArray4(Double number)
    {
        byte array[] = new byte[4];
        // Narrowing to float drops precision: 0.1 is stored as about 0.100000001.
        long n = Float.floatToIntBits(number.floatValue());
        array[0] = (byte) (n & 0xffL);
        array[1] = (byte) ((n >> 8) & 0xffL);
        array[2] = (byte) ((n >> 16) & 0xffL);
        array[3] = (byte) ((n >> 24) & 0xffL);
        return array;
    }

    /**
     * Converts a little endian byte[] stored in previous method to float (32bit)
     * @param array The byte[] array.
     * @return The float (32bit, 4 byte).
     */
    public static float littleEndianArray4ToFloat(byte[] array)
    {
        int intBits = (array[0] & 0xFF)
                | (array[1] & 0xFF) << 8
                | (array[2] & 0xFF) << 16
                | (array[3] & 0xFF) << 24;
        return Float.intBitsToFloat(intBits);
    }

    /**
     * Converts a byte[] to a long using little endian convention.
     * @param array The byte[] array.
     * @return A long.
     */
    public static long littleEndianArray8ToLong(byte[] array)
    {
        return (array[0] & 0xFFL)
                | (array[1] & 0xFFL) << 8
                | (array[2] & 0xFFL) << 16
                | (array[3] & 0xFFL) << 24
                | (array[4] & 0xFFL) << 32
                | (array[5] & 0xFFL) << 40
                | (array[6] & 0xFFL) << 48
                | (array[7] & 0xFFL) << 56;
    }

    /**
     * Converts a long into a byte[] using little endian convention.
     * @param number The long (64bit)
     * @return The byte[] array.
     */
    public static byte[] longToLittleEndianArray8(long number)
    {
        byte array[] = new byte[8];
        array[0] = (byte) (number & 0xffL);
        array[1] = (byte) ((number >> 8) & 0xffL);
        array[2] = (byte) ((number >> 16) & 0xffL);
        array[3] = (byte) ((number >> 24) & 0xffL);
        array[4] = (byte) ((number >> 32) & 0xffL);
        array[5] = (byte) ((number >> 40) & 0xffL);
        array[6] = (byte) ((number >> 48) & 0xffL);
        array[7] = (byte) ((number >> 56) & 0xffL);
        return array;
    }

    /**
     * Converts a byte[] to a unsigned int (32bit).
     * @param array The byte[] array
     * @return The long (32bit)
     */
    public static long littleEndianArray4ToLong(byte[] array)
    {
        // Masking with 0xFFL keeps the result unsigned: FF FF FF FF gives 4294967295, not -1.
        return (array[0] & 0xFFL)
                | (array[1] & 0xFFL) << 8
                | (array[2] & 0xFFL) << 16
                | (array[3] & 0xFFL) << 24;
    }
    
  
    /**
     * Converts a byte[] to a signed int (32bit).
     * @param array The byte[] array
     * @return The long (32bit)
     */
    public static long littleEndianArray4ToSignedLong(byte[] array)
    {
        final int b1 = array[0] & 0xFF;
        final int b2 = array[1] & 0xFF;
        final int b3 = array[2] & 0xFF;
        final int b4 = array[3] & 0xFF;
        // The sum is computed in int, so a high bit in b4 makes it negative before it widens to
        // long: FF FF FF FF gives -1.
        return ((b4 << 24) + (b3 << 16) + (b2 << 8) + (b1 << 0));
    }
    

    /**
     * Converts a long into a byte[] using little endian convention.
     * @param number The long (32bit)
     * @return The byte[] array.
     */
    public static byte[] longToLittleEndianArray4(long number)
    {
        byte array[] = new byte[4];
        array[0] = (byte) (number & 0xffL);
        array[1] = (byte) ((number >> 8) & 0xffL);
        array[2] = (byte) ((number >> 16) & 0xffL);
        array[3] = (byte) ((number >> 24) & 0xffL);
        return array;
    }

    /**
     * Converts a little endian byte[] stored in previous method to int (32bit)
     * @param array The byte[] array.
     * @return The int (32bit, 4 byte).
     */
    public static int littleEndianArray4ToInt(byte[] array)
    {
        return (array[0] & 0xFF)
                | (array[1] & 0xFF) << 8
                | (array[2] & 0xFF) << 16
                | (array[3] & 0xFF) << 24;
    }

    /**
     * Converts a regular int to a little endian byte[].
     * @param number The int.
     * @return The byte[] array.
     */
    public static byte[] intToLittleEndianArray4(int number)
    {
        byte array[] = new byte[4];
        array[0] = (byte) (number & 0xffL);
        array[1] = (byte) ((number >> 8) & 0xffL);
        array[2] = (byte) ((number >> 16) & 0xffL);
        array[3] = (byte) ((number >> 24) & 0xffL);
        return array;
    }

    /**
     * Converts a little endian byte[] stored in previous method to int (16bit)
     * @param array The byte[] array.
     * @return The int (16bit, 2 byte).
     */
    public static int littleEndianArray2ToInt(byte[] array)
    {
        // Unsigned 16-bit range 0 to 65535: FF FF gives 65535.
        return (array[0] & 0xFF)
                | (array[1] & 0xFF) << 8;
    }

    /**
     * Converts a regular int to a little endian byte[].
     * @param number The int.
     * @return The byte[] array.
     */
    public static byte[] intToLittleEndianArray2(int number)
    {
        byte array[] = new byte[2];
        array[0] = (byte) (number & 0xffL);
        array[1] = (byte) ((number >> 8) & 0xffL);
        return array;
    }

    public static int littleEndianArray1ToInt(byte[] array)
    {
        return array[0] & 0xFF;
    }
    
    public static short littleEndianArray1ToShort(byte[] array)
    {
        // An unsigned byte value from 0 to 255, held in a short.
        return (short) (array[0] & 0xFF);
    }

    public static byte[] intToLittleEndianArray1(int number)
    {
        byte array[] = new byte[1];
        array[0] = (byte) (number & 0xffL);
        return array;
    }

    public static short littleEndianArray2ToShort(byte[] array)
    {
        // The short cast makes this signed: FF FF gives -1, while littleEndianArray2ToInt gives
        // 65535 for the same bytes.
        return (short) (((array[0] & 0xFF)
                | (array[1] & 0xFF) << 8) & 0xFFFF);
    }

    public static byte[] shortToLittleEndianArray2(short number)
    {
        byte array[] = new byte[2];
        array[0] = (byte) (number & 0xffL);
        array[1] = (byte) ((number >> 8) & 0xffL);
        return array;
    }

    public static byte littleEndianArray1ToByte(byte[] array)
    {
        return array[0];
    }

    public static byte[] byteToLittleEndianArray1(byte number)
    {
        byte array[] = new byte[1];
        array[0] = (byte) (number & 0xffL);
        return array;
    }

    public static String arrayToHex(byte array[])
    {
        int count = 0;
        for (int i = 0; i < array.length; i++)
        {
            if (array[i] == 0x87)
            {
                System.out.println(i);
            }
            count++;
        }

        String string = new String();
        count = 1;
        for (int i = 0; i < array.length; i++)
        {
            if (array[i] == 0xaf)
            {
                System.out.println(i);
            }
            // Hex digits are not zero-padded, so 0x05 prints as 5. Count inserts a line break
            // after every fourth byte.
            string += Long.toHexString(array[i] & 0xFF) + " ";
            if (count == 4)
            {
                string += "\n";
                count = 0;
            }
            count++;
        }
        string += "\n";
        return string;
    }

    public static String arrayToBits(byte array[])
    {
        String string = new String();
        for (int i = 0; i < array.length; i++)
        {
            // Prints the most significant bit first with a space after each nibble: 0xA5 gives
            // "1010 0101 ".
            for (int bit = 7; bit > -1; bit--)
            {
                // A negative byte sign-extends on the shift, but masking with 1 keeps only the
                // wanted bit.
                string += (array[i] >>> bit) & 1;
                if (bit == 4)
                {
                    string += " ";
                }
                if (bit == 0)
                {
                    string += " ";
                }
            }
        }
        return string;
    }
    
    /**
     * Unlike the methods above, the ByteBuffer helpers use big-endian order, which is the
     * ByteBuffer default.
     */
    public static byte[] Double2Byte(double value) {
        byte[] bytes = new byte[8];
        ByteBuffer.wrap(bytes).putDouble(value);
        return bytes;
    }

    public static byte[] Int2Byte(int value) {
        byte[] bytes = new byte[4];
        ByteBuffer.wrap(bytes).putInt(value);
        return bytes;
    }

    
    /**
     * Needs at least 8 bytes, or ByteBuffer throws BufferUnderflowException.
     */
    public static double Byte2Double(byte[] bytes)
    {
        return ByteBuffer.wrap(bytes).getDouble();
    }

    /**
     * Reads a big-endian int from the first 4 bytes and returns it widened to double.
     */
    public static double Byte2Int(byte[] bytes)
    {
        return ByteBuffer.wrap(bytes).getInt();
    }



}
