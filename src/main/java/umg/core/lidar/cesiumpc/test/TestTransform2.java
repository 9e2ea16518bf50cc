/*
 * Fits an affine map from four EPSG:29903 reference points to the same points converted by
 * GeomUtils.xyz2ecef, then checks the fit on a fifth point. Each point is a homogeneous row [x, y,
 * z, 1]. The four rows form a 4x4 matrix P and their converted images form E, so solving P·A = E
 * gives A = P⁻¹·E. The test point is mapped by row-vector multiplication and printed beside its
 * direct conversion.
 */
package umg.core.lidar.cesiumpc.test;

import org.apache.commons.math3.linear.MatrixUtils;
import org.apache.commons.math3.linear.RealMatrix;
import org.osgeo.proj4j.CoordinateTransform;

import umg.core.common.string.StringHelper;
import umg.core.geom3d.GeomUtils;

public class TestTransform2{

	

	public static void main(String[] args) {
		// An origin plus offsets of 100 along x, y and z, so the rows are linearly independent and
		// P can be inverted.
		double[][] pointData = new double[][] {
			{316000, 234000, 0, 1},
			{316100, 234000, 0, 1},
			{316000, 234100, 0, 1},
			{316000, 234000, 100, 1},
		};
		RealMatrix pointMat = MatrixUtils.createRealMatrix(pointData);
		
	  	CoordinateTransform transformer = GeomUtils.createCoordinateTransformer("EPSG:29903", "EPSG:4326");
		double[][] ecefPointData = new double[4][];
		for (int i = 0; i < 4; i++) {
			double[] ecefXYZ = GeomUtils.xyz2ecef(pointData[i], transformer);
			// A 1 is appended so each converted row has the same homogeneous shape as the input
			// rows.
			ecefPointData[i] = new double[] {ecefXYZ[0], ecefXYZ[1], ecefXYZ[2], 1};
		}
		
		RealMatrix ecefPointMat = MatrixUtils.createRealMatrix(ecefPointData);
		
		System.out.printf("Point matrix:\n%s\n", pointMat);
		System.out.printf("ECEF point matrix:\n%s\n", ecefPointMat);
		
		// P⁻¹·P should print close to the identity, which shows how accurate the inversion is.
		RealMatrix oneMatForTesting = MatrixUtils.inverse(pointMat).multiply(pointMat);
		RealMatrix affineTransformMatrix = MatrixUtils.inverse(pointMat).multiply(ecefPointMat);
		
		System.out.printf("One matrix:\n%s\n", oneMatForTesting);
		System.out.printf("Affine transform matrix:\n%s\n", affineTransformMatrix);
		
		// Verify with some other points
		double[] testPoint = new double[] {315000, 233000, 50, 1};
		RealMatrix testPointMatrix = MatrixUtils.createRowRealMatrix(testPoint);
		// With row vectors, the fourth row of A is multiplied by the trailing 1 and supplies the
		// translation.
		RealMatrix wgs84TestPointMatrix =  testPointMatrix.multiply(affineTransformMatrix);
		// The test point lies 1000 below the origin in x and y, outside the reference points, so
		// comparing it with the direct conversion shows how far the affine fit drifts there.
		double[] groundTruth = GeomUtils.xyz2ecef(testPoint, transformer);
		
		System.out.printf("Computed ECEF point:\n%s\n", wgs84TestPointMatrix);
		System.out.printf("Ground truth:\n%s\n", StringHelper.formatPointCoordinates(groundTruth));		
	}
}
