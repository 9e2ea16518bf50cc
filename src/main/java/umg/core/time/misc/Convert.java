/*
 * Turns a millisecond offset within a GPS week into a DateTime through GPSWeekTime and prints it.
 */
package umg.core.time.misc;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import umg.core.time.GPSWeekTime;

public class Convert {

    public static void main(String[] args) {
        // The week start is UTC midnight on a Sunday.
        DateTime beginOfWeek = new DateTime(2015, 3, 22, 0, 0, 0, 0, DateTimeZone.UTC);
        
        DateTime t = GPSWeekTime.fromMilliSeconds(400361293, beginOfWeek);
        
        System.out.println(t);
    }
}
