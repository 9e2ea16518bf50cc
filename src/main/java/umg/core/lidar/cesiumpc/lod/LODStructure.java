package umg.core.lidar.cesiumpc.lod;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

import umg.core.common.math.MathHelper;

/**
 * This class contains the metadata of the Level of Detail structure
 * of an octree: the geometric / spatial extent, the size of the root cell,
 * the number of levels, one geometric error per level and the
 * subdivision distribution. It is written to and parsed from JSON.
 * 
 * A typical JSON metadata object looks like:
 * 
 * {
 *           "EMBEDDING_SPACE": [314000, 318000, 232000, 236000, -100, 500], (xmin, xmax, ymin, ymax, zmin, zmax)
 *           "FIRST_LEVEL_CELL": [160, 160, 160],
 *           "NUMBER_OF_LEVELS": 5,
 *           "GEOMETRIC_ERRORS": [100, 76.25, 52.5, 28.75, 5],
 *           "DISTRIBUTION": [0, 1, 2, 3, 4, 2, 3, 4, 3, 4, 4]
 * }
 * 
 * These metadata fields are:
 * 
 * EMBEDDING_SPACE: Geometric extent of the octree structure (xmin, xmax, ymin, ymax, zmin, zmax)
 * FIRST_LEVEL_CELL: Size (w, h, d) of the root cell in the octree hierarchy; each further level halves it
 * NUMBER_OF_LEVELS: Levels of the octree hierarchy
 * GEOMETRIC_ERRORS: One geometric error value per level, decreasing linearly from the maximum to the minimum error
 * DISTRIBUTION: The subdivision scheme of the tile structure
 */
public class LODStructure implements Serializable{
	static Logger LOGGER = Logger.getLogger(LODStructure.class);
	private static final long serialVersionUID = -2276322889490143445L;
	private final double[][] embeddingSpace;   // {{xmin, ymin, zmin}, {xmax, ymax, zmax}}
	private final double[] firstLevelCell;  // (w, h, d)
	private final int noLevels;
	private final double[] geometricErrors;    // per level
	private final int[] distribution;
	
	// JSON keys
	public static final String EMBEDDING_SPACE = "EMBEDDING_SPACE";
	public static final String FIRST_LEVEL_CELL = "FIRST_LEVEL_CELL";
	public static final String NUMBER_OF_LEVELS = "NUMBER_OF_LEVELS";
	public static final String GEOMETRIC_ERRORS = "GEOMETRIC_ERRORS";
	public static final String DISTRIBUTION = "DISTRIBUTION"; 
	

	
	/**
	 * Stores the caller's arrays by reference, so later changes to them show through this
	 * instance.
	 */
	private LODStructure(final double[][] embeddingSpace, final double[] firstLevelCell, 
			final int noLevels, final double[] geometricErrors, final int[] distribution) {
		this.embeddingSpace = embeddingSpace;
		this.firstLevelCell = firstLevelCell;
		this.noLevels = noLevels;
		this.geometricErrors = geometricErrors;
		this.distribution = distribution;
	}
	
	public static Builder newBuilder() {
		return new Builder();
	}
	
	/**
	 * Returns the internal array itself, not a copy. Writing to it changes this structure.
	 */
	public double[][] readEmbeddingSpace() {
		return this.embeddingSpace;
	}
	
	public double[] readMinCorner() {
		return this.embeddingSpace[0];
	}
	
	public double[] readMaxCorner() {
		return this.embeddingSpace[1];
	}
	
	public int readNoLevels() {
		return this.noLevels;
	}
	
	/**
	 * Valid levelIdx is 0 to noLevels-1. Anything else throws ArrayIndexOutOfBoundsException.
	 */
	public double readGeometricError(int levelIdx) {
		return this.geometricErrors[levelIdx];
	}
	
	public double[] readCellSize(int levelIdx) {
		// Each level halves the root cell. For example, a 160 root gives 80 at level 1 and 20 at
		// level 3.
		return MathHelper.divide(this.firstLevelCell, Math.pow(2, levelIdx));
	}
	
