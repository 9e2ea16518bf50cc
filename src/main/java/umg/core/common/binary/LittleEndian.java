/*
 * Converts between little-endian byte arrays and Java values for binary file fields. Integer
 * getters return a type wide enough for the field's whole range, so an unsigned 4-byte field comes
 * back as long and an unsigned 8-byte field as BigInteger. Each put method builds a fresh array
 * exactly as wide as the field. The plural getters read consecutive fields starting at a given
 * offset.
 */
package umg.core.common.binary;

import com.google.common.primitives.UnsignedLong;

import java.math.BigInteger;
import java.util.Arrays;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.io.EndianUtils;
import org.apache.log4j.Logger;

/**
 * Idea of this class is to do the common read and write (int, long, float) like operations
 *
 */
public class LittleEndian
{

    /**
     * Used only to report a hex decoding failure in putULongLong8.
     */
    static final Logger LOGGER = Logger.getLogger(LittleEndian.class);

    public static byte getChar1(byte[] data)
    {
        // Asserts run only when the JVM is started with assertions enabled; otherwise an array of
        // any length is accepted.
        assert data.length == 1;
        return data[0];
    }

    public static byte[] putChar1(byte value)
    {
        byte[] data = new byte[1];
        data[0] = (byte) (value & 0xffL);
        return data;
    }

    public static short getUChar1(byte[] data)
    {
        assert data.length == 1;
        return (short) (data[0] & 0xFF);
    }

    /**
     * Reads noValues single bytes starting at offset, each as unsigned: 0xFF becomes 255, not -1.
     * The offset is a local copy, so the caller's value is not advanced.
     */
    public static short[] getUChar1s(byte[] data, int noValues, int offset)
    {
        short result[] = new short[noValues];
        for (int i = 0; i < result.length; i++)
        {
            byte d[] = Arrays.copyOfRange(data, offset, offset + 1);
            offset++;
            result[i] = getUChar1(d);
        }
        return result;
    }

    public static byte[] putUChar1(short value)
    {
        byte[] data = new byte[1];
        data[0] = (byte) (value & 0xffL);
        return data;
    }

    public static short getShort2(byte[] data)
    {
        assert data.length == 2;
        return EndianUtils.readSwappedShort(data, 0);
    }

    public static byte[] putShort2(short value)
    {
        byte array[] = new byte[2];
        EndianUtils.writeSwappedShort(array, 0, value);
        return array;
    }

    /**
     * Unsigned read: bytes FF FF give 65535, where getShort2 would give -1.
     */
    public static int getUShort2(byte[] data)
    {
        assert data.length == 2;
        return EndianUtils.readSwappedUnsignedShort(data, 0);
    }

    /**
     * Keeps only the low 16 bits of value, so 65536 is written as 00 00.
     */
    public static byte[] putUShort2(int value)
    {
        byte array[] = new byte[2];
        array[0] = (byte) (value & 0xffL);
        array[1] = (byte) ((value >> 8) & 0xffL);
        return array;
    }

    /**
     * Has no length assertion; it reads the first four bytes of a longer array and returns them as
     * a signed int.
     */
    public static int getLong4(byte[] data)
    {
        return ((data[0] & 0xFF)
                | (data[1] & 0xFF) << 8
                | (data[2] & 0xFF) << 16
                | (data[3] & 0xFF) << 24);
    }

    public static byte[] putLong4(int value)
    {
        byte array[] = new byte[4];
        array[0] = (byte) (value & 0xffL);
        array[1] = (byte) ((value >> 8) & 0xffL);
        array[2] = (byte) ((value >> 16) & 0xffL);
        array[3] = (byte) ((value >> 24) & 0xffL);
        return array;
    }

    /**
     * Returns 0 to 4294967295. Bytes FF FF FF FF give 4294967295, not -1.
     */
    public static long getULong4(byte[] data)
    {
        assert data.length == 4;
        return EndianUtils.readSwappedUnsignedInteger(data, 0);
    }

    public static byte[] putULong4(long value)
    {
        byte array[] = new byte[4];
        array[0] = (byte) (value & 0xffL);
        array[1] = (byte) ((value >> 8) & 0xffL);
        array[2] = (byte) ((value >> 16) & 0xffL);
        array[3] = (byte) ((value >> 24) & 0xffL);
        return array;
    }

