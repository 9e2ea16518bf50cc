/*
 * Holds a 3D Tiles point cloud (pnts) feature table as two byte buffers handed to BinaryObject,
 * the JSON part first and the binary part second. Alongside the buffers it declares the key names
 * that the feature table's JSON can carry.
 */
package umg.core.lidar.cesiumpc.legacy;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

import umg.core.common.parser.BinaryObject;

public class PntsFeatureTableOLD extends BinaryObject{
	
    private static final String POINTS_LENGTH = "POINTS_LENGTH"; // Required. A number containing the number of points in the point cloud.
    /**
     * Global keys that describe the whole tile rather than each point.
     */
    private static final String RTC_CENTER = "RTC_CENTER";
    private static final String QUANTIZED_VOLUME_OFFSET = "QUANTIZED_VOLUME_OFFSET";
    private static final String QUANTIZED_VOLUME_SCALE = "QUANTIZED_VOLUME_SCALE";
    private static final String CONSTANT_RGBA = "CONSTANT_RGBA";
    private static final String BATCH_LENGTH = "BATCH_LENGTH";
    
    /**
     * Per-point attribute keys; in the JSON each maps to an object whose byteOffset gives where
     * that attribute starts in the binary part.
     */
    private static final String POSITION = "POSITION";
    private static final String POSITION_QUANIZED = "POSITION_QUANIZED";
    private static final String RGBA = "RGBA";
    private static final String RGB = "RGB";
    private static final String RGB565 = "RGB565";
    private static final String NORMAL = "NORMAL";
    private static final String NORMAL_OCT16P = "NORMAL_OCT16P";
    private static final String BATCH_ID = "BATCH_ID";
    /**
     * A property name nested inside a per-point entry such as POSITION or RGB, not a top-level
     * key.
     */
    private static final String BYTE_OFFSET = "byteOffset";

	
    static Logger LOGGER = Logger.getLogger(PntsFeatureTableOLD.class);
    
	/**
	 * Each length sizes a new zero-filled array, so both must be non-negative; the JSON buffer
	 * sits at index 0 and the binary buffer at index 1.
	 */
	public PntsFeatureTableOLD(int jsonByteLength, int binaryByteLength) {	
		super(new byte[][] {new byte[jsonByteLength], new byte[binaryByteLength]});
	}
	
    public static void main(String[] args) throws IOException {
	    BufferedInputStream bis = new BufferedInputStream(new FileInputStream("/Users/jdoe/codes/java/cesium-point-cloud-generator/viewer/output_data/root.pnts"));
	    
	    bis.close();
  }   
}
