/*
 * Prints the current date's fields, then a parsed ISO timestamp.
 */
package umg.core.time.misc;

import org.joda.time.DateTime;

public class TestJoda {
    public static void main(String[] args) {
        DateTime dt = new DateTime();
        
        System.out.printf("year: %d\n", dt.getYear());
        // Joda months are 1-based, so May prints 5.
        System.out.printf("month: %d\n", dt.getMonthOfYear());
        System.out.printf("day: %d\n", dt.getDayOfMonth());
        System.out.println(dt);
        
        // The string constructor converts to the default zone, so the printed offset may differ.
        System.out.println(new DateTime("2019-01-24T17:07:55.586-05:00"));
    }
}
