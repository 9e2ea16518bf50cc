/*
 * Base type for decoding a LAS point's class from raw classification bytes: each subclass
 * implements readPointClass for its point formats, and toString reports the decoded class by its
 * enum name.
 */
package umg.core.lidar.las;

/**
 * Point classification held in the classification byte of a point data record
 */
public abstract class Classification {

    public enum PointClass {
        NEVER_CLASSIFIED, UNCLASSIFIED, GROUND, LOW_VEGETATION, MEDIUM_VEGETATION,
        HIGH_VEGETATION, BUILDING, NOISE, MODEL_KEY_POINT, WATER, RAIL, ROAD_SURFACE,
        WIRE_GUARD, WIRE_CONDUCTOR, TRANSMISSION_TOWER, WIRE_STRUCTURE_CONNECTOR,
        BRIDGE_DECK, HIGH_NOISE, OVERLAP_POINT, RESERVED, USER_DEFINABLE
    }

    public enum ClassificationFlag {
        SYNTHETIC, KEY_POINT, WITHHELD, OVERLAP
    }

    /**
     * Stored by reference from the constructor and read directly by subclasses in this package.
     */
    byte[] data;

    public Classification(byte[] raw) {
        this.data = raw;
    }

    public abstract PointClass readPointClass();

    @Override
    public String toString() {
        return readPointClass().toString();
    }
}
