/*
 * Column widths and the separator used when printing aligned key-value dumps.
 */
package umg.core.lidar.pulsewaves;

public class Constants {
    public static final int PRINT_KEY_LENGTH = 30;
    public static final int PRINT_VALUE_LENGTH = 50;
    public static final String DELIMITER = " ";
}
