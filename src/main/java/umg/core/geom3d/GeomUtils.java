/*
 * Converts normals to and from polar angles, scores how well points fit a plane, and maps
 * coordinates between spatial reference systems with proj4j. The SRID helpers overwrite x and y of
 * the caller's array in place, and xyz2ecef feeds their EPSG:4326 result into lla2ecef. The affine
 * helpers map four homogeneous sample points and solve for the 4x4 matrix that takes the sample
 * rows to the mapped rows. getCesiumTransformationMatrix chooses those samples around a center.
 */
package umg.core.geom3d;

import java.util.Locale;

import org.apache.commons.math3.linear.MatrixUtils;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.log4j.Logger;
import org.osgeo.proj4j.CRSFactory;
import org.osgeo.proj4j.CoordinateReferenceSystem;
import org.osgeo.proj4j.CoordinateTransform;
import org.osgeo.proj4j.CoordinateTransformFactory;
import org.osgeo.proj4j.ProjCoordinate;

import umg.core.common.math.MathHelper;

public class GeomUtils {
	static Logger LOGGER=Logger.getLogger(GeomUtils.class);

	/**
	 * Returns [theta, phi] in degrees, where phi is the unsigned angle from +z. Theta stays 0 when
	 * x and y are both zero or when phi is within 5 degrees of 0 or 180, so near-vertical normals
	 * all share one azimuth.
	 */
	public static double[] normal2Polar(Vector normal){
		double phi=Math.abs(normal.angle(new Vector(0,0,1))*180/Math.PI);
		double theta=0;
		if((normal.x()!=0||normal.y()!=0)&&!(phi<5||phi>175)){
			Vector normalXY=new Vector(normal.x(), normal.y(), 0);
			theta=-normalXY.angle(new Vector(1,0,0))*180/Math.PI;
			if(theta<0)	theta+=360;
		}
		return new double[]{theta, phi};
	}
	/**
	 * Takes degrees and returns a unit vector; for example, theta 0 and phi 90 give about (1, 0,
	 * 0).
	 */
	public static double[] polar2Normal(double theta, double phi){
		theta=theta*Math.PI/180;
		phi=phi*Math.PI/180;
		return new double[]{Math.cos(theta)*Math.sin(phi), Math.sin(theta)*Math.sin(phi), Math.cos(phi)};
	}

	/**
	 * Returns the angles of the opposite direction, so every component of polar2Normal's result
	 * flips sign. Example: (30, 60) becomes (210, 120).
	 */
	public static double[] flip(double[] thetaPhi){
		double[] result=new double[2];
		if(thetaPhi[0]<180)	result[0]=180+thetaPhi[0];
		else result[0]=thetaPhi[0]-180;
		result[1]=180-thetaPhi[1];
		return result;
	}

	/**
	 * Gives the root-mean-square offset along the normal from the center, which is a true distance
	 * only for a unit normal. Example: normal (0,0,1), center z 0 and points at z 1 and -3 give
	 * sqrt((1+9)/2) = sqrt(5). An empty array gives NaN.
	 */
	public static double rmse(double[][] pointData, LocalSurfaceCharacteristics surfaceCharacteristic){
		double[] center=surfaceCharacteristic.center();
		double[] normal=surfaceCharacteristic.normal();
		double result=0;
		for(double[] point:pointData){
			double d=0;
			for(int i=0; i<3; ++i)	d+=normal[i]*(point[i]-center[i]);
			result+=d*d;
		}
		return Math.sqrt(result/pointData.length);
	}
	public static double rmse(double[][] pointData, double[] center, double[] normal){
		double result=0;
		for(double[] point:pointData){
			double d=0;
			for(int i=0; i<3; ++i)	d+=normal[i]*(point[i]-center[i]);
			result+=d*d;
		}
		return Math.sqrt(result/pointData.length);
	}

	/**
	 * Compute sum of deviation of points from the surface given by normal and rho
	 * @return	sum of deviation
	 * @param pointData	point data
	 * @param normal	orientation vector
	 * @param rho distance from the origin
	 */
	public static double sumDeviation(double[][] pointData, double[] normal, double rho){
		double result=0;
		for(double[] point:pointData){
			double d=0;
			for(int i=0; i<3; ++i)	d+=normal[i]*point[i];
			// Because |n·p| is taken before subtracting rho, points on n·p = rho and points on n·p
			// = -rho both count as zero deviation.
			result+=Math.abs(Math.abs(d)-rho);
		}
		return result;
	}

