/*
 * Describes one point record and renders a decoded record as aligned label/value text. The
 * constructor fixes the layout as one byte buffer per field, 67 bytes in all, running from the
 * coordinates through the packed return/flag bytes, GPS time and colour channels to the waveform
 * fields. toString walks the same order and pairs each label with the value from the matching
 * superclass read method. Labels come from LABEL, or from RNCSDE6To10.LABEL for the packed bytes.
 */
package umg.core.lidar.las;

import org.apache.log4j.Logger;

import umg.core.common.string.StringHelper;

public class LASPointRecordFormat10 extends LASPointRecord6To10 {

    static Logger LOGGER = Logger.getLogger( LASPointRecordFormat10.class );

    /**
     * Read in order by the cursor in toString. One label can cover several buffers: RGBI covers
     * four and Xt Yt Zt covers three. The rncsde entry is never printed, because its six parts
     * carry their own labels.
     */
    public static final String LABEL[] = {
        "X",
        "Y",
        "Z",
        "intensity",
        "rncsde", // Return number, Number of returns, Classification Flags, scanner channel, Scan direction flag, Edge of flight line
        "classification",
        "userData",
        "scanAngle",
        "pointSourceID",
        "gpsTime",
        "RGBI",
        "wavePacketDescriptorIndex",
        "byteOffsetToWaveformData",
        "waveformPacketSize",
        "returnPointWaveformLocation",
        "Xt Yt Zt"
    };

    public LASPointRecordFormat10()
    {
        // Order and widths must match the layout the superclass reads. The widths sum to 8 + 6 + 4
        // + 12 + 9 + 8 + 20 = 67 bytes, so resizing or inserting an entry shifts every later
        // field.
        super( new byte[][] {new byte[4], new byte[4], // X, Y
                             new byte[4], new byte[2], // Z and intensity
                             new byte[2], new byte[1], new byte[1], // rncsde (both bytes), classification, userdata
                             new byte[2], new byte[2], new byte[8], // scan angle, PointSourceID, GPS Time
                             new byte[2], new byte[2], new byte[2], new byte[2], new byte[1], // r, g, b, NIR, WavePacketDescriptorIndex
                             new byte[8], // ByteOffsetToWaveformData
                             new byte[4], new byte[4], new byte[4], new byte[4], new byte[4] // waveformPacketSize, returnPointWaveformLocation, Xt, Yt, Zt
                           });
    }

    @Override
    public String toString()
    {
        int i = 0;
        // Holds 21 label/value pairs, with each label at an even index and its value at the next
        // odd one. Adding a field means growing this length by two.
        String toString[] = new String[42];
        toString[0] = LABEL[i++];//X
            toString[1] = String.format( "%d", readX() );
        toString[2] = LABEL[i++];//Y
            toString[3] = String.format( "%d", readY() );
        toString[4] = LABEL[i++];//Z
            toString[5] = String.format( "%d", readZ() );
        // The cursor is 3 here. Jumping it to 5 makes the next LABEL read land on classification.
        toString[6] = LABEL[i];//Intensity
        i += 2; // skip intensity and rncsde, whose parts are labelled below
            toString[7] = String.format( "%d", readIntensity() );
        toString[8] = RNCSDE6To10.LABEL[0];//ReturnNumber
            toString[9] = String.format( "%d", readReturnNumber() );
        toString[10] = RNCSDE6To10.LABEL[1];//numberOfReturns
            toString[11] = String.format( "%d", readNumberOfReturns() );
        toString[12] = RNCSDE6To10.LABEL[2];//classificationFlags
            toString[13] = String.format( "%s", readClassificationFlags() );
        toString[14] = RNCSDE6To10.LABEL[3];//ScannerChannel
            toString[15] = String.format( "%d", readScannerChannel() );
        toString[16] = RNCSDE6To10.LABEL[4];//ScanDirectionFlag
            // Booleans print as 1 or 0 rather than true or false.
            toString[17] = String.format( "%s", readScanDirectionFlag() ? "1" : "0"  );
        toString[18] = RNCSDE6To10.LABEL[5];//EdgeofFlightLine
            toString[19] = String.format( "%s", readEdgeOfFlightLine() ? "1" : "0" );
        toString[20] = LABEL[i++];//Classification
            toString[21] = String.format( "%s", readClassification() );
        toString[22] = LABEL[i++];//UserData
            toString[23] = String.format( "%d", readUserData() );
        toString[24] = LABEL[i++];//ScanAngle
            toString[25] = String.format( "%d", readScanAngle() );
        toString[26] = LABEL[i++];//PointSourceId
            toString[27] = String.format( "%d", readPointSourceID() );
        toString[28] = LABEL[i++];//GPSTime
            toString[29] = String.format( "%.6f", readGPSTimestamp() );
        toString[30] = LABEL[i++];//RGBI
            // The four colour values share one pair and print in read order, matching the four
            // 2-byte buffers in the constructor.
            toString[31] = String.format( "%d %d %d %d", readRed(), readGreen(), readBlue(), readNIR());
        toString[32] = LABEL[i++];//wavePacketDescriptorIndex
            toString[33] = String.format( "%d", readWavePacketDescriptorIndex() );
        toString[34] = LABEL[i++];//byteOffsetToWaveformData
            toString[35] = String.format( "%d", readByteOffsetToWaveformData() );
        toString[36] = LABEL[i++];//waveformPacketSize
            toString[37] = String.format( "%d", readWaveformPacketSize() );
        toString[38] = LABEL[i++];//returnPointWaveformLocation
            toString[39] = String.format( "%.3f", readReturnPointWaveformLocation() );
        toString[40] = LABEL[i++];//Xt, Yt, Zt
            toString[41] = String.format( "%.3f %.3f %.3f", readXt(), readYt(), readZt() );
        // The cursor ends at 16, the length of LABEL, so every label except rncsde has been used
        // once.
        return StringHelper.createAlignedKeyValues( 35, " ", toString );
    }

    @Override
    public String toCSVRecord()
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    @Override
    public String csvHeader()
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }
}
