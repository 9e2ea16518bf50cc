package umg.core.lidar.cesiumpc.test;

import umg.core.geom3d.GeomUtils;

public class TestProj4{

	
	
	public static void main(String[] args) {
		double[] coords = new double[] {316000, 234000, 50};
		
		// Transform Ireland Grid coos to WGS84
		coords = GeomUtils.transformCoordinateSystem("EPSG:29903", "EPSG:4326", coords);
		// The transform returns longitude first, then latitude.
		System.out.printf("WGS84 (lon, lat, alt): %.10f,%.10f,%.10f\n", coords[0], coords[1], coords[2]);
		
		// Convert the latitude and longitude from degrees to radians
		double[] lla = new double[] {coords[1] / 180 * Math.PI, coords[0] / 180 * Math.PI, coords[2]};
		
		// Convert to Cartesian (Earth Center Earth Fixed  -- ECEF) 
		double[] xyz = GeomUtils.lla2ecef(lla);
		System.out.printf("ECEF (x, y, z): %.10f,%.10f,%.10f\n", xyz[0], xyz[1], xyz[2]);
		
		// Step 1 and 2 altogether
		xyz = GeomUtils.xyz2ecef(new double[] {316000, 234000, 50}, "EPSG:29903");
		System.out.printf("ECEF (x, y, z): %.10f,%.10f,%.10f\n", xyz[0], xyz[1], xyz[2]);
	}
}
