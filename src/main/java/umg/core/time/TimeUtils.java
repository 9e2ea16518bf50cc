/*
 * Builds Joda date-times in a zone given by ID, either from a year and day of year, from a
 * calendar date at midnight, or from a full date and time to the second.
 */
package umg.core.time;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class TimeUtils {
    public static DateTime createDate(int year, int dayOfYear, String timeZone){
        DateTime dt = new DateTime(year, 1, 1, 0, 0, 0, DateTimeZone.forID(timeZone));
        // Starting from 1 January at midnight, day 237 of 2015 lands on 25 August.
        dt = dt.withDayOfYear(dayOfYear);
        
        return dt;
    }
    
    public static DateTime createDate(int year, int monthOfYear, int dayOfMonth, String timeZone){
        return new DateTime(year, monthOfYear, dayOfMonth, 0, 0, 0, DateTimeZone.forID(timeZone));
    }
    
    public static DateTime createDateTime(int year, int monthOfYear, int dayOfMonth, 
                                          int hour, int min, int sec, String timeZone){
        return new DateTime(year, monthOfYear, dayOfMonth, hour, min, sec, DateTimeZone.forID(timeZone));
    }
    
    public static void main(String[] args) {
        DateTime dt = TimeUtils.createDate(2015, 237, "GMT");
        
        System.out.println(dt);
        
        // The string has no zone, so it is read in the JVM default zone.
        dt = new DateTime("2015-03-26T16:20:21.788");
        System.out.println(dt);
    }
}