	public int[] readDistribution() {
		return this.distribution;
	}
	
	public static class Builder{
		private double[][] embeddingSpace; // {{xmin, ymin, zmin}, {xmax, ymax, zmax}}
		private double[] firstLevelCell; // (w, h, d)
		private int noLevels = 5;                 // Default
		private double[] geometricErrors;
		/**
		 * maxError is computed once, when the field is initialised, from the starting values 5 and
		 * 5. Its default is therefore 25, and a later setNoLevels does not change it.
		 */
		private double minError = 5, maxError = minError * noLevels;  // Default
		private int[] distribution;
		
				
		public Builder setEmbeddingSpace(final double[][] embeddingSpace/*{{xmin, ymin, zmin}, {xmax, ymax, zmax}}*/) {
			this.embeddingSpace = embeddingSpace;
			return this;
		}
		
		public Builder setFirstLevelCell (final double[] firstLevelCell/*w, h, d*/) {
			this.firstLevelCell = firstLevelCell;
			return this;
		}
		
		public Builder setNoLevels(int noLevels) {
			this.noLevels = noLevels;
			return this;
		}
		
		public Builder setMinMaxErrors(final double minError, final double maxError) {
			this.minError = minError;
			this.maxError = maxError;
			return this;
		}
		
		private Builder setGeometricErrors(final double[] geometricErrors) {
			this.geometricErrors = geometricErrors;
			return this;
		}
		
		private Builder setDistribution(final int[] distribution) {
			this.distribution = distribution;
			return this;
		}
		
		/**
		 * The assertions below run only when the JVM has assertions enabled (-ea). Without -ea,
		 * bad input is not rejected here.
		 */
		public LODStructure build() {
			// Verify input parameters first!
			// Verify embedding space
			assert this.embeddingSpace.length == 2 && this.embeddingSpace[0].length == 3 && this.embeddingSpace[1].length == 3;
			// Verify firstLevelCell
			assert this.firstLevelCell.length == 3;
			
			// Verify distribution
			assert this.distribution != null && this.distribution.length >= this.noLevels;
			
			// Create an array of errors decreasing linearly from maxError to minError
			double increment = this.noLevels > 1 ? (this.maxError - this.minError) / (this.noLevels - 1) : 0;
			this.geometricErrors = new double[this.noLevels];
			
			for (int level = 0; level < this.noLevels; level++)	 {
				this.geometricErrors[level] = this.maxError - level * increment;	
			}

			return new LODStructure(this.embeddingSpace, this.firstLevelCell, this.noLevels, this.geometricErrors, this.distribution);
		}
		
		
		/**
		 * Geometric errors are taken as stored, not recomputed, so minError and maxError play no
		 * part here. A missing key or a short array throws JSONException.
		 */
		private LODStructure buildFromJSON(final JSONObject jso) {
			// Setup EMBEDDING_SPACE
			JSONArray jsEmbeddingArray = jso.getJSONArray(EMBEDDING_SPACE);
			// The JSON array is per axis (xmin, xmax, ymin, ymax, zmin, zmax). Even indices fill
			// the min corner and odd indices fill the max corner.
			this.embeddingSpace = new double[][] {
				{jsEmbeddingArray.getDouble(0), jsEmbeddingArray.getDouble(2), jsEmbeddingArray.getDouble(4)},
				{jsEmbeddingArray.getDouble(1), jsEmbeddingArray.getDouble(3), jsEmbeddingArray.getDouble(5)},
			};
			
			// Setup FIRST_LEVEL_CELL
			JSONArray jsFirstLevel = jso.getJSONArray(FIRST_LEVEL_CELL);
			this.firstLevelCell = new double[] {
				jsFirstLevel.getDouble(0),
				jsFirstLevel.getDouble(1),
				jsFirstLevel.getDouble(2)
				};
			
			// Setup NUMBER_OF_LEVELS
			this.noLevels = jso.getInt(NUMBER_OF_LEVELS);
			
			// Setup GEOMETRIC_ERRORS
			JSONArray jsGeometricErrors = jso.getJSONArray(GEOMETRIC_ERRORS);
			this.geometricErrors = new double[this.noLevels];
			// Only the first noLevels entries are read. Extra entries are ignored.
			for (int levelIdx = 0; levelIdx < this.noLevels; levelIdx++)
				this.geometricErrors[levelIdx] = jsGeometricErrors.getDouble(levelIdx);
			
			// Setup DISTRIBUTION
			JSONArray jsDistribution = jso.getJSONArray(DISTRIBUTION);
			int listLength = jsDistribution.length();
			// The distribution keeps the full JSON length. It is not checked against noLevels.
			this.distribution = new int[listLength];
			for (int i = 0; i < listLength; i++)
				this.distribution[i] = jsDistribution.getInt(i);

			return new LODStructure(this.embeddingSpace, this.firstLevelCell, this.noLevels, this.geometricErrors, this.distribution);
			
		}	
	}
	
