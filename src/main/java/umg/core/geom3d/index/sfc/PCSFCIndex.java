/*
 * Holds the layout of a 3D space-filling-curve index: a bounding box given by a min and a max
 * corner, and one cubic cell size per level. Instances come from the Builder, either by setting
 * both arrays and calling build, or through parseFromJSON, which hands a JSON object to the
 * builder. toJSON writes the same keys and array layout that parseFromJSON reads, and toString
 * prints that JSON form.
 */
package umg.core.geom3d.index.sfc;

import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

public class PCSFCIndex implements Serializable {
	static Logger LOGGER = Logger.getLogger(PCSFCIndex.class);

	private final double [] cellSizes;
	/**
	 * Row 0 is the min corner and row 1 the max corner, each indexed x, y, z; the arrays are kept
	 * and returned as given, so callers share them.
	 */
	private final double [][] embeddingSpace;
	
	public final static String EMBEDDING_SPACE = "EMBEDDING_SPACE";
	public final static String CELL_SIZES = "CELL_SIZES";
	
	private PCSFCIndex(double[][] embeddingSpace, 
		double[] cellSizes)
	{
		this.embeddingSpace = embeddingSpace;
		this.cellSizes = cellSizes;
	}

	public static Builder newBuilder()
	{
		return new  Builder();
	}
	
	public double[][] readEmbeddingSpace()
	{
		return embeddingSpace;
	}
	
	public double[] readCellSizes()
	{
		return cellSizes;
	}
	
	/**
	 * Valid levels for readCellSize run from 0 to this count minus one.
	 */
	public int readNoLevels()
	{
		return cellSizes.length;
	}
	
	public double[] readMinCorner()
	{
		return embeddingSpace[0];
	}	
	public double[] readMaxCorner()
	{
		return embeddingSpace[1];
	}

	/**
	 * Cells are cubes, so the one size for the level is repeated on x, y and z; a size of 0.5
	 * gives {0.5, 0.5, 0.5}.
	 */
	public double[] readCellSize(int level)
	{
		double cs = cellSizes[level];
		return new double [] { cs, cs, cs };
	}

	
	public static class Builder
	{
		private double[][] embeddingSpace;
		private double[] cellSizes;

		
		public Builder setEmbeddingSpace(double[][] embeddingSpace)
		{
			this.embeddingSpace =embeddingSpace;
			return this;
		}
		public Builder setCellSizes(double[] cellSizes)
		{
			this.cellSizes = cellSizes;
			return this;
		}
		
		/**
		 * No checks are made here, so any array not set is passed on as null.
		 */
		public PCSFCIndex build()
		{
			return new PCSFCIndex(embeddingSpace, cellSizes);
		}
	
		// The JSON array interleaves min and max per dimension: xmin, xmax, ymin, ymax, zmin, zmax.
		private PCSFCIndex buildFromJSON(JSONObject jso)
		{
			JSONArray jsEmbeddingArray = jso.getJSONArray(EMBEDDING_SPACE);
			embeddingSpace = new double [][] {
					{ jsEmbeddingArray.getDouble(0), jsEmbeddingArray.getDouble(2), jsEmbeddingArray.getDouble(4) },
					{ jsEmbeddingArray.getDouble(1), jsEmbeddingArray.getDouble(3), jsEmbeddingArray.getDouble(5) }
			};
			JSONArray jsCellSizes = jso.getJSONArray(CELL_SIZES);
			cellSizes = new double[jsCellSizes.length()];
			for(int i=0; i<cellSizes.length;i++)
			{
				cellSizes[i] = jsCellSizes.getDouble(i);
			}
			return new PCSFCIndex(embeddingSpace, cellSizes);
			
		}
		
	}
	
	public JSONObject toJSON()
	{
		JSONObject jso = new JSONObject();

		JSONArray space = new JSONArray();
		for(int dimIdx = 0; dimIdx < 3; dimIdx++)
		{
			// Dimension d goes to positions 2d and 2d+1; for z (d=2) the min lands at 4 and the
			// max at 5, the layout buildFromJSON reads back.
			space = space.put(dimIdx*2 +0, embeddingSpace[0][dimIdx]);
			space = space.put(dimIdx*2 +1, embeddingSpace[1][dimIdx]);
		}
		
		JSONArray cs = new JSONArray();
		for(int i=0; i < cellSizes.length; i++)
		{
			cs.put(cellSizes[i]);
		}
	
		
		jso.put(EMBEDDING_SPACE, space);
		jso.put(CELL_SIZES, cs);

		return jso;		
		
	}

	
	public static PCSFCIndex parseFromJSON(JSONObject jso)
	{
		Builder builder = PCSFCIndex.newBuilder();
		return builder.buildFromJSON(jso);
	}
	
	
	public String toString()
	{
		return toJSON().toString();
	}
	
	
	/**
	 * Reads a JSON file, parses it into an index and prints its JSON form.
	 */
	public static void main (String[] args) throws IOException
	{
		 String fn = "/home/user/scratch/ariadne3d/pointcloud/meta/hilbert.json";
		 String jsonString = new String(Files.readAllBytes(Paths.get(fn)));
		 JSONObject jsoo = new JSONObject(jsonString);
		 PCSFCIndex index = parseFromJSON(jsoo);
		System.out.println(index);
	}
	
		
}
