/*
 * Provides static helpers for PulseWaves binary data. They read signed or unsigned little-endian
 * integers of 8, 16 or 32 bits from arrays or streams, and write them to streams. They also pack a
 * map of pulse descriptors into one compact byte block and unpack it, and turn a single descriptor
 * into a hex string and back. Failures are mostly logged, and the method then returns -1 or null
 * instead of throwing.
 */
package umg.core.lidar.pulsewaves.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Logger;

import umg.core.common.binary.LittleEndian;
import umg.core.lidar.pulsewaves.PulseDescriptor;

public class PWUtils 
{
    static Logger LOGGER = Logger.getLogger( PWUtils.class ) ;
    
    /**
     * Copies consecutive slices of allWaveBytes into fields, starting at cursor. Each slice takes
     * its length from the array currently at fields[i], and the local cursor moves on by that
     * length. With cursor 4 and fields of lengths 2 and 4, bytes 4 to 5 and then 6 to 9 are
     * copied. The new arrays replace the elements of the fields array itself. Arrays.copyOfRange
     * pads with zeros past the end of the source.
     */
    public static void parseAllFields( byte[] allWaveBytes, int cursor, byte[] ... fields )
    {
        for ( int i = 0 ; i < fields.length ; i++ )
            fields[i] = Arrays.copyOfRange( allWaveBytes, cursor, cursor += fields[i].length ) ;
    }
    
    /**
     * Only supports 8,16 and 32 bits 
     */
    public static int parseVariableLengthField( byte[] rawBytes, MutableLong cursor, int noBits, boolean signed )
    {
        // Reads the field at the cursor's offset and then moves the cursor forward by the field's
        // width. The long cursor is narrowed to int here.
        int c = cursor.intValue() ;
        int result = -1 ;
        byte[] fieldBytes ;
        
        switch ( noBits )
        {
            // c++ passes the old c as the start, and the end is one byte past it, so exactly one
            // byte is copied.
            case 8 : fieldBytes = Arrays.copyOfRange(rawBytes, c++, c) ;
                     if ( signed )
                        result = LittleEndian.getChar1( fieldBytes ) ;
                     else
                        result = LittleEndian.getUChar1( fieldBytes ) ;
                     break ;
            // Java evaluates arguments left to right, so the start is the old c and c += 2 gives
            // both the end and the new position.
            case 16 : fieldBytes = Arrays.copyOfRange(rawBytes, c, c += 2) ;
                      if ( signed )
                        result = LittleEndian.getShort2( fieldBytes ) ;
                      else
                        result = LittleEndian.getUShort2( fieldBytes ) ;                      
                      break ;
            case 32 : fieldBytes = Arrays.copyOfRange(rawBytes, c, c += 4) ;
                      if ( signed )
                          result = LittleEndian.getLong4( fieldBytes ) ;
                      else
                      {
                          long value = LittleEndian.getULong4( fieldBytes ) ;
                          // Unsigned 32-bit values that do not fit in an int throw an exception
                          // instead of wrapping. For example, 2147483648 is rejected, while
                          // 2147483647 passes.
                          if ( value > Integer.MAX_VALUE )
                              throw new ArithmeticException( String.format( "No support for field value larger than %d", 
                                      Integer.MAX_VALUE ) ) ;
                          else
                            result = (int) value ;
                      }
                      break ;
            // Any other width is only logged. The result stays -1 and c is unchanged, so the
            // cursor does not move.
            default : LOGGER.error( String.format( "No support for field of %d bits", noBits ), 
                            new UnsupportedOperationException( String.format( "No support for field of %d bits", noBits ) ) ) ;
        }
        
        // Adds just the bytes consumed to the cursor: 0, 1, 2 or 4.
        cursor.add( c - cursor.intValue() ) ;
        return result ;
    }
    
