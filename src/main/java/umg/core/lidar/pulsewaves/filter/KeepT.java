/*
 * Accepts a pulse when its GPS timestamp, converted to a long, lies in the half-open range from
 * minT up to, but not including, maxT.
 */
package umg.core.lidar.pulsewaves.filter;

import umg.core.lidar.pulsewaves.PulseRecord;

public class KeepT extends PulseFilter
{
    long minT ;
    long maxT ;
    
    public KeepT(String[] params) 
    {
        minT = Long.parseLong(params[0]) ;
        maxT = Long.parseLong(params[1]) ;        
    }

    @Override
    public boolean pass(PulseRecord plsRecord) 
    {
        long t = plsRecord.readGPSTimestamp().longValueExact() ;
        // Example: minT 100 and maxT 200 keep t=100 and t=199 but drop t=200; if minT >= maxT,
        // nothing passes.
        return t >= minT && t < maxT ;
    }    
}
