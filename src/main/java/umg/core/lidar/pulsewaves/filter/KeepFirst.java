/*
 * Accepts a pulse only when the start point of its geometry, decoded with the header's offset and
 * scale, falls inside an x/y rectangle given by four command-line values; z is never tested.
 */
package umg.core.lidar.pulsewaves.filter;

import umg.core.geom3d.Line;
import umg.core.geom3d.Point;
import umg.core.lidar.pulsewaves.PulseDescriptor;
import umg.core.lidar.pulsewaves.PulseRecord;

public class KeepFirst extends PulseFilter
{
    /**
     * Holds min x, min y, max x and max y in that order; the minimum is inclusive and the maximum
     * exclusive.
     */
    double[] window ;
    double[] offset ;
    double[] scale ;
    PulseDescriptor pulseDescriptor ;
    
    public KeepFirst(String[] params, double[] offset, double[] scale) 
    {
        this.offset = offset ;
        this.scale = scale ;
        
        window = new double[4] ;
        // Needs at least four params: extra values are ignored, fewer throw
        // ArrayIndexOutOfBoundsException, and non-numeric text throws NumberFormatException.
        for ( int i = 0 ; i < 4 ; i++ )
            window[i] = Double.parseDouble(params[i]) ;
    }

    @Override
    public boolean pass(PulseRecord plsRecord) 
    {
        Line plsGeom = plsRecord.readPulseGeom( offset, scale ) ;
        Point firstSample = plsGeom.pStart() ;
        // Example: with window 0,0,10,10 a start point at x=0 passes but one at x=10 is rejected.
        return firstSample.x() >= window[0] && firstSample.y() >= window[1] && firstSample.x() < window[2] && firstSample.y() < window[3] ;
    }       
}
