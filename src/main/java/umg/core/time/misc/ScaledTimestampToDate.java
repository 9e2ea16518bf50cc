/*
 * Turns a scaled timestamp back into a date-time within the week that contains 2015-03-25 UTC.
 */
package umg.core.time.misc;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import umg.core.time.GPSWeekTime;

public class ScaledTimestampToDate {

    public static void main(String[] args) {
        DateTime anArbitraryDayInTheWeek = new DateTime(2015, 3, 25, 0, 0, 0, 0, DateTimeZone.UTC);
        
        double tOffset = 388800.0;
        double tScale = 0.000001;
        
        long scaledTS = 4481677875L;
        
        
        // 4481677875 × 0.000001 + 388800 = 393281.677875 s, which rounds to 393281678 ms, or
        // 2015-03-26T13:14:41.678Z.
        double tsInSeconds = (scaledTS*tScale)+tOffset;
        
        System.out.println(GPSWeekTime.fromMilliSeconds(Math.round(tsInSeconds*1000), anArbitraryDayInTheWeek));
    }
}
