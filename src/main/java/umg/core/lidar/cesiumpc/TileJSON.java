package umg.core.lidar.cesiumpc;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Class that encapsulates tileset.json file
 * 
 */
public class TileJSON {

	/**
	 * Wraps the whole tileset document: "asset", top-level "geometricError" and "root".
	 */
	private final JSONObject jso;

	static Logger LOGGER = Logger.getLogger(TileJSON.class);

	public static final String VERSION = "0.0";
	public static final String CHARSET = "UTF-8";

	public static final String BOUNDING_VOLUME = "boundingVolume";
	public static final String GEOMETRIC_ERROR = "geometricError";
	public static final String REFINE = "refine";
	public static final String CONTENT = "content";
	public static final String URI = "uri";
	public static final String CHILDREN = "children";
	public static final String TRANSFORM = "transform";
	
	public static final String ROOT = "root";

	public enum RefineMethod {ADD, REPLACE}
	private TileJSON (JSONObject jso) {
		this.jso = jso;
	}

	/**
	 * Read the children node URIs from a tileset JSON string
	 * @param jsonStr
	 * @return
	 */
	public static String[] getChildren (String jsonStr) {

		// Throws a JSONException if the string has no "root" object or the root has no "children"
		// array.
		JSONObject jso = new JSONObject(jsonStr);
		JSONArray childArray = jso
				.getJSONObject("root")
				.getJSONArray(CHILDREN);

		String[] result = new String[childArray.length()];
		for (int i=0;i<childArray.length(); i++) {
			JSONObject child = childArray.getJSONObject(i);
			// Strips the first ".json" match, then the first "?key=", so "87381-0.json" becomes
			// "87381-0". The result keeps the order of the children array.
			result[i] = child
					.getJSONObject(CONTENT)
					.getString(URI)
					.replaceFirst(".json", "")
					.replaceFirst("\\?key=", "");
		}

		return result;

	}
	
	/**
	 * Removing cells in the tile-nodes in 'emptyNodes' from the graph
	 * @param emptyNodes
	 * @param jsonStr
	 * @return
	 */
	public static TileJSON removeEmptyNodes(
			List<Integer> emptyNodes,
			String jsonStr) {

		// Sorts the caller's list in place. Ascending order is required by the index shift below.
		Collections.sort(emptyNodes);
		JSONObject jso = new JSONObject(jsonStr);
		JSONArray childArray = jso
				.getJSONObject("root")
				.getJSONArray(CHILDREN);

		// Each removal moves later children down one slot, so the n-th removal subtracts n. For
		// example, [2, 5] removes index 2, then index 4. A duplicate index removes a second,
		// different child.
		int shift = 0;
		for (int nodeIdx : emptyNodes)
			childArray.remove(nodeIdx - shift++);

		return new TileJSON(jso);
	}

	@Override
	public String toString() {
		return jso.toString();
	}

	/**
	 * Create new builder
	 * @return
	 */
	public static Builder newBuilder() {

		return new Builder();

	}

	/**
	 * Builder class
	 *
	 */
	public static class Builder {

		double [] boundingVolume;
		double tileGeometricError, rootGeometricError;
		/**
		 * Used unless addRefine or replaceRefine is called.
		 */
		RefineMethod refine = RefineMethod.ADD;					// 'ADD' by default
		String content;
		double [] transform;
		
		Map<String, double[]> childList;						// children & their bounding volume
		
		boolean dbMode = false;

		/**
		 * Set the bounding volume of this tile
		 * @param boundingVolume
		 * @return
		 */
		public Builder setTileBoundingVolume(double [] boundingVolume) {
			// Takes 6 or 12 values. The check runs only with assertions enabled.
			assert(boundingVolume.length == 6 || boundingVolume.length == 12);
			this.boundingVolume = boundingVolume;
			return this;
		}

		/**
		 * Set the geometric error of this tile in meters
		 * @param geometricError
		 * @return
		 */
		public Builder setTileGeometricError(double geometricError) {
			this.tileGeometricError = geometricError;
			return this;
		}

		/**
		 * Set the geometric error of the root node in meters
		 * @param geometricError
		 * @return
		 */
		public Builder setRootGeometricError(double geometricError) {
			this.rootGeometricError = geometricError;
			return this;
		}

		/**
		 * Set 'Add' refine mode
		 * @return
		 */
		public Builder addRefine() {
			this.refine = RefineMethod.ADD;
			return this;
		}

