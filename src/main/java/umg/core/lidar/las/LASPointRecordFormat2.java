/*
 * Describes a 26-byte point record holding position, intensity, one packed return/flag byte,
 * classification, scan angle, user data, point source ID and red, green and blue colour. The
 * constructor fixes the buffer layout handed to the superclass. toString reads the fields back in
 * that same order as aligned label/value text, taking the four packed sub-field labels from
 * RNDE0To5.LABEL.
 */
package umg.core.lidar.las;

import org.apache.log4j.Logger;

import umg.core.common.string.StringHelper;

public class LASPointRecordFormat2 extends LASPointRecord0To5 {

    static Logger LOGGER = Logger.getLogger( LASPointRecordFormat2.class );

    /**
     * Read in order by the cursor in toString. The rnde entry is skipped there, and RGB covers
     * three buffers.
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
        "RGB"
    };

    public LASPointRecordFormat2()
    {
        // Twelve buffers in record order, 8 + 6 + 3 + 5 + 4 = 26 bytes, so a width change here
        // moves every later field.
        super( new byte[][] {new byte[4], new byte[4], // X, Y
                             new byte[4], new byte[2], // Z and intensity
                             new byte[1], new byte[1], new byte[1], //rnde, classification, scanAngleRank
                             new byte[1], new byte[2], new byte[2], //userdata, pointsourceID, r
                             new byte[2], new byte[2]}); // g, b
    }

    @Override
    public String toString()
    {
        int i = 0;
        // Holds 13 label/value pairs: nine labels from LABEL and four packed sub-fields.
        String toString[] = new String[26];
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
        // The scanAngleRank label is paired with readScanAngle. It comes before user data, as in
        // the buffer layout.
        toString[18] = LABEL[i++];//ScanAngle
            toString[19] = String.format( "%d", readScanAngle() );
        toString[20] = LABEL[i++];//UserData
            toString[21] = String.format( "%d", readUserData() );
        toString[22] = LABEL[i++];//PointSourceId
            toString[23] = String.format( "%d", readPointSourceID() );
        toString[24] = LABEL[i++];// rgb
            // The three colour values share one pair and print in read order.
            toString[25] = String.format( "%d %d %d", readRed(), readGreen(), readBlue() );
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
