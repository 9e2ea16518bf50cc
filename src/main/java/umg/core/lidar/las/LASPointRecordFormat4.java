/*
 * Describes a 57-byte point record holding position, intensity, one packed return/flag byte,
 * classification, scan angle rank, user data, point source ID and an 8-byte GPS time. These are
 * followed by the waveform packet fields and the Xt, Yt, Zt values. The constructor hands the
 * superclass one buffer per field in that order. toString reads the fields back in the same order
 * as aligned label/value text, labelling the four packed sub-fields from RNDE0To5.LABEL.
 */
package umg.core.lidar.las;

import org.apache.log4j.Logger;

import umg.core.common.string.StringHelper;

public class LASPointRecordFormat4 extends LASPointRecord0To5 {

    static Logger LOGGER = Logger.getLogger( LASPointRecordFormat4.class );

    /**
     * Read in order by the cursor in toString. The rnde entry is skipped there, and Xt Yt Zt
     * covers three buffers.
     */
    public static final String LABEL[] = {
        "X",
        "Y",
        "Z",
        "intensity",
        "rnde", // Return number, Number of returns, Flags
        "classification",
        "scanAngleRank",
        "userData",
        "pointSourceID",
        "gpsTimestamp",
        "wavePacketDescriptorIndex",
        "byteOffsetToWaveformData",
        "waveformPacketSize",
        "returnPointWaveformLocation",
        "Xt Yt Zt"
    };

    public LASPointRecordFormat4()
    {
        // Seventeen buffers, 8 + 6 + 3 + 11 + 13 + 16 = 57 bytes. The 1-byte descriptor index sits
        // before the 8-byte offset, so changing any width moves all later fields.
        super( new byte[][] {new byte[4], new byte[4], // X, Y
                             new byte[4], new byte[2], // Z and intensity
                             new byte[1], new byte[1], new byte[1], // rnde, classification, scanAngleRank
                             new byte[1], new byte[2], new byte[8], // userdata, pointsourceID, gpstimestamp
                             new byte[1], new byte[8], new byte[4], // WavePacketDescriptorIndex, byteOffsetToWaveformData, waveformPacketSize
                             new byte[4], new byte[4], new byte[4], new byte[4]// returnPointWaveformLocation, Xt, Yt, Zt
                           });
    }

    @Override
    public String toString()
    {
        int i = 0;
        // Holds 18 label/value pairs: the 14 LABEL entries other than rnde, plus the four packed
        // sub-fields.
        String toString[] = new String[36];
        toString[0] = LABEL[i++];//X
            toString[1] = String.format( "%d", readX() );
        toString[2] = LABEL[i++];//Y
            toString[3] = String.format( "%d", readY() );
        toString[4] = LABEL[i++];//Z
            toString[5] = String.format( "%d", readZ() );
        // The cursor moves from 3 to 5, past rnde, so the next LABEL read is classification.
        toString[6] = LABEL[i];//Intensity
        i += 2; // skip intensity and rnde, whose parts are labelled below
            toString[7] = String.format( "%d", readIntensity() );
        toString[8] = RNDE0To5.LABEL[0];//ReturnNumber
            toString[9] = String.format( "%d", readReturnNumber() );
        toString[10] = RNDE0To5.LABEL[1];//numberOfReturns
            toString[11] = String.format( "%d", readNumberOfReturns() );
        toString[12] = RNDE0To5.LABEL[2];//ScanDirectionFlag
            toString[13] = String.format( "%s", readScanDirectionFlag() ? "1" : "0"  );
        toString[14] = RNDE0To5.LABEL[3];//EdgeofFlightLine
            toString[15] = String.format( "%s", readEdgeOfFlightLine() ? "1" : "0" );
        toString[16] = LABEL[i++];//Classification
            toString[17] = String.format( "%s", readClassification() );
        toString[18] = LABEL[i++];//ScanAngle
            toString[19] = String.format( "%d", readScanAngle() );
        toString[20] = LABEL[i++];//UserData
            toString[21] = String.format( "%d", readUserData() );
        toString[22] = LABEL[i++];//PointSourceId
            toString[23] = String.format( "%d", readPointSourceID() );
        toString[24] = LABEL[i++];//GPSTime
            // GPS time prints with six decimals. String.format uses the default locale, so the
            // decimal separator can differ between systems.
            toString[25] = String.format( "%.6f", readGPSTimestamp() );
        toString[26] = LABEL[i++];//wavePacketDescriptorIndex
            toString[27] = String.format( "%d", readWavePacketDescriptorIndex() );
        toString[28] = LABEL[i++];//byteOffsetToWaveformData
            toString[29] = String.format( "%d", readByteOffsetToWaveformData() );
        toString[30] = LABEL[i++];//waveformPacketSize
            toString[31] = String.format( "%d", readWaveformPacketSize() );
        toString[32] = LABEL[i++];//returnPointWaveformLocation
            // The waveform location and the Xt, Yt, Zt values print with three decimals.
            toString[33] = String.format( "%.3f", readReturnPointWaveformLocation() );
        toString[34] = LABEL[i++];//Xt, Yt, Zt
            toString[35] = String.format( "%.3f %.3f %.3f", readXt(), readYt(), readZt() );
        // The cursor ends at 15, the length of LABEL.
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
