/*
 * Holds the result of a local surface fit: normal, center, eigenvalues, residual, rho, and index
 * lists of inliers and outliers. Each value is set and read through a same-named overloaded method
 * that stores or returns the reference itself. GeomUtils.rmse reads the center and normal from
 * here.
 */
package umg.core.geom3d;

import java.util.List;

public class LocalSurfaceCharacteristics {
	private static final boolean DEBUG=false;
	private double[] normal;
	private double[] center;
	private double[] eigenValue;
	private double residual;
	private double rho;
	private List<Integer> inliers;
	private List<Integer> outliers;

	public double[] normal(){
		return this.normal;
	}
	public double[] center(){
		return this.center;
	}
	public double[] eigenValue(){
		return this.eigenValue;
	}
	public double residual(){
		return this.residual;
	}
	public double rho(){
		return rho;
	}
	public List<Integer> inliers(){
		return inliers;
	}
	public List<Integer> outliers(){
		return outliers;
	}
	public void normal(double[] dataArray){	
		normal=dataArray;
	}
	public void center(double[] dataArray){
		center=dataArray;
	}
	public void eigenValue(double[] dataArray){	
		eigenValue=dataArray;
	}
	public void residual(double residual){
		this.residual=residual;
	}
	public void rho(double rho) {
		this.rho=rho;
	}
	public void inliers(List<Integer> subPcIndices){
		this.inliers=subPcIndices;
	}
	public void outliers(List<Integer> subPcIndices){
		this.outliers=subPcIndices;
	}
	
	public double inlierRatio(){
		// Multiplying by 1. forces double division, so 8 inliers and 2 outliers give 0.8, and two
		// empty lists give NaN.
		return 1.*inliers.size()/(inliers.size()+outliers.size());
	}

	/**
	 * Requires all three arrays to have at least three entries and both index lists to be set.
	 */
	public String toString(){
		return "Normal       : "+String.format("[%.3f,", normal[0])+String.format("%.3f,", normal[1])+String.format("%.3f]\n", normal[2])
				+"Center      : "+String.format("[%.3f,", center[0])+String.format("%.3f,", center[1])+String.format("%.3f]\n", center[2])
				+"Eigen       : "+String.format("[%.3f,", eigenValue[0])+String.format("%.3f,", eigenValue[1])+String.format("%.3f]\n", eigenValue[2])
				+"Residual    : "+String.format("%.3f\n", residual)
				+"Rho         : "+String.format("%.3f\n", rho)
				+"Inlier ratio: "+String.format("%.3f\n", inlierRatio());
	}
	
	/**
	 * Reports planar when the first two eigenvalues are close in ratio and the third is small
	 * against the Euclidean norm of all three. Example: (1, 1, 0.1) gives ratios of 1 and about
	 * 0.07.
	 */
	public boolean isPlanar(double ratioE1One2, double ratioE3Sum){
		double denominator=0;
		for(int i=0; i<3; ++i)	denominator+=eigenValue[i]*eigenValue[i];
		denominator=Math.sqrt(denominator);
		return eigenValue[0]/eigenValue[1]< ratioE1One2 && 
				eigenValue[2]/denominator < ratioE3Sum;
	}
}
