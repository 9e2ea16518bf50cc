package umg.core.lidar.pulsewaves.filter;

import umg.core.lidar.pulsewaves.PulseRecord;

/**
 * Keeps the pulses whose GPS time in seconds (T times the T scale factor plus the T offset) lies in [min_t, max_t)
 */
public class KeepTime extends PulseFilter
{
    double minTime ;
    double maxTime ;
    double tScale ;
    double tOffset ;
    
    public KeepTime(String[] params, double tScale, double tOffset) 
    {
        minTime = Double.parseDouble(params[0]) ;
        maxTime = Double.parseDouble(params[1]) ;
        this.tScale = tScale ;
        this.tOffset = tOffset ;
    }

    @Override
    public boolean pass(PulseRecord plsRecord) 
    {
        double time = plsRecord.readGPSTimestamp().doubleValue() * tScale + tOffset ;
        return time >= minTime && time < maxTime ;
    }    
}