    /**
     * Only supports 8,16 and 32 bits 
     */
    public static int parseVariableLengthField( byte[] rawBytes, int offset, int noBits, boolean signed )
    {
        // Reads at a fixed offset and returns only the value. The caller has to move its own
        // offset forward by noBits / 8.
        int result = -1 ;
        byte[] fieldBytes ;
        
        switch ( noBits )
        {
            // The same post-increment trick as above copies the single byte at offset.
            case 8 : fieldBytes = Arrays.copyOfRange(rawBytes, offset++, offset) ;
                     if ( signed )
                        result = LittleEndian.getChar1( fieldBytes ) ;
                     else
                        result = LittleEndian.getUChar1( fieldBytes ) ;
                     break ;
            case 16 : fieldBytes = Arrays.copyOfRange(rawBytes, offset, offset += 2) ;
                      if ( signed )
                        result = LittleEndian.getShort2( fieldBytes ) ;
                      else
                        result = LittleEndian.getUShort2( fieldBytes ) ;                      
                      break ;
            case 32 : fieldBytes = Arrays.copyOfRange(rawBytes, offset, offset += 4) ;
                      if ( signed )
                          result = LittleEndian.getLong4( fieldBytes ) ;
                      else
                      {
                          long value = LittleEndian.getULong4( fieldBytes ) ;
                          if ( value > Integer.MAX_VALUE )
                              throw new ArithmeticException( String.format( "No support for field value larger than %d", 
                                      Integer.MAX_VALUE ) ) ;
                          else
                            result = (int) value ;
                      }
                      break ;
            default : LOGGER.error( String.format( "No support for field of %d bits", noBits ), 
                            new UnsupportedOperationException( String.format( "No support for field of %d bits", noBits ) ) ) ;
        }
        
        return result ;
    }
    
    /**
     * Reads noBits / 8 bytes from the stream and adds that width to the cursor. An IOException is
     * logged and -1 is returned, a value a signed field can also hold.
     */
    public static int parseVariableLengthField( InputStream inputStream, MutableLong cursor, int noBits, boolean signed )
    {
        try 
        {
            int result = -1 ;
            byte[] fieldBytes ;
            
            switch ( noBits )
            {
                case 8 : fieldBytes = new byte[1] ;
                         inputStream.read( fieldBytes ) ;
                         if ( signed )
                            result = LittleEndian.getChar1( fieldBytes ) ;
                         else
                            result = LittleEndian.getUChar1( fieldBytes ) ;
                         break ;
                case 16 : fieldBytes = new byte[2] ;
                          inputStream.read( fieldBytes ) ;
                          if ( signed )
                            result = LittleEndian.getShort2( fieldBytes ) ;
                          else
                            result = LittleEndian.getUShort2( fieldBytes ) ;                      
                          break ;
                case 32 : fieldBytes = new byte[4] ;
                          inputStream.read( fieldBytes ) ;
                          if ( signed )
                              result = LittleEndian.getLong4( fieldBytes ) ;
                          else
                          {
                              long value = LittleEndian.getULong4( fieldBytes ) ;
                              if ( value > Integer.MAX_VALUE )
                                  throw new ArithmeticException( String.format( "No support for field value larger than %d", 
                                          Integer.MAX_VALUE ) ) ;
                              else
                                result = (int) value ;
                          }
                          break ;
                // An unsupported width gets a zero-length buffer, so the cursor moves by 0 and -1
                // is returned.
                default : fieldBytes = new byte[0] ;
                          LOGGER.error( String.format( "No support for field of %d bits", noBits ), 
                                    new UnsupportedOperationException( String.format( "No support for field of %d bits", noBits ) ) ) ;
            }
            
            cursor.add( fieldBytes.length ) ;            
            return result ;
        } 
        catch (IOException ex) 
        {
            LOGGER.error(ex, ex) ;
        }
        return -1 ;
    }
    
