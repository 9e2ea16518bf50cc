/*
 * Converts a two-point LAS file into a Cesium point-cloud tile, dumps the tile back to text, and
 * checks each point against an independent computation. That computation projects the UTM zone 33N
 * coordinates to WGS84 longitude and latitude with Proj4J, raises the height by the altitude
 * adjustment, and converts the result to earth-centred, earth-fixed metres. Colours written as
 * 16-bit values must come back as 8-bit values. Missing inputs to either command return -1.
 */
package umg.core.lidar.cesiumpc.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgeo.proj4j.CRSFactory;
import org.osgeo.proj4j.CoordinateTransformFactory;
import org.osgeo.proj4j.ProjCoordinate;

import umg.core.lidar.las.LasTestFiles;

class LAS2PNTSTest {

    @TempDir
    Path dir;

    /** WGS84 ellipsoid: geodetic degrees and height to earth-centred, earth-fixed metres */
    private static double[] ecef(double lonDeg, double latDeg, double h) {
        // a is the WGS84 semi-major axis in metres and e2 is the squared first eccentricity.
        double a = 6378137.0, e2 = 6.69437999014e-3;
        double lat = Math.toRadians(latDeg), lon = Math.toRadians(lonDeg);
        // n is the prime-vertical radius of curvature at this latitude. z uses n(1 - e2) because
        // the ellipsoid is flattened toward the poles.
        double n = a / Math.sqrt(1 - e2 * Math.sin(lat) * Math.sin(lat));
        return new double[]{(n + h) * Math.cos(lat) * Math.cos(lon), (n + h) * Math.cos(lat) * Math.sin(lon),
            (n * (1 - e2) + h) * Math.sin(lat)};
    }

    @Test
    void tileHoldsThePointsInEcefWithTheirEightBitColours() throws Exception {
        // Each row is x, y, z, GPS time and class byte, in the zone 33N metres that -srid
        // declares.
        double[][] points = {{500010, 5500020, 100, 0, 2}, {500500.5, 5501000.25, 150, 0, 2}};
        // This writes LAS 1.2 with point format 3, which carries GPS time and RGB, and no padding
        // bytes.
        Path las = LasTestFiles.write(dir.resolve("a.las"), 2, 3, 0, points);
        Path pnts = dir.resolve("a.pnts"), txt = dir.resolve("a.txt");

        assertEquals(0, new LAS2PNTS().run(new String[]{"LAS2PNTS", "-i", las.toString(), "-o", pnts.toString(),
            "-srid", "EPSG:32633", "-altitude_adjustment", "10"}));
        assertEquals(0, new PNTS2TXT().run(new String[]{"PNTS2TXT", "-i", pnts.toString(), "-o", txt.toString()}));

        List<String> lines = Files.readAllLines(txt);
        assertEquals(points.length, lines.size());
        CRSFactory crs = new CRSFactory();
        for (int i = 0; i < points.length; i++) {
            ProjCoordinate lonLat = new ProjCoordinate();
            new CoordinateTransformFactory().createTransform(crs.createFromName("EPSG:32633"), crs.createFromName("EPSG:4326"))
                    .transform(new ProjCoordinate(points[i][0], points[i][1]), lonLat);
            // The expected height is z plus 10, matching -altitude_adjustment 10.
            double[] expected = ecef(lonLat.x, lonLat.y, points[i][2] + 10);
            // Each text line holds x, y, z, r, g and b separated by commas.
            String[] values = lines.get(i).split(",");
            for (int axis = 0; axis < 3; axis++) {
                // float32 positions of about 5000 km hold half a metre
                assertEquals(expected[axis], Double.parseDouble(values[axis]), 0.5);
            }
            // LasTestFiles stores the colours as 256 * (10 + i) and so on, so the tile must hold
            // the high byte, for example 10 and 11 for red.
            assertEquals(List.of(String.valueOf(10 + i), String.valueOf(20 + i), String.valueOf(30 + i)),
                    List.of(values[3], values[4], values[5]));
        }
    }

    @Test
    void refusesMissingInputs() {
        assertEquals(-1, new LAS2PNTS().run(new String[]{"LAS2PNTS", "-i", dir.resolve("none.las").toString(),
            "-o", dir.resolve("a.pnts").toString(), "-srid", "EPSG:32633"}));
        assertEquals(-1, new PNTS2TXT().run(new String[]{"PNTS2TXT", "-i", dir.resolve("none.pnts").toString(),
            "-o", dir.resolve("a.txt").toString()}));
    }
}
