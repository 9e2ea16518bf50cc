/*
 * Parses a slash-separated date-time with a fixed pattern and prints it. withZoneUTC makes the
 * fields read as UTC whatever the JVM default zone is.
 */
package umg.core.time.misc;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ParseFormattedDate {
    public static void main(String[] args) {
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy/MM/dd HH:mm:ss").withZoneUTC();
        
        DateTime dt = formatter.parseDateTime("2015/03/26 00:00:00");
        
        System.out.println(dt);
    }
}
