package umg.core.common;

/**
 * This interface is implemented by all Main classes.
 */
public interface Executable
{
    /**
     * Main method that is delegated from the big Main class.
     * @param args The arguments
     * @return The value, where !=0 indicates something went wrong
     */
    int run(String[] args);
}
