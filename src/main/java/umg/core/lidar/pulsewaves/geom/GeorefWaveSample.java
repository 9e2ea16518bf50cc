/*
 * A 3-D point that also carries an integer intensity; it is built from the first three entries of
 * a coordinate array and printed as one comma-separated line.
 */
package umg.core.lidar.pulsewaves.geom;

import umg.core.geom3d.Point;

public class GeorefWaveSample extends Point
{
    int intensity ;

    public GeorefWaveSample(double[] coordinates, int intensity) 
    {
        super( coordinates[0], coordinates[1], coordinates[2] ) ;
        this.intensity = intensity ;
    }
    
    public int intensity()
    {
        return intensity ;
    }
    
    public String toString()
    {
        // Prints three decimals per coordinate in the default locale; for example, 1.5, 2, 3.25
        // with intensity 40 gives 1.500,2.000,3.250,40.
        return String.format( "%.3f,%.3f,%.3f,%d", x(), y(), z(), intensity() ) ;
    }
}