	/**
	 * Transform coordinate (x, y) from origin SRID to target SRID (via EPSG codes, e.g, "EPSG:4326"),
	 * @param originalSRID
	 * @param targetSRID
	 * @param coords (x, y) coordinate of point p
	 * @return (x, y) coordinate of the point with target SRID
	 */
	public static double[] transformCoordinateSystem(String originalSRID, String targetSRID, double[] coords){
		// Builds a new transformer on every call; for many points, createCoordinateTransformer
		// together with the overload below reuses a single one.
		CoordinateTransformFactory ctFactory=new CoordinateTransformFactory();
		CRSFactory csFactory=new CRSFactory();
		CoordinateReferenceSystem crsOrigin=csFactory.createFromName(originalSRID);
		CoordinateReferenceSystem crsTarget=csFactory.createFromName(targetSRID);
		CoordinateTransform transformer=ctFactory.createTransform(crsOrigin, crsTarget);

		ProjCoordinate p1=new ProjCoordinate();
		ProjCoordinate p2=new ProjCoordinate();
		p1.x=coords[0];
		p1.y=coords[1];
		transformer.transform(p1, p2);
		// The result replaces x and y in the caller's array, which is also the returned array, and
		// any third element is left as it was.
		coords[0]=p2.x;	coords[1]=p2.y;
		return coords;
	}
	/**
	 * The same as the above method, but with a prepared transformer as a parameter.
	 * @param transformer Transformer
	 * @param coords (x, y) coordinate of point p
	 * @return (x, y) coordinate of the point with target SRID
	 */
	public static double[] transformCoordinateSystem(CoordinateTransform transformer, double[] coords){
		ProjCoordinate p1=new ProjCoordinate();
		ProjCoordinate p2=new ProjCoordinate();
		p1.x=coords[0];
		p1.y=coords[1];
		transformer.transform(p1, p2);
		coords[0]=p2.x;	coords[1]=p2.y;
		return coords;
	}

	public static CoordinateTransform createCoordinateTransformer(String sourceSRID, String targetSRID){
		CoordinateTransformFactory ctFactory=new CoordinateTransformFactory();
		CRSFactory csFactory=new CRSFactory();
		CoordinateReferenceSystem sourceCRS=csFactory.createFromName(sourceSRID);
		CoordinateReferenceSystem targetCRS=csFactory.createFromName(targetSRID);
		return ctFactory.createTransform(sourceCRS, targetCRS);
	}

	/**
	 * These serve as the ellipsoid's semi-major axis and first eccentricity in both ECEF
	 * conversions.
	 */
	private static final double A=6378137.0;
	private static final double E=8.1819190842622e-2;
	/**
	 * Convert (lat, lon, alt) to (x, y, z)
	 * @param lla	Latitude Longitude Altitude (in radian)
	 * @return XYZ (ECEF)
	 */
	public static double[] lla2ecef(double[] lla)
	{
		double lat=lla[0]; double lon=lla[1]; double alt= lla[2];
		// N is the prime-vertical radius of curvature. For lat 0, lon 0 and alt 0, N = A and the
		// point is (A, 0, 0).
		double N = A / Math.sqrt(1 - E*E * Math.pow(Math.sin(lat), 2));

		double x = (N + alt) * Math.cos(lat) * Math.cos(lon);
		double y = (N + alt) * Math.cos(lat) * Math.sin(lon);
		double z = ((1-E*E) * N + alt) * Math.sin(lat);
		return new double[]{x,y,z};
	}
	
	public static double[] xyz2ecef(double[] xyz, String srid){
		// Overwrites x and y of xyz. The EPSG:4326 result is swapped so latitude comes first and
		// is converted to radians, while the third element passes through unchanged as altitude.
		double[] lla=transformCoordinateSystem(srid, "EPSG:4326", xyz);
		
		return lla2ecef(new double[]{lla[1]*Math.PI/180, lla[0]*Math.PI/180, lla[2]});
	}
	
	public static double[] xyz2ecef(double[] xyz, CoordinateTransform transform){
		double[] lla=transformCoordinateSystem(transform, xyz);
		
		return lla2ecef(new double[]{lla[1]*Math.PI/180, lla[0]*Math.PI/180, lla[2]});
	}

	/**
	 * Convert (x, y, z) to (lat, lon, alt)
	 * @param xyz	X Y Z (ECEF)
	 * @return Latitude Longitude Altitude (in radian)
	 */
	public static double[] ecef2lla(double[] xyz)
	{
		double x=xyz[0]; double y=xyz[1]; double z=xyz[2];
		// b is the semi-minor axis, ep is the second eccentricity, and th is an auxiliary angle
		// that yields latitude in one closed-form step without iteration.
		double b = Math.sqrt(A*A * (1-E*E));
		double ep = Math.sqrt( (A*A - b*b) / (b*b));
		double p = Math.sqrt( x*x + y*y );
		double th = Math.atan2(A*z, b*p);
		double lon = Math.atan2(y,x);
		double lat = Math.atan2( (z + Math.pow(ep, 2)*b*Math.pow(Math.sin(th), 3) ), (p - E*E*A*Math.pow(Math.cos(th), 3)) );
		double N = A / ( Math.sqrt(1 - E*E * Math.pow(Math.sin(lat),2)) );
		double alt = p / Math.cos(lat) - N;
		lon = lon % (2*Math.PI);
		return new double[]{lat,lon,alt};
	}
	/**
	 * Solves P·M = W, where each row of P is a homogeneous sample point and each row of W is its
	 * transformed row, so (x, y, z, 1) times M gives the mapped row. The four points must not be
	 * coplanar, or MatrixUtils.inverse throws.
	 */
	public static RealMatrix computeAffineTransformMatrix(String sourceSRID, String targetSRID, double[][] fourSamplePoints){
		assert fourSamplePoints.length==4 && fourSamplePoints[0].length==4;

		// Built before the loop, because the loop overwrites x and y of each sample row.
		RealMatrix pointMat=MatrixUtils.createRealMatrix(fourSamplePoints);
		CoordinateTransform transformer=createCoordinateTransformer(sourceSRID, targetSRID);

		double[][] wgs84PointData=new double[4][];
		for(int i=0; i<4; ++i)	wgs84PointData[i]=transformCoordinateSystem(transformer, fourSamplePoints[i]);

		RealMatrix wgs84PointMat=MatrixUtils.createRealMatrix(wgs84PointData);
		return MatrixUtils.inverse(pointMat).multiply(wgs84PointMat);
	}
	
