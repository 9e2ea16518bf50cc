/*
 * Accepts a pulse only when the end point of its geometry, decoded with the header's offset and
 * scale, lies inside an x/y rectangle given by four command-line values.
 */
package umg.core.lidar.pulsewaves.filter;

import umg.core.geom3d.Line;
import umg.core.geom3d.Point;
import umg.core.lidar.pulsewaves.PulseDescriptor;
import umg.core.lidar.pulsewaves.PulseRecord;

public class KeepLast extends PulseFilter
{
    double[] window ;
    double[] offset ;
    double[] scale ;
    PulseDescriptor pulseDescriptor ;
    
    public KeepLast(String[] params, double[] offset, double[] scale) 
    {
        this.offset = offset ;
        this.scale = scale ;
        
        // Bounds are min x, min y, max x, max y; fewer than four params throws, and extra ones are
        // ignored.
        window = new double[4] ;
        for ( int i = 0 ; i < 4 ; i++ )
            window[i] = Double.parseDouble(params[i]) ;
    }

    @Override
    public boolean pass(PulseRecord plsRecord) 
    {
        Line plsGeom = plsRecord.readPulseGeom( offset, scale ) ;
        // Only the end point is tested, so a pulse whose start lies outside the window still
        // passes.
        Point lastSample = plsGeom.pEnd() ;

        return lastSample.x() >= window[0] && lastSample.y() >= window[1] && lastSample.x() < window[2] && lastSample.y() < window[3] ;
    }       
}
