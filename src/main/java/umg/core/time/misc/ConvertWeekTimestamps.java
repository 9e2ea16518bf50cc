/*
 * Prints the date-times for a fixed list of millisecond offsets within the week that begins Sunday
 * 2015-03-22 at midnight UTC. The base date is itself a Sunday, so fromMilliSeconds keeps it as
 * the week start. Each offset is simply added to that start.
 */
package umg.core.time.misc;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import umg.core.time.GPSWeekTime;

public class ConvertWeekTimestamps {
    public static void main(String[] args) {
        DateTime beginOfWeek = new DateTime(2015, 3, 22, 0, 0, 0, 0, DateTimeZone.UTC);
        
        // 392723631 = 4 days + 47123631 ms, which is 2015-03-26T13:05:23.631Z.
        System.out.println(GPSWeekTime.fromMilliSeconds(392723631, beginOfWeek));
        System.out.println(GPSWeekTime.fromMilliSeconds(392989030, beginOfWeek));
        System.out.println(GPSWeekTime.fromMilliSeconds(393182365, beginOfWeek));
        System.out.println(GPSWeekTime.fromMilliSeconds(393351871, beginOfWeek));
        System.out.println(GPSWeekTime.fromMilliSeconds(400186146, beginOfWeek));
        System.out.println(GPSWeekTime.fromMilliSeconds(402818460, beginOfWeek));
        System.out.println(GPSWeekTime.fromMilliSeconds(403000750, beginOfWeek));
        System.out.println(GPSWeekTime.fromMilliSeconds(403170033, beginOfWeek));
        System.out.println(GPSWeekTime.fromMilliSeconds(403382613, beginOfWeek));
        System.out.println(GPSWeekTime.fromMilliSeconds(399738910, beginOfWeek));
        System.out.println(GPSWeekTime.fromMilliSeconds(391847018, beginOfWeek));
        

    }
}