    /**
     * Encodes value little-endian at the given width, writes it, and adds the bytes written to the
     * cursor. Signed narrowing uses Java casts, so a signed 8-bit value of 300 becomes (byte) 300
     * = 44.
     */
    public static void writeVariableLengthField( int value, OutputStream outputStream, MutableLong cursor, int noBits, boolean signed )
    {
        try 
        {
            byte[] fieldBytes ;
            
            switch ( noBits )
            {
                case 8 : if ( signed )
                            fieldBytes = LittleEndian.putChar1( (byte) value ) ;
                         else
                            fieldBytes = LittleEndian.putUChar1( (short) value ) ;
                         break ;
                case 16 : if ( signed )
                            fieldBytes = LittleEndian.putShort2( (short) value ) ;
                          else
                            fieldBytes = LittleEndian.putUShort2( value ) ;                      
                          break ;
                case 32 : if ( signed )
                              fieldBytes = LittleEndian.putLong4( value ) ;
                          else
                          {
                              fieldBytes = LittleEndian.putULong4( value ) ;
                          }
                          break ;
                // An unsupported width writes an empty array, so nothing is written and the cursor
                // is unchanged.
                default : fieldBytes = new byte[0] ;
                          LOGGER.error( String.format( "No support for field of %d bits", noBits ), 
                                    new UnsupportedOperationException( String.format( "No support for field of %d bits", noBits ) ) ) ;
            }
            
            outputStream.write( fieldBytes ) ;
            cursor.add( fieldBytes.length ) ;            
        } 
        catch (IOException ex) 
        {
            // A write failure is only logged, and nothing tells the caller whether the cursor was
            // advanced.
            LOGGER.error(ex, ex) ;
        }
    }        
    
    /**
     * Sizes a buffer for a field of noBits bits. The assert only runs with assertions enabled;
     * without it, 12 bits would give 12 / 8 = 1 byte.
     */
    public static byte[] createFieldBytes( int noBits )
    {
        assert noBits % 8 == 0 ;
        return new byte[noBits / 8] ;
    }
    
    /**
     * Only supports 8,16 and 32 bits 
     */
    public static int parseVariableLengthField( byte[] rawBytes, int noBits, boolean signed )
    {
        // Always reads from the start of the array and returns no position.
        int c = 0 ;
        int result = -1 ;
        byte[] fieldBytes ;
        
        switch ( noBits )
        {
            case 8 : fieldBytes = Arrays.copyOfRange(rawBytes, c++, c) ;
                     if ( signed )
                        result = LittleEndian.getChar1( fieldBytes ) ;
                     else
                        result = LittleEndian.getUChar1( fieldBytes ) ;
                     break ;
            case 16 : fieldBytes = Arrays.copyOfRange(rawBytes, c, c += 2) ;
                      if ( signed )
                        result = LittleEndian.getShort2( fieldBytes ) ;
                      else
                        result = LittleEndian.getUShort2( fieldBytes ) ;                      
                      break ;
            case 32 : fieldBytes = Arrays.copyOfRange(rawBytes, c, c += 4) ;
                      if ( signed )
                          result = LittleEndian.getLong4( fieldBytes ) ;
                      else
                      {
                          long value = LittleEndian.getULong4( fieldBytes ) ;
                          if ( value > Integer.MAX_VALUE )
                              throw new ArithmeticException( String.format( "No support for field value larger than %d", 
                                      Integer.MAX_VALUE ) ) ;
                          else
                            result = (int) value ;
                      }
                      break ;
            default : LOGGER.error( String.format( "No support for field of %d bits", noBits ), 
                            new UnsupportedOperationException( String.format( "No support for field of %d bits", noBits ) ) ) ;
        }
        
        return result ;
    }    
    