	/**
	 * Performs the same solve with ECEF targets, each given a trailing 1. Entries are written row
	 * by row with 20 decimals and commas between them, and Locale.US keeps '.' as the decimal
	 * mark.
	 */
	public static String computeCesiumAffineTransformString(String sourceSRID, double[][] fourSamplePoints){
		assert fourSamplePoints.length==4 && fourSamplePoints[0].length==4;

		RealMatrix pointMat=MatrixUtils.createRealMatrix(fourSamplePoints);
		CoordinateTransform transformer=createCoordinateTransformer(sourceSRID, "EPSG:4326");

		double[][] ecefPointData=new double[4][];
		for(int i=0; i<4; ++i){
			double[] ecefXYZ=xyz2ecef(fourSamplePoints[i], transformer);

			ecefPointData[i]=new double[]{ecefXYZ[0], ecefXYZ[1], ecefXYZ[2], 1};
		}

		RealMatrix ecefPointMat=MatrixUtils.createRealMatrix(ecefPointData);
		RealMatrix affineTransformMatrix=MatrixUtils.inverse(pointMat).multiply(ecefPointMat);

		StringBuilder builder=new StringBuilder();
		for(int rowIdx=0; rowIdx<4; ++rowIdx){
			for(int colIdx=0; colIdx<4; ++colIdx){
				if(rowIdx==3 && colIdx==3)
					builder.append(String.format(Locale.US, "%.20f", affineTransformMatrix.getEntry(rowIdx, colIdx)));
				else builder.append(String.format(Locale.US, "%.20f,", affineTransformMatrix.getEntry(rowIdx, colIdx)));
			}
		}
		return builder.toString();
	}
	
	/**
	 * Flattens the matrix row by row, which equals the column-major layout of M's transpose, the
	 * matrix for column vectors.
	 */
	public static double[] computeCesiumAffineTransformMatrix(String sourceSRID, double[][] fourSamplePoints){
		assert fourSamplePoints.length==4 && fourSamplePoints[0].length==4;

		RealMatrix pointMat=MatrixUtils.createRealMatrix(fourSamplePoints);
		CoordinateTransform transformer=createCoordinateTransformer(sourceSRID, "EPSG:4326");

		double[][] ecefPointData=new double[4][];
		for(int i=0; i<4; ++i){
			double[] ecefXYZ=xyz2ecef(fourSamplePoints[i], transformer);

			ecefPointData[i]=new double[]{ecefXYZ[0], ecefXYZ[1], ecefXYZ[2], 1};
		}

		RealMatrix ecefPointMat=MatrixUtils.createRealMatrix(ecefPointData);
		RealMatrix affineTransformMatrix=MatrixUtils.inverse(pointMat).multiply(ecefPointMat);
		
		
		double[] result=new double[16];
		int idx=0;
		for(int rowIdx=0; rowIdx<4; ++rowIdx){
			for(int colIdx=0; colIdx<4; ++colIdx)	result[idx++]=affineTransformMatrix.getEntry(rowIdx, colIdx);
		}

		return result;
	}

	/**
	 * Samples the center plus points 100 units along x, y and z. Subtracting the first row leaves
	 * 100 times the identity, so the sample matrix has determinant ±10^6 and can be inverted. An
	 * srid of 4326 becomes "EPSG:4326".
	 */
	public static double[] getCesiumTransformationMatrix(double[][] embeddingSpace, int srid) {
		double[] center=MathHelper.divide(MathHelper.add(embeddingSpace[0], embeddingSpace[1]), 2);
		double[][] pointData={
				{center[0],center[1],center[2], 1},
				{center[0]+100, center[1], center[2], 1},
				{center[0], center[1]+100, center[2], 1},
				{center[0], center[1], center[2]+100, 1}
		};
		return computeCesiumAffineTransformMatrix(String.format("EPSG:%d", srid), pointData);
	}
}
