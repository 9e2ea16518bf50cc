/*
 * Reads a tile JSON file as UTF-8 text and prints its child list. It then removes the children at
 * three given positions through TileJSON.removeEmptyNodes and prints the result's child list so
 * the two can be compared.
 */
package umg.core.lidar.cesiumpc.test;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import umg.core.lidar.cesiumpc.TileJSON;

public class ModifyTileJSONChildList {
	
	
	public static void main(String[] args) throws FileNotFoundException, IOException {
		String fn = "/Users/asmith/scratch/ariadne3d/pointcloud/lodfiles/d15-tiny/0114a2.json";
		File file = new File(fn);
		FileInputStream fis = new FileInputStream(file);
		
		// The buffer is sized from the file length cast to int, so it covers the whole file.
		byte[] data = new byte[(int)file.length()];
		fis.read(data);
		fis.close();
		
		String jsonStr = new String(data, "UTF-8");
		
		// Get children
		String[] children = TileJSON.getChildren(jsonStr);
		for (String child : children)
			System.out.println(child);
		
		// Make a list of empty nodes
		List<Integer> emptyNodes = new ArrayList<Integer>();
		// The indices are given unsorted (3, 5, 1).
		emptyNodes.add(3);
		emptyNodes.add(5);
		emptyNodes.add(1);
		System.out.println();
		
		TileJSON compactedTile = TileJSON.removeEmptyNodes(emptyNodes, jsonStr);
		
		// The compacted tile is turned back into a JSON string so the same getChildren call can
		// read it.
		children = TileJSON.getChildren(compactedTile.toString());
		for (String child : children)
			System.out.println(child);
	}
}
