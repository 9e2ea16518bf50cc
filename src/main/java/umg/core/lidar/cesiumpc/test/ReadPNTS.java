/*
 * Reads a pnts tile and prints its header and its feature table JSON. It then prints the point
 * count with the position and RGB byte offsets, and finally each point to standard output as x, y,
 * z, r, g, b.
 */
package umg.core.lidar.cesiumpc.test;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.commons.lang.mutable.MutableLong;

import umg.core.lidar.cesiumpc.PntsFeatureTable;
import umg.core.lidar.cesiumpc.PntsFeatureTableJSON;
import umg.core.lidar.cesiumpc.PntsHeader;

public class ReadPNTS {
    public static void main(String[] args) throws IOException {
	    BufferedInputStream bis = new BufferedInputStream(new FileInputStream("/Users/asmith/cusp/git/Cesium_JS/entwine-cesium-viewer/data/generated-tiles/0114a3.pnts"));
	    // The header and feature table parsers share this cursor, so they must run in the order
	    // below.
	    MutableLong cursor = new MutableLong(0);
	    PntsHeader header = PntsHeader.parse(bis, cursor, "pnts");

	    System.out.println(header.toString());
	    
		PntsFeatureTable featureTable = PntsFeatureTable.parse(bis, cursor, header);
	    
	    // The JSON part holds the count and offsets that the two array readers below take as
	    // input.
	    PntsFeatureTableJSON featureTableJSON = featureTable.readFeatureTableJSON();
	    
	    System.out.println(featureTableJSON);
	    System.out.printf("points length: %d\nposition byte offset: %d\nrgb byte offset: %d\n",
	    		featureTableJSON.readPointsLength(),
	    		featureTableJSON.readPositionByteOffset(),
	    		featureTableJSON.readRGBByteOffset());
	    
	    float[] positions = featureTable.readPositionArray(featureTableJSON);
	    short[] rgbs = featureTable.readRGBArray(featureTableJSON);
	    
	    // The loop bound comes from the feature table, and the arrays are read three entries per
	    // point, so point 10 uses elements 30 to 32.
	    for (int i = 0; i < featureTable.readPointsLength(); i++) {
	    	 System.out.printf("%.3f,%.3f,%.3f,%d,%d,%d\n", positions[3 * i + 0], positions[3 * i + 1], positions[3 * i + 2], rgbs[3 * i + 0], rgbs[3 * i + 1], rgbs[3 * i + 2]);
	    }
	    
	    bis.close();
  }   
}
