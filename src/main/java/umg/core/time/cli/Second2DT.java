/*
 * Parses a fixed date string with Joda-Time and prints it.
 */
package umg.core.time.cli;

import org.joda.time.DateTime;

public class Second2DT {

    public static void main(String[] args) {
        double timestampInSeconds = 58448.909467; 
        
        // A date-only ISO string parses to midnight in the default time zone.
        DateTime aDayInTheWeek = DateTime.parse("2019-05-11");
        
        System.out.println(aDayInTheWeek);
    }   
        
}
