/*
 * Declares reads for a point's bit-packed return, scan and classification fields, leaving each
 * subclass to decode them from data.
 */
package umg.core.lidar.las;

import java.util.List;

public abstract class PointBitField {

    byte[] data;

    public abstract byte readReturnNumber();
    public abstract byte readNumberOfReturns();
    public abstract boolean readScanDirection();
    public abstract boolean readEdgeOfFlightLine();
    public abstract List<Classification.ClassificationFlag> readClassificationFlags();
    public abstract byte readScannerChannel();
}