    public static long getLongLong8(byte[] data)
    {
        assert data.length == 8;
        return EndianUtils.readSwappedLong(data, 0);
    }

    public static byte[] putLongLong8(long value)
    {
        byte array[] = new byte[8];
        EndianUtils.writeSwappedLong(array, 0, value);
        return array;
    }

    /**
     * Reverses the bytes to big-endian order, encodes them as hex text, and parses that text as an
     * unsigned 64-bit value. Eight FF bytes give 18446744073709551615, past the range of long.
     */
    public static BigInteger getULongLong8(byte[] data)
    {
        byte[] bigEndianData = swap(data);

        String hexBigEndian = Hex.encodeHexString(bigEndianData);
        UnsignedLong ul = UnsignedLong.valueOf(hexBigEndian, 16);
        return ul.bigIntegerValue();
    }

    public static byte[] putULongLong8(BigInteger value)
    {
        // Left-pads the hex digits with zeros to 16 characters, so decodeHex yields eight bytes.
        // For 255, "ff" becomes "00000000000000ff", which is decoded and reversed into FF 00 00 00
        // 00 00 00 00.
        String hexBigEndian = String.format("%16s", value.toString(16)).replaceAll(" ", "0");
        char hexChars[] = new char[hexBigEndian.length()];
        for (int i = 0; i < hexChars.length; i++)
        {
            hexChars[i] = hexBigEndian.charAt(i);
        }

        try
        {
            byte[] bigEndianArray = Hex.decodeHex(hexChars);
            return swap(bigEndianArray);
        }
        catch (DecoderException ex)
        {
            LOGGER.error(ex);
        }
        // Callers get null, not an array, when the hex text could not be decoded.
        return null;
    }

    public static float getFloat(byte[] data)
    {
        return EndianUtils.readSwappedFloat(data, 0);
    }

    public static float getFloat(byte[] data, int offset)
    {
        return EndianUtils.readSwappedFloat(data, offset);
    }

    public static float[] getFloats(byte[] data, int offset)
    {
        // The count is the number of whole 4-byte floats after offset. For example, length 10 with
        // offset 1 gives 9/4 = 2 floats, and the trailing byte is ignored.
        float result[] = new float[(int) (Math.floor((data.length - offset) / 4))];

        for (int i = 0; i < result.length; i++)
        {
            result[i] = EndianUtils.readSwappedFloat(data, offset + 4 * i);
        }
        return result;
    }

    public static float[] getFloats(byte[] data, int noValues, int offset)
    {
        float result[] = new float[noValues];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = EndianUtils.readSwappedFloat(data, offset);
            offset += 4;
        }
        return result;
    }

    public static byte[] putFloat(float value)
    {
        byte array[] = new byte[4];
        EndianUtils.writeSwappedFloat(array, 0, value);
        return array;
    }

    public static double getDouble(byte[] data)
    {
        return EndianUtils.readSwappedDouble(data, 0);
    }

    public static byte[] putDouble(double value)
    {
        byte[] data = new byte[8];
        EndianUtils.writeSwappedDouble(data, 0, value);
        return data;
    }

    /**
     * Decodes with the platform default charset and cuts at the first character outside printable
     * ASCII 32 to 126. For example, "ABC" followed by zero bytes yields "ABC".
     */
    public static String getCharString(byte[] data)
    {
        String string = new String(data);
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
     * Stores the low 8 bits of each char and fills the rest with zero bytes. A null string gives
     * an all-zero array. The string may not be longer than arraySize.
     */
    public static byte[] putCharString(int arraySize, String string)
    {
        byte array[] = new byte[arraySize];
        if (string == null)
        {
            string = new String();
        }
        for (int i = 0; i < string.length(); i++)
        {
            array[i] = (byte) string.charAt(i);
        }
        for (int i = string.length(); i < arraySize; i++)
        {
            array[i] = (byte) 0;
        }
        return array;
    }

    /**
     * Returns a new array in reverse order and leaves the input untouched; used to switch between
     * little- and big-endian order.
     */
    private static byte[] swap(byte[] data)
    {
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++)
        {
            result[data.length - i - 1] = data[i];
        }
        return result;
    }
}