		/**
		 * Set 'Replace' refine mode
		 * @return
		 */
		public Builder replaceRefine() {
			this.refine = RefineMethod.REPLACE;
			return this;
		}

		/**
		 * Set the content of this tile
		 * @param uri
		 * @return
		 */
		public Builder setTileContent(String uri) {
			this.content = uri;
			return this;
		}
		
		/**
		 * Set the transformation matrix (in the case of ECEF-EPSG:4326 = XYZ<->LonLatAlt)
		 * @param transform
		 * @return
		 */
		public Builder setTransform(double[] transform) {
			this.transform = transform;
			return this;
		}
		
		/**
		 * Set a list of children & their bounding volume
		 * @param childList a map from children's URI to their bounding volume
		 * @return
		 */
		public Builder setChildren (Map<String, double[]> childList) {
			this.childList = childList;
			return this;
		}
		
		/**
		 * Set DB mode
		 * @param dbMode
		 * @return
		 */
		public Builder setDBMode(boolean dbMode) {
			this.dbMode = dbMode;
			return this;
		}

		/**
		 * Switch DB mode on
		 * @return
		 */
		public Builder setDBMode() {
			this.dbMode = true;
			return this;
		}
		
		/**
		 * Build a TileJSON object
		 * @return
		 */
		public TileJSON build() {
			JSONObject jso = new JSONObject();

			// Top-level entries: asset version, then the tile geometric error. The root node gets
			// rootGeometricError instead.
			jso.put("asset", new JSONObject().put("version", VERSION));

			// Set the top-level geometric error
			jso.put(GEOMETRIC_ERROR, tileGeometricError);
			
			// Set the root node
			TileNode.Builder rootBuilder = TileNode.newBuilder();
			// A null or empty content leaves the root without a content entry. In DB mode id "X"
			// becomes "pnts?key=X", otherwise "X.pnts".
			if (content != null && !content.equals("")) {
				if (this.dbMode)
					rootBuilder.setContent(String.format("pnts?key=%s", this.content));
				else
					rootBuilder.setContent(String.format("%s.pnts", this.content));
			}
			rootBuilder.setBoundingVolume(boundingVolume);
			rootBuilder.setGeometricError(rootGeometricError);
			if (this.refine == RefineMethod.REPLACE)
				rootBuilder.replaceRefine();
			else
				rootBuilder.addRefine();
			// Children, transform and DB mode are passed on as given, including null.
			rootBuilder.setChildren(this.childList);
			rootBuilder.setTransform(this.transform);
			rootBuilder.setDBMode(this.dbMode);
			
			TileNode root = rootBuilder.build();
			
			jso.put(ROOT, root.toJSON());

			return new TileJSON(jso);
		}
	}
	
	/**
	 * Builds a sample tileset in DB mode with two children and an ECEF transform, then writes it
	 * to a fixed local path.
	 */
	public static void main(String[] args) throws IOException {
		Builder builder = TileJSON.newBuilder();
		builder.setTileContent("http://localhost:8000/data/sample/vv2/vv.pnts");
		builder.setTileGeometricError(68.75);
		builder.setTileBoundingVolume(new double[] {
				0.0,0.0,0.0,
				1100.0,0.0,0.0,
				0.0,1100.0,0.0,
				0.0,0.0,1100.0
		});
		builder.setRootGeometricError(34.4);
		builder.addRefine();
		builder.setDBMode();
		
		Map<String, double[]> children = new HashMap<String,double[]>();
		children.put("87381-0.json", new double[] {
				-550.0,-550.0,-550.0,
				550.0,0.0,0.0,
				0.0,550.0,0.0,
				0.0,0.0,550.0});
		children.put("21845-0.json", new double[] {
				0.0,0.0,0.0,
				1100.0,0.0,0.0,
				0.0,1100.0,0.0,
				0.0,0.0,1100.0});
		builder.setChildren(children);
		builder.setTransform(new double[] {
				0.8380164408999954,-0.5456449805334095,2.775557561562892E-17,0.0,
				0.3781038234517495,0.5807021629887684,0.7209871681183614,0.0,
				-0.3934030293127813,-0.6041991005611158,0.6929484132377142,0.0,
				-2505189.4161500987,-3847538.2221057527,4412693.602826629,1.0
		});
		TileJSON tileJSON = builder.build();
		BufferedWriter writer = new BufferedWriter(new FileWriter("/Users/demo/tmp/tile.json"));
		writer.write(tileJSON.toString());
		writer.close();
	}
}
