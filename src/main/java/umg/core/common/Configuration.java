/*
 * Stores typed settings as strings in one Properties object. Each setter turns its value into text
 * and each getter parses it back, so getInt fails on a value written by setDouble, such as "3.0".
 */
package umg.core.common;

import java.io.PrintStream;
import java.util.Properties;

/**
 * Configuration is just a Java Properties class. The class provides
 * setters and getters for different data types.
 *
 */
public class Configuration
{
    private final Properties properties = new Properties();

    public Configuration()
    {
       
    }

    public void setInt(String key, int value)
    {
        properties.setProperty(key, Integer.toString(value));
    }

    /**
     * For an absent key parseInt receives null and throws NumberFormatException. Call hasKey first
     * when a key may be missing.
     */
    public int getInt(String key)
    {
        return Integer.parseInt(properties.getProperty(key));
    }

    public void setDouble(String key, double value)
    {
        properties.setProperty(key, Double.toString(value));
    }

    public double getDouble(String key)
    {
        return Double.parseDouble(properties.getProperty(key));
    }

    public void setString(String key, String value)
    {
        properties.setProperty(key, value);
    }

    public String getString(String key)
    {
        // Returns null for an absent key instead of throwing.
        return (String) properties.get(key);
    }

    public void list(PrintStream out)
    {
        properties.list(out);
    }
    
    public boolean hasKey(String key)
    {
        return properties.getProperty(key) != null;
    }

}
