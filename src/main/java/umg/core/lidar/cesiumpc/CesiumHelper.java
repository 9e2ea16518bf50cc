package umg.core.lidar.cesiumpc;

import java.util.Map;

import umg.core.common.math.MathHelper;

public class CesiumHelper {

    /**
     * box bounding volume: center (x,y,z), half axis (x-axis,y-axis.z-axis)
     */
    static public double[] getCesiumBoundingVolume(double[][] embeddingSpace) {
        // embeddingSpace holds the minimum corner at index 0 and the maximum corner at index 1,
        // each as (x, y, z).
        final double[] min = embeddingSpace[0];
        final double[] max = embeddingSpace[1];
        // Example: min (0,0,0) and max (10,20,30) give center (5,10,15) and half lengths
        // (5,10,15), so the returned box has 5 on every axis.
        final double[] center = MathHelper.divide(MathHelper.add(max, min), 2);
        double[] halfAxis = MathHelper.divide(MathHelper.subtract(max, min), 2);
        // all three axes use the x half length
        return new double[]{center[0], center[1], center[2],
                halfAxis[0], 0, 0, 0, halfAxis[0], 0, 0, 0, halfAxis[0]
        };
    }

    /**
     * Builds the tile JSON for a single tile.
     *
     * @param tileURI            content uri of the tile
     * @param tileBoundingVolume (center, halfAxis)
     * @return the tile JSON string
     */
    static public String createTileJSON(String tileURI,
            double tileGeomErr,
            double[] tileBoundingVolume,
            Map<String, double[]> childList,
            double[] transform,
            boolean dbMode) {
        final TileJSON.Builder builder = TileJSON.newBuilder();
        builder.setTileContent(tileURI);
        builder.setTileGeometricError(tileGeomErr);
        builder.setTileBoundingVolume(tileBoundingVolume);
        builder.setRootGeometricError(tileGeomErr); // same as tile
        builder.addRefine();
        builder.setDBMode(dbMode);
        // A null child map or a null transform leaves that entry out of the tile JSON.
        if (childList != null) {
            builder.setChildren(childList);
        }
        if (transform != null) {
            builder.setTransform(transform);
        }
        return builder.build().toString();

    }
}