	public JSONObject toJSON() {	
		JSONObject jso = new JSONObject();
		
		// Flattened as (xmin, xmax, ymin, ymax, zmin, zmax)
		JSONArray space = new JSONArray();
		for (int dimIdx = 0; dimIdx < 3; dimIdx++) {
			// This is the reverse of the parse order. For example, dimIdx 2 writes zmin at index 4
			// and zmax at index 5.
			space = space.put(dimIdx * 2 + 0, this.embeddingSpace[0][dimIdx]);
			space = space.put(dimIdx * 2 + 1, this.embeddingSpace[1][dimIdx]);
		}
		
		jso.put(LODStructure.EMBEDDING_SPACE, space);
		jso.put(LODStructure.FIRST_LEVEL_CELL, new JSONArray(this.firstLevelCell));
		jso.put(LODStructure.NUMBER_OF_LEVELS, this.noLevels);
		jso.put(LODStructure.GEOMETRIC_ERRORS, new JSONArray(this.geometricErrors));
		jso.put(LODStructure.DISTRIBUTION, new JSONArray(this.distribution));
		
		return jso;
	}
	
	/**
	 * Uses a fresh builder on every call, so no state carries over between parses.
	 */
	public static LODStructure parseFromJSON(JSONObject jso) {
		Builder builder = newBuilder();
		return builder.buildFromJSON(jso);
	}	
	
	@Override
	public String toString() {
		return toJSON().toString();
	}
	
	
	/**
	 * Round trip: writes the built structure to a file, reads it back, and logs both so they can
	 * be compared.
	 */
	public static void main(String[] args) throws IOException {
		String fn = "/Users/jdoe/tmp/ariadne3d/pointcloud/meta/lod.json";
		BufferedWriter writer = new BufferedWriter(new FileWriter(fn));
		
		Builder builder = newBuilder();
		
		// Test original noLevels, geometricErrors
		LODStructure lod = builder
			.setEmbeddingSpace(new double[][] {
				{314000, 232000, -100},
				{318000, 236000, 500},
			})
			.setFirstLevelCell(new double[] {160.0, 160.0, 160.0})
			.setMinMaxErrors(5, 100)
			.setNoLevels(5)
			.setDistribution(new int[] {0, 1, 2, 3, 4, 2, 3, 4, 3, 4, 4})
			.build();
		
		LOGGER.info(String.format("Original LOD:\n%s", lod.toString()));
				
		JSONObject jso = lod.toJSON();
		jso.write(writer);
		
		writer.close();
		
		String jsonString = new String(Files.readAllBytes(Paths.get(fn)));
		JSONObject jsoo = new JSONObject(jsonString);
		
		
		// Test parseFromJSON
		LODStructure lodd = LODStructure.parseFromJSON(jsoo);
		LOGGER.info(String.format("Parsed LOD:\n%s", lodd.toString()));
		
	}
}
