/*
 * Fits an affine approximation of the projection from EPSG:29903 to EPSG:4326 and checks it
 * against the exact transform. Four sample points are projected exactly, a matrix A is solved so
 * that the sample matrix times A gives the projected points, and A is then applied to an unseen
 * point. The fit is done twice, with a narrow and then a wide spread of samples, and the same test
 * point is used both times.
 */
package umg.core.lidar.cesiumpc.test;

import org.apache.commons.math3.linear.MatrixUtils;
import org.apache.commons.math3.linear.RealMatrix;
import org.osgeo.proj4j.CoordinateTransform;

import umg.core.common.string.StringHelper;
import umg.core.geom3d.GeomUtils;

public class TestTransform{

	
	public static void main(String[] args) {
		// The trailing 1 makes each row homogeneous, so one matrix product can also carry the
		// translation. The three points offset by 100 along x, y and z from the first keep this
		// 4x4 matrix invertible.
		double[][] pointData = new double[][] {
			{316000, 234000, 0, 1},
			{316100, 234000, 0, 1},
			{316000, 234100, 0, 1},
			{316000, 234000, 100, 1},
		};
		RealMatrix pointMat = MatrixUtils.createRealMatrix(pointData);
		
	  	CoordinateTransform transformer = GeomUtils.createCoordinateTransformer("EPSG:29903", "EPSG:4326");
		double[][] wgs84PointData = new double[4][];
		for (int i = 0; i < 4; i++)
			wgs84PointData[i] = GeomUtils.transformCoordinateSystem(transformer, pointData[i]);
		
		RealMatrix wgs84PointMat = MatrixUtils.createRealMatrix(wgs84PointData);
		
		System.out.printf("Point matrix:\n%s\n", pointMat);
		System.out.printf("WGS84 point matrix:\n%s\n", wgs84PointMat);
		
		// This product should print as a near-identity matrix, which shows how accurate the
		// numeric inverse is.
		RealMatrix oneMatForTesting = MatrixUtils.inverse(pointMat).multiply(pointMat);
		// Since pointMat is square, inverse(P)·W solves P·A = W exactly, so A reproduces only the
		// four sample points exactly.
		RealMatrix affineTransformMatrix = MatrixUtils.inverse(pointMat).multiply(wgs84PointMat);
		
		System.out.printf("One matrix:\n%s\n", oneMatForTesting);
		System.out.printf("Affine transform matrix:\n%s\n", affineTransformMatrix);
		
		// Verify with some other points
		double[] testPoint = new double[] {315000, 233000, 50, 1};
		RealMatrix testPointMatrix = MatrixUtils.createRowRealMatrix(testPoint);
		RealMatrix wgs84TestPointMatrix =  testPointMatrix.multiply(affineTransformMatrix);
		double[] groundTruth = GeomUtils.transformCoordinateSystem(transformer, testPoint);
		
		System.out.printf("Computed WGS84 point:\n%s\n", wgs84TestPointMatrix);
		System.out.printf("Ground truth:\n%s\n", StringHelper.formatPointCoordinates(groundTruth));
		
		
		
		// Test using another data set
		pointData = new double[][] {
			{300000, 210000, 0, 1},
			{330000, 210000, 0, 1},
			{330000, 250000, 0, 1},
			{330000, 210000, 100, 1},
		};
		
	    // These samples span 30 km by 40 km. The rows of wgs84PointData are overwritten, and the
	    // earlier testPointMatrix is reused against the same ground truth.
	    pointMat = MatrixUtils.createRealMatrix(pointData);
		for (int i = 0; i < 4; i++)
			wgs84PointData[i] = GeomUtils.transformCoordinateSystem(transformer, pointData[i]);
		
		wgs84PointMat = MatrixUtils.createRealMatrix(wgs84PointData);
		affineTransformMatrix = MatrixUtils.inverse(pointMat).multiply(wgs84PointMat);
		
		System.out.printf("Affine transform matrix:\n%s\n", affineTransformMatrix);
		
		wgs84TestPointMatrix =  testPointMatrix.multiply(affineTransformMatrix);
		
		System.out.printf("Computed WGS84 point:\n%s\n", wgs84TestPointMatrix);
	}
}
