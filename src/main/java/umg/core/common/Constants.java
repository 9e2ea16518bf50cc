package umg.core.common;

/**
 *
 * Declares some constants.
 */
public class Constants
{
   public static String UMSUITE_LABEL = "umsuite";
}
