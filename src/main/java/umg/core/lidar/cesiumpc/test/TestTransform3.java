/*
 * Passes four homogeneous EPSG:29903 reference points to
 * GeomUtils.computeCesiumAffineTransformString and prints the transform text it returns.
 */
package umg.core.lidar.cesiumpc.test;

import umg.core.geom3d.GeomUtils;

public class TestTransform3{
	public static void main(String[] args) {
		double[][] pointData = new double[][] {
			{316000, 234000, 0, 1},
			{316100, 234000, 0, 1},
			{316000, 234100, 0, 1},
			{316000, 234000, 100, 1},
		};
		
		String cesiumTransformMatrix = GeomUtils.computeCesiumAffineTransformString("EPSG:29903", pointData);
		System.out.println(cesiumTransformMatrix);
	}
}