    /**
     * Layout: one byte holding the count, then for each descriptor one byte for its key, a
     * two-byte big-endian length and the descriptor's own bytes. This matches what fromBinary
     * reads back. An IOException gives null.
     */
    public static byte[] toBinary( Map<Integer, PulseDescriptor> pulseDescriptors )
    {
        try 
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream() ;
            DataOutputStream os = new DataOutputStream(baos) ;
            
            int noPulseDescriptors = pulseDescriptors.size() ;
            
            LOGGER.debug( String.format( "noPulseDescriptors %d", noPulseDescriptors ) ) ;
            
            // Capping the count at 127 keeps it positive when fromBinary reads it back with the
            // signed readByte.
            if ( noPulseDescriptors > 127 )
                throw new UnsupportedOperationException( String.format( "No current support for more than %d pulse descriptors", 127 ) ) ;

            os.writeByte( noPulseDescriptors ) ;
            Iterator<Integer> iPD = pulseDescriptors.keySet().iterator() ;
            while ( iPD.hasNext() )
            {
                Integer pulseDescIdx = iPD.next() ;
                PulseDescriptor pulseDescriptor = pulseDescriptors.get( pulseDescIdx ) ;            
                
                os.writeByte( pulseDescIdx ) ;
                LOGGER.debug( String.format( "pulseDescIdx %d", pulseDescIdx ) ) ;
                
                int recordLength = pulseDescriptor.getRecordLength() ;
                // Lengths up to Short.MAX_VALUE read back as positive through readShort. The bytes
                // write emits have to equal getRecordLength(), or fromBinary loses its place.
                if ( recordLength > Short.MAX_VALUE )
                    throw new UnsupportedOperationException( String.format( 
                            "No current support for pulse descriptor record length longer than %d bytes",
                            Short.MAX_VALUE ) ) ;

                os.writeShort( recordLength ) ;
                LOGGER.debug( String.format( "recordLength %d", recordLength ) ) ;
                // Each descriptor gets a fresh cursor that is then thrown away, because the length
                // prefix already marks its end.
                pulseDescriptor.write( os, new MutableLong( 0 ) ) ;
            }        

            // Closing flushes the data stream into the byte array before it is copied out.
            os.close();
            
            return baos.toByteArray();
        } 
        catch (IOException ex) 
        {
            LOGGER.error( ex, ex ) ;
        }
        
        return null ;
    }
    
    public static Map<Integer, PulseDescriptor> fromBinary( byte[] rawBytes )
    {
        try 
        {
            Map<Integer, PulseDescriptor> pulseDescriptors = new HashMap<Integer, PulseDescriptor>() ;
            
            ByteArrayInputStream bais = new ByteArrayInputStream(rawBytes) ;
            DataInputStream is = new DataInputStream(bais) ;
            
            // An empty array makes readByte throw an EOFException, which is an IOException, so the
            // method logs it and returns null.
            int noPulseDescriptors = is.readByte() ;
            LOGGER.debug( String.format( "noPulseDescriptors %d", noPulseDescriptors ) ) ;
            
            for ( int i = 0 ; i < noPulseDescriptors ; i++ )
            {
                int pulseDescIdx = is.readByte() ;
                LOGGER.debug( String.format( "pulseDescIdx %d", pulseDescIdx ) ) ;

                int recordLength = is.readShort() ;
                LOGGER.debug( String.format( "recordLength %d", recordLength ) ) ;
                
                // The length read just before sets the buffer size, so each descriptor is parsed
                // from exactly its own bytes.
                byte[] buffer = new byte[recordLength] ;
                is.read( buffer ) ;
                
                PulseDescriptor pulseDescriptor = new PulseDescriptor() ;
                pulseDescriptor.parse( buffer ) ;
                
                // If a key appears twice, the later descriptor replaces the earlier one.
                pulseDescriptors.put( pulseDescIdx, pulseDescriptor ) ;
            }
            
            is.close();
            
            return pulseDescriptors ;
            
        } 
        catch (IOException ex) 
        {
            LOGGER.error( ex, ex ) ;
        }
        
        return null ;
    }
    
    public static String encodePulseDescriptor( PulseDescriptor pulseDescriptor )
    {
        byte[] raw = pulseDescriptor.toBinary() ;
        // Gives two lowercase hex digits per byte, so bytes 0x01, 0xAB become "01ab".
        return Hex.encodeHexString(raw) ;
    }
    
    public static PulseDescriptor decodePulseDescriptor( String hexString )
    {
        try 
        {
            // An odd-length string or a non-hex character raises a DecoderException, which is
            // logged, and then null is returned.
            byte[] raw = Hex.decodeHex(hexString.toCharArray()) ;

            PulseDescriptor pulseDescriptor = new PulseDescriptor() ;
            pulseDescriptor.fromBinary(raw) ;
            return pulseDescriptor ;
        } 
        catch (DecoderException ex) 
        {
            LOGGER.error(ex, ex) ;
        } 
        
        return null ;
    }        
}
