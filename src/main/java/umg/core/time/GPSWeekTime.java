/*
 * Converts between Joda date-times and millisecond offsets within a week that starts at Sunday
 * midnight in the value's own zone, and turns ISO strings into scaled timestamps. Both directions
 * find the week start the same way, so fromMilliSeconds(toMilliSeconds(t), t) gives back t's
 * instant.
 */
package umg.core.time;

import org.joda.time.DateTime;

public class GPSWeekTime {
    
    public static DateTime fromMilliSeconds(long timestamp, DateTime aDayOfTheWeek){
        // getDayOfWeek runs 1 (Monday) to 7 (Sunday), so % 7 makes Sunday 0; Thursday 2015-03-26
        // steps back 4 days to 2015-03-22.
        DateTime beginOfWeek = aDayOfTheWeek.minusDays(aDayOfTheWeek.getDayOfWeek() % 7).withMillisOfDay(0);
        
        return beginOfWeek.plus(timestamp);
    }
    
    public static long toMilliSeconds(DateTime timestamp){
        DateTime beginOfWeek = timestamp.minusDays(timestamp.getDayOfWeek() % 7).withMillisOfDay(0);
        
        // Thursday 2015-03-26 12:00 gives 4 × 86400000 + 12 × 3600000 = 388800000.
        return timestamp.getMillis() - beginOfWeek.getMillis();
    }
    
    
    
    /******************* SCALED TIMESTAMPS ************************/
    public static long toScaledTimestamp(String tsString, double tScale, double tOffset){
        tsString = truncateTSString(tsString);
        
        DateTime tsDT = DateTime.parse(tsString);
                
        long tsInMilliseconds = GPSWeekTime.toMilliSeconds(tsDT);
        System.out.println(tsInMilliseconds);
        
        // Milliseconds become seconds, the offset is subtracted, and the result is divided by the
        // scale.
        return Math.round(((tsInMilliseconds/1000.0) - tOffset) / tScale);
    }
    
    private static String truncateTSString(String tsStr){
        int dotIdx = tsStr.lastIndexOf(".");
        
        if(dotIdx < 0)
            return tsStr;
        
        int decimalEnd = dotIdx + 1;
        while(decimalEnd < tsStr.length() && Character.isDigit(tsStr.charAt(decimalEnd)))
            decimalEnd++;
        int decimalPartLength = decimalEnd - dotIdx;
        String zone = decimalEnd < tsStr.length() ? tsStr.substring(decimalEnd) : "Z";
        
        // More than 8 fraction digits keeps the dot, 8 digits and the suffix, so
        // .6661562021472491Z becomes .66615620Z.
        if(decimalPartLength > 9)
            return String.format("%s%s", tsStr.substring(0, dotIdx + 9), zone);
        
        return tsStr;
    }
    
    
    public static void main(String[] args) {
        // we'll use a sample timestamp from the D15's line #120403
        DateTime d15DT = GPSWeekTime.fromMilliSeconds(389044670, TimeUtils.createDate(2015, 3, 26, "GMT"));
        // Week start 2015-03-22 plus 389044670 ms gives 2015-03-26T12:04:04.670Z.
        System.out.printf("Sample timestamp from the D15's line #120403: %s\n", d15DT.toString());
        
        DateTime d15Offset1 = TimeUtils.createDateTime(2015, 3, 26, 12, 0, 0, "GMT");
        // No zone in the string, so the week start is midnight in the JVM default zone.
        DateTime d15Offset2 = new DateTime("2015-03-26T12:00:00.000");
        System.out.println(GPSWeekTime.toMilliSeconds(d15Offset1));
        System.out.println(GPSWeekTime.toMilliSeconds(d15Offset2));
    }
}
