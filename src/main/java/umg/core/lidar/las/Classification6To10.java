/*
 * Decodes the class of the newer point formats from all eight bits of the first raw byte, with
 * table lookup for known values and range fallbacks above them.
 */
package umg.core.lidar.las;

/**
 * Classification of point formats 6 to 10 (LAS 1.4): the whole byte holds the class
 */
public class Classification6To10 extends Classification {

    /**
     * Indexed by class value 0 to 18; values 8 and 12 map to RESERVED.
     */
    private static final PointClass[] TABLE = {
        PointClass.NEVER_CLASSIFIED, PointClass.UNCLASSIFIED, PointClass.GROUND,
        PointClass.LOW_VEGETATION, PointClass.MEDIUM_VEGETATION, PointClass.HIGH_VEGETATION,
        PointClass.BUILDING, PointClass.NOISE, PointClass.RESERVED, PointClass.WATER,
        PointClass.RAIL, PointClass.ROAD_SURFACE, PointClass.RESERVED, PointClass.WIRE_GUARD,
        PointClass.WIRE_CONDUCTOR, PointClass.TRANSMISSION_TOWER,
        PointClass.WIRE_STRUCTURE_CONNECTOR, PointClass.BRIDGE_DECK, PointClass.HIGH_NOISE};

    public Classification6To10(byte[] raw) {
        super(raw);
    }

    @Override
    public PointClass readPointClass() {
        // The 0xFF mask turns the signed byte into 0..255, so byte -56 becomes 200 instead of a
        // negative index.
        int classValue = data[0] & 0xFF;
        if (classValue < TABLE.length) {
            return TABLE[classValue];
        }
        // Values 19 to 63 give RESERVED and 64 to 255 give USER_DEFINABLE; e.g. 40 is RESERVED,
        // 200 is USER_DEFINABLE.
        return classValue < 64 ? PointClass.RESERVED : PointClass.USER_DEFINABLE;
    }
}
