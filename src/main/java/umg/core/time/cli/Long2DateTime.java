/*
 * Implements Executable with a run that ignores its arguments and returns 1.
 */
package umg.core.time.cli;

import umg.core.common.Executable;

public class Long2DateTime implements Executable{

    @Override
    public int run(String[] args) {
        return 1;
    }
    
}
