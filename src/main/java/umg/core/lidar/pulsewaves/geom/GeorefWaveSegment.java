/*
 * Builds a line segment from one block of georeferenced waveform samples. It decodes fixed-width
 * sample values from a byte array and places each sample along a direction vector from an anchor
 * point. The line's start and end are set to the first and last samples. The samples can then be
 * printed as text lines or as CSV rows.
 */
package umg.core.lidar.pulsewaves.geom;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.csv.CSVPrinter;
import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Logger;

import umg.core.common.math.MathHelper;
import umg.core.geom3d.Line;
import umg.core.lidar.pulsewaves.util.PWUtils;

public class GeorefWaveSegment extends Line
{
    /**
     * The sampling index, segment index and duration from the anchor are set only by createSegment
     * and are exposed read-only.
     */
    int samplingIdx ;
    int segmentIdx ;
    int durationFromAnchor ;
    
    static Logger LOGGER = Logger.getLogger(GeorefWaveSegment.class) ;
    
    /**
     * Holds samples in decode order, and the line's endpoints are taken from its first and last
     * entries.
     */
    List<GeorefWaveSample> samples = new LinkedList<GeorefWaveSample>() ;
    
    public void addSample( GeorefWaveSample sample )
    {
        samples.add( sample ) ;
    }
    
    public int samplingIdx()
    {
        return samplingIdx ;
    }
    
    public int segmentIdx()
    {
        return segmentIdx ;
    }
    
    public int durationFromAnchor()
    {
        return durationFromAnchor ;
    }
    
    /**
     * waveBytes must hold at least one sample, because an empty list makes samples.get(0) throw.
     * The stream parser it uses handles sample widths of 8, 16 and 32 bits.
     */
    public static GeorefWaveSegment createSegment( int samplingIdx, int segmentIdx, double[] anchor, double[] d, int durationFromAnchor, int noBitsPerSample, byte[] waveBytes ) 
    {
        GeorefWaveSegment waveSegment = new GeorefWaveSegment() ;
        waveSegment.samplingIdx = samplingIdx ;
        waveSegment.segmentIdx = segmentIdx ;
        waveSegment.durationFromAnchor = durationFromAnchor ;
        
        ByteArrayInputStream bais = new ByteArrayInputStream(waveBytes) ;
        DataInputStream is = new DataInputStream(bais) ;
        
        MutableLong cursor = new MutableLong(0) ;
        int sampleIdx = 0 ;
        // The cursor counts the bytes consumed, which ends the loop. For example, 16-bit samples
        // in 6 bytes give 3 samples.
        while ( cursor.intValue() < waveBytes.length )
        {
            int sampleValue = PWUtils.parseVariableLengthField(is, cursor, noBitsPerSample, false) ;
            // Position is anchor + d * (durationFromAnchor + sampleIdx). With anchor (0,0,0), d
            // (0.1,0,-0.2), a duration of 10 and sampleIdx 2, the factor is 12 and the position is
            // (1.2,0,-2.4).
            GeorefWaveSample sample = new GeorefWaveSample( MathHelper.add(anchor, MathHelper.multiply(d, durationFromAnchor + sampleIdx)), 
                    sampleValue ) ;
            waveSegment.addSample(sample) ;
            sampleIdx++ ;
        }
        
        // The segment's geometry spans from the first decoded sample to the last one.
        waveSegment.pStart( waveSegment.samples.get(0) ) ;
        waveSegment.pEnd( waveSegment.samples.get(waveSegment.samples.size() - 1) );
        
        try 
        {
            // A failure while closing is only logged, and the built segment is still returned.
            is.close() ;
        } 
        catch (IOException ex) 
        {
            LOGGER.error(ex, ex) ;
        }
        
        return waveSegment ;
    }    
    
    public String toString()
    {
        // Joins the samples' text with newlines, leaving no trailing newline; an empty segment
        // gives an empty string.
        StringBuilder builder = new StringBuilder() ;
        
        for ( int sampleIdx = 0 ; sampleIdx < samples.size() ; sampleIdx++ )
        {
            GeorefWaveSample sample = samples.get(sampleIdx) ;
            
            builder.append( sample.toString() ) ;
            
            if ( sampleIdx < samples.size() - 1 )
                builder.append( "\n" ) ;
        }
        
        return builder.toString() ;
    }
    
    /**
     * Writes one CSV row per sample: x, y and z at three decimals, then the intensity.
     */
    public void write( CSVPrinter printer )
    {
        List<Object> record = new LinkedList<>() ;
        
        for ( int sampleIdx = 0 ; sampleIdx < samples.size() ; sampleIdx++ )
        {
            // One list is reused for every row, so it is cleared first and no values carry over
            // from the previous sample.
            record.clear() ;
            
            GeorefWaveSample sample = samples.get(sampleIdx) ;
            record.add( String.format( "%.3f", sample.x() ) ) ;
            record.add( String.format( "%.3f", sample.y() ) ) ;
            record.add( String.format( "%.3f", sample.z() ) ) ;
            record.add( sample.intensity ) ;            
            
            try 
            {
                // A failed row is logged and the loop goes on with the next sample, so output can
                // have gaps without the caller knowing.
                printer.printRecord(record) ;
            } 
            catch (IOException ex) 
            {
                LOGGER.error(ex, ex) ;
            }
        }
    }
}
