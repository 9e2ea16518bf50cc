/*
 * Converts one ISO timestamp with a 16-digit fraction into a scaled week timestamp and prints it.
 */
package umg.core.time.misc;

import umg.core.time.GPSWeekTime;

public class DateToScaledTimestamp {

    public static void main(String[] args) {
        
        String tsStr = "2015-03-26T13:14:00.6661562021472491Z";
        
        double tOffset = 388800.0;
        double tScale = 0.000001;
        
        long scaledTS = GPSWeekTime.toScaledTimestamp(tsStr, tScale, tOffset);
        
        System.out.println(scaledTS);
    }
}
