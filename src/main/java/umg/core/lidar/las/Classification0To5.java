package umg.core.lidar.las;

/**
 * Classification of point formats 0 to 5 (LAS 1.0 - 1.3): the class is held in bits 0-4,
 * bits 5-7 are the synthetic, key-point and withheld flags
 */
public class Classification0To5 extends Classification {

    private static final PointClass[] TABLE = {
        PointClass.NEVER_CLASSIFIED, PointClass.UNCLASSIFIED, PointClass.GROUND,
        PointClass.LOW_VEGETATION, PointClass.MEDIUM_VEGETATION, PointClass.HIGH_VEGETATION,
        PointClass.BUILDING, PointClass.NOISE, PointClass.MODEL_KEY_POINT, PointClass.WATER,
        PointClass.RESERVED, PointClass.RESERVED, PointClass.OVERLAP_POINT};

    public Classification0To5(byte[] raw) {
        super(raw);
    }

    @Override
    public PointClass readPointClass() {
        int classValue = data[0] & 0x1F; // bits 0-4
        return classValue < TABLE.length ? TABLE[classValue] : PointClass.RESERVED;
    }
}
