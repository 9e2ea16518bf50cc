/*
 * Converts a pnts point cloud tile to comma-separated text, one line per point, with x, y and z as
 * three-decimal floats followed by the red, green and blue values as integers. One MutableLong
 * cursor is passed first to the header parser and then to the feature table parser, so the header
 * must be parsed before the feature table. The feature table's JSON part supplies the point count
 * and byte offsets that the position and colour readers take.
 */
package umg.core.lidar.cesiumpc.test;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Logger;

import umg.core.lidar.cesiumpc.PntsFeatureTable;
import umg.core.lidar.cesiumpc.PntsFeatureTableJSON;
import umg.core.lidar.cesiumpc.PntsHeader;

public class PNTS2TXT {
	static Logger LOGGER = Logger.getLogger(PNTS2TXT.class);
	
    public static void main(String[] args) throws IOException {
	    BufferedInputStream bis = new BufferedInputStream(new FileInputStream("/Users/jdoe/tmp/a.pnts"));
	    BufferedWriter writer = new BufferedWriter(new FileWriter("/Users/jdoe/tmp/a.txt"));

	    // Starts at zero for the start of the file and is shared by both parse calls below.
	    MutableLong cursor = new MutableLong(0);
	    PntsHeader header = PntsHeader.parse(bis, cursor, "pnts");

	    System.out.println(header.toString());
	    
		PntsFeatureTable featureTable = PntsFeatureTable.parse(bis, cursor, header);
	    
	    PntsFeatureTableJSON featureTableJSON = featureTable.readFeatureTableJSON();
	    
	    System.out.println(featureTableJSON);
	    System.out.printf("points length: %d\nposition byte offset: %d\nrgb byte offset: %d\n",
	    		featureTableJSON.readPointsLength(),
	    		featureTableJSON.readPositionByteOffset(),
	    		featureTableJSON.readRGBByteOffset());
	    
	    // Both arrays hold three values per point, in point order.
	    float[] positions = featureTable.readPositionArray(featureTableJSON);
	    short[] rgbs = featureTable.readRGBArray(featureTableJSON);
	    
	    for (int ptIdx = 0; ptIdx < featureTable.readPointsLength(); ptIdx++) {
	    	// Point ptIdx reads elements 3 * ptIdx to 3 * ptIdx + 2; for example, point 2 uses
	    	// positions[6..8] and rgbs[6..8].
	    	writer.write(String.format("%.3f,%.3f,%.3f,%d,%d,%d\n", positions[3 * ptIdx + 0], positions[3 * ptIdx + 1], positions[3 * ptIdx + 2], rgbs[3 * ptIdx + 0], rgbs[3 * ptIdx + 1], rgbs[3 * ptIdx + 2]));
	    	// Logs at points 0, 1000, 2000 and so on; because ptIdx is never negative, floorMod
	    	// gives the same result as %.
	    	if (Math.floorMod(ptIdx, 1000) == 0) {
				  LOGGER.debug(String.format("Processed record #%d", ptIdx));
			 }
	    }
	    bis.close();
	    // Closing the BufferedWriter flushes any lines still held in its buffer to the file.
	    writer.close();
  }   
}
