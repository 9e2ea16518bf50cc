/*
 * Reads a PulseWaves pulse file's header and then its variable-length records. Each record is
 * sorted by record ID range into one of three maps: tables, pulse descriptors or scanner
 * descriptors. It then parses and prints only the first pulse record. Every stream parse shares
 * one stream and one cursor, so the header, the records and the pulse have to be read in exactly
 * this order.
 */
package umg.core.lidar.pulsewaves.cli.test;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.apache.commons.lang.mutable.MutableLong;

import umg.core.common.string.StringHelper;
import umg.core.lidar.pulsewaves.PHeader;
import umg.core.lidar.pulsewaves.PVariableLengthRecord;
import umg.core.lidar.pulsewaves.PulseDescriptor;
import umg.core.lidar.pulsewaves.PulseRecord;
import umg.core.lidar.pulsewaves.ScannerDescriptor;
import umg.core.lidar.pulsewaves.Table;

public class ReaderFirstPulses
{
    public static void main( String[] args ) throws FileNotFoundException, IOException 
    {
    	InputStream is = new FileInputStream( new File( "/home/exampleuser/scratch/sunset/fwf/data/pw/F_150326_115601.pls") ) ;
        
        // One position counter is passed to every stream parse below, so all of them work from the
        // same byte offset in the file.
        MutableLong cursor = new MutableLong( 0 ) ;
        
        PHeader plsHeader = new PHeader() ;
        plsHeader.parse( is, cursor );

        System.out.println( String.format( "\n%s", plsHeader.toString() ) );
        
        // The header's record count is narrowed to int because it sizes the array and bounds the
        // loop; a count of zero skips straight to the pulses.
        int noVLRs = (int) plsHeader.readNumberOfVariableLengthRecords() ;
        PVariableLengthRecord vlrs[] = new PVariableLengthRecord[ noVLRs ] ;
        HashMap<Integer, Table> lookUpTable = new HashMap<Integer, Table>() ;
        HashMap<Integer, PulseDescriptor> pulseDescriptors = new HashMap<Integer, PulseDescriptor>() ;
        HashMap<Integer, ScannerDescriptor> scannerDescriptors = new HashMap<Integer, ScannerDescriptor>() ;
        for ( int i = 0 ; i < noVLRs ; i++ )
        {
            PVariableLengthRecord vlr = new PVariableLengthRecord() ;
            // Each record is parsed straight from the stream, so record i+1 starts wherever record
            // i ended.
            vlr.parse( is, cursor );
            
            System.out.println( String.format( "Variable length record\n%s", vlr ) );
            
            int recordID = (int) vlr.readRecordID() ;
            
            // IDs are matched by half-open ranges, so 300001 to 300254 are tables, and 300255
            // itself falls through to the unsupported branch. An ID such as 200003 fails this test
            // and is caught by the pulse-descriptor branch below.
            if ( recordID >= 300001 
                    && recordID < 300255 )
            {
                Table table = new Table() ;
                table.parse( vlr.readData() );
                
                // Records with the same ID overwrite each other in the map, so only the last one
                // is kept.
                lookUpTable.put( recordID, table );
                System.out.println( String.format( "Table record\n%s", table) );
                System.out.println( String.format( "Table record\n%s", table ) );
            }
            else if ( recordID >= 200001 
                    && recordID < 200255 )
            {
                PulseDescriptor pulseDescriptor = new PulseDescriptor() ;
                pulseDescriptor.parse( vlr.readData() );
                
                pulseDescriptors.put( recordID, pulseDescriptor );
                System.out.println( String.format( "Pulse descriptor\n%s", pulseDescriptor) );
            }
            else if ( recordID >= 100001 
                    && recordID < 100255 )
            {
                ScannerDescriptor scannerDescriptor = new ScannerDescriptor() ;
                scannerDescriptor.parse( vlr.readData() );
                
                scannerDescriptors.put( recordID, scannerDescriptor );
                System.out.println( String.format( "Scanner descriptor\n%s", scannerDescriptor) );
            }
            else
                System.out.println( String.format( "No support for vlr #%d", recordID ) );            
        }
        
        // reading in the pulses
        plsHeader.readNumberOfPulses() ;
        // The pulse format code from the header picks the record layout that the factory builds.
        // The same instance is reused for every pulse read.
        PulseRecord plsRecord = PulseRecord.createPulseRecord( (int) plsHeader.readPulseFormat() ) ;

        // only the first pulse is read
        for ( long plsIdx = 0 ; plsIdx < 1 ; plsIdx++ )
        {
            // Parsing here picks up right after the last variable-length record, because it uses
            // the same stream and cursor.
            plsRecord.parse( is, cursor );
            
            // Anchor and target come out as stored integers converted by the header's scale and
            // offset, then formatted as point coordinates.
            System.out.printf( "anchor: %s\n", StringHelper.formatPointCoordinates( plsRecord.readAnchor( plsHeader.readScale(), plsHeader.readOffset() ) ) ) ;
            System.out.printf( "target: %s\n", StringHelper.formatPointCoordinates( plsRecord.readTarget( plsHeader.readScale(), plsHeader.readOffset() ) ) ) ;
            
            System.out.println( plsRecord ) ;
        }
        
        is.close();
    }
}
