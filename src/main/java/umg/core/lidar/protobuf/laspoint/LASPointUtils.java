/*
 * Converts parsed LAS point records into protobuf point messages and wraps lists of them into one
 * list message that carries the shared offsets and scales. lasPointToProto rescales a record,
 * copies its fields into a LASPointP, and maps its classification through lasPointClassToProto.
 * The two createLASPointListP overloads then bundle such points with the x, y, z and time offsets
 * and scales, one overload also attaching a byte payload and a JSON string. Callers should use the
 * same newOffset, newScale, tOffset and tScale for every point as they later pass to the list
 * builder, since the list stores one set for all points.
 */
package umg.core.lidar.protobuf.laspoint;

import com.google.protobuf.ByteString;

import org.apache.log4j.Logger;

import umg.core.lidar.las.Classification;
import umg.core.lidar.las.LASPointRecord;
import umg.core.lidar.protobuf.laspoint.LASPointProtos.LASPointListP;
import umg.core.lidar.protobuf.laspoint.LASPointProtos.LASPointP;

public class LASPointUtils {

    static Logger LOGGER = Logger.getLogger(LASPointUtils.class);


    /**
     * Builds one point message from a record; the record's own scale and offset are changed before
     * its fields are read, so the coordinates copied below come from the record after that call.
     */
    public static LASPointP lasPointToProto(LASPointRecord lasPointRecord, double[] currentOffset, double[] currentScale,
                                            double[] newOffset, double[] newScale, double tOffset, double tScale, int pointSourceID) {
        // Runs ahead of every read so that readX, readY and readZ see the record as rescaled from
        // the current to the new scale and offset.
        lasPointRecord.modifyScaleOffset(currentScale, currentOffset, newScale, newOffset);

        LASPointP.Builder builder = LASPointP.newBuilder();

        builder.setX(lasPointRecord.readX())
                .setY(lasPointRecord.readY())
                .setZ(lasPointRecord.readZ())
                .setIntensity(lasPointRecord.readIntensity())
                .setReturnNumber(lasPointRecord.readReturnNumber())
                .setNumberOfReturns(lasPointRecord.readNumberOfReturns())
                .setScanDirectionFlag(lasPointRecord.readScanDirectionFlag())
                .setEdgeOfFlightLine(lasPointRecord.readEdgeOfFlightLine())
                .setClassification(lasPointClassToProto(lasPointRecord.readClassification()))
                .setScanAngleRank(lasPointRecord.readScanAngle())
                .setPointSourceID(pointSourceID > 0 ? pointSourceID : lasPointRecord.readPointSourceID())
                .setGpsTimestamp((int)Math.round((lasPointRecord.readGPSTimestamp() - tOffset) / tScale));
        return builder.build();
    }

    /**
     * offset and scale must each have at least four entries, index 3 being time;
     * ByteString.copyFrom copies cesiumPnts, so later changes to that array do not reach the
     * message, and protobuf setters reject a null byte array or null JSON string.
     */
    public static LASPointListP createLASPointListP(double[] offset, double[] scale, Iterable<LASPointP> pList,
                                                    byte[] cesiumPnts, String jsonString) {
        LASPointListP.Builder builder = LASPointListP.newBuilder();
        builder.setXOffset(offset[0]);
        builder.setYOffset(offset[1]);
        builder.setZOffset(offset[2]);
        builder.setTOffset(offset[3]);

        builder.setXScale(scale[0]);
        builder.setYScale(scale[1]);
        builder.setZScale(scale[2]);
        builder.setTScale(scale[3]);

        builder.addAllPoint(pList);
        builder.setPnts(ByteString.copyFrom(cesiumPnts));
        builder.setJson(jsonString);
        return builder.build();
    }

    /**
     * Same as the overload above but leaves the byte payload and JSON fields unset.
     */
    public static LASPointListP createLASPointListP(double[] offset, double[] scale, Iterable<LASPointP> pList) {
        LASPointListP.Builder builder = LASPointListP.newBuilder();
        builder.setXOffset(offset[0]);
        builder.setYOffset(offset[1]);
        builder.setZOffset(offset[2]);
        builder.setTOffset(offset[3]);

        builder.setXScale(scale[0]);
        builder.setYScale(scale[1]);
        builder.setZScale(scale[2]);
        builder.setTScale(scale[3]);

        builder.addAllPoint(pList);
        return builder.build();
    }

    /**
     * Maps the record's point class onto the protobuf enum of the same name; a null point class
     * makes the switch throw NullPointerException.
     */
    public static LASPointP.PointClassP lasPointClassToProto(Classification classification) {
        Classification.PointClass pointClass = classification.readPointClass();
        switch (pointClass) {
            case NEVER_CLASSIFIED:
                return LASPointP.PointClassP.NEVER_CLASSIFIED;
            case UNCLASSIFIED:
                return LASPointP.PointClassP.UNCLASSIFIED;
            case GROUND:
                return LASPointP.PointClassP.GROUND;
            case LOW_VEGETATION:
                return LASPointP.PointClassP.LOW_VEGETATION;
            case MEDIUM_VEGETATION:
                return LASPointP.PointClassP.MEDIUM_VEGETATION;
            case HIGH_VEGETATION:
                return LASPointP.PointClassP.HIGH_VEGETATION;
            case BUILDING:
                return LASPointP.PointClassP.BUILDING;
            case NOISE:
                return LASPointP.PointClassP.NOISE;
            case MODEL_KEY_POINT:
                return LASPointP.PointClassP.MODEL_KEY_POINT;
            case WATER:
                return LASPointP.PointClassP.WATER;
            case RAIL:
                return LASPointP.PointClassP.RAIL;
            case ROAD_SURFACE:
                return LASPointP.PointClassP.ROAD_SURFACE;
            case WIRE_GUARD:
                return LASPointP.PointClassP.WIRE_GUARD;
            case WIRE_CONDUCTOR:
                return LASPointP.PointClassP.WIRE_CONDUCTOR;
            case TRANSMISSION_TOWER:
                return LASPointP.PointClassP.TRANSMISSION_TOWER;
            case WIRE_STRUCTURE_CONNECTOR:
                return LASPointP.PointClassP.WIRE_STRUCTURE_CONNECTOR;
            case BRIDGE_DECK:
                return LASPointP.PointClassP.BRIDGE_DECK;
            case HIGH_NOISE:
                return LASPointP.PointClassP.HIGH_NOISE;
            case OVERLAP_POINT:
                return LASPointP.PointClassP.OVERLAP_POINT;
            case RESERVED:
                return LASPointP.PointClassP.RESERVED;
            case USER_DEFINABLE:
                return LASPointP.PointClassP.USER_DEFINABLE;
            // Reached only for a point class not listed above, which is stored as
            // NEVER_CLASSIFIED.
            default:
                return LASPointP.PointClassP.NEVER_CLASSIFIED;
        }
    }

}
