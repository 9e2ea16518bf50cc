package umg.core.lidar.cesiumpc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Class to keep a representation of a node in TileJSON file
 *
 */
public class TileNode {

	private final JSONObject jso;

	private TileNode (JSONObject jso) {
		this.jso = jso;
	}

	/**
	 * Get the JSON representation of this node
	 * @return
	 */
	public JSONObject toJSON () {
		return this.jso;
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

		double [] boundingVolume;							// 6- or 12-tuple
		double geometricError;
		TileJSON.RefineMethod refine = TileJSON.RefineMethod.ADD;		// 'ADD' by default
		String uri;
		double [] transform;
		Map<String, double[]> childList;					// children & their bounding volume
		
		boolean dbMode = false;

		/**
		 * Set the bounding volume of this node
		 * @param boundingVolume
		 * @return
		 */
		public Builder setBoundingVolume(double [] boundingVolume) {
			assert(boundingVolume.length == 6 || boundingVolume.length == 12);
			this.boundingVolume = boundingVolume;
			return this;
		}

		/**
		 * Set the geometric error of this node
		 * @param geometricError
		 * @return
		 */
		public Builder setGeometricError(double geometricError) {
			this.geometricError = geometricError;
			return this;
		}

		/**
		 * Set 'Add' refine mode
		 * @return
		 */
		public Builder addRefine() {
			this.refine = TileJSON.RefineMethod.ADD;
			return this;
		}

		/**
		 * Set 'Replace' refine mode
		 * @return
		 */
		public Builder replaceRefine() {
			this.refine = TileJSON.RefineMethod.REPLACE;
			return this;
		}

		/**
		 * Set the content of this node
		 * @param uri
		 * @return
		 */
		public Builder setContent(String uri) {
			this.uri = uri;
			return this;
		}
		
		/**
		 * Set the transformation matrix (in the case of ECEF-EPSG:4326 = XYZ<->LonLatAlt)
		 * @param transform
		 * @return
		 */
		public Builder setTransform(double[] transform) {
			assert(transform.length == 12);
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
		
		public TileNode build() {
			JSONObject jso = new JSONObject();

			jso.put(TileJSON.GEOMETRIC_ERROR, geometricError);
			jso.put(TileJSON.REFINE, refine);
			if (uri != null)
				jso.put(TileJSON.CONTENT, new JSONObject().put(TileJSON.URI, uri));
			if (transform != null)
				jso.put(TileJSON.TRANSFORM, transform);
			if (boundingVolume.length == 6) 	// region
				jso.put(TileJSON.BOUNDING_VOLUME, new JSONObject().put("region", boundingVolume));
			else if (boundingVolume.length == 12) 	// oriented box
				jso.put(TileJSON.BOUNDING_VOLUME, new JSONObject().put("box", boundingVolume));
			
			if (childList != null) {
				List<JSONObject> childArr = new ArrayList<JSONObject>();
				Iterator<String> childKeys = childList.keySet().iterator();
				while (childKeys.hasNext()) {
					String childURI = childKeys.next();
					double[] childBoundingVolume = childList.get(childURI);
					childArr.add(new JSONObject()
							.put(TileJSON.BOUNDING_VOLUME, new JSONObject()
									.put(childBoundingVolume.length == 6 ? "region" : "box", childBoundingVolume))
							.put(TileJSON.CONTENT, new JSONObject()
									.put(TileJSON.URI, String.format(this.dbMode ? "?key=%s" : "%s.json", childURI))
							)
					);
				}
				jso.put(TileJSON.CHILDREN, childArr);
			}
			
			return new TileNode(jso);
		}
	}
}
