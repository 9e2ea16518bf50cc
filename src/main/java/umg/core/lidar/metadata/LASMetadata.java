/*
 * Holds the metadata of a LAS point-cloud project: name, author, creation date, scale and offset
 * arrays, spatial reference id, LAS version, header text and the list of flight lines. Instances
 * come from the nested Builder, either through setters, where flight lines are parsed from a CSV
 * reader by LASFlightLineMetadata.parseAllFromCSV, or through buildFromJSON, which reads the keys
 * that toJSON writes. toJSON nests each flight line's own JSON under FLIGHT_LINES. readFlightIDMap
 * indexes the same lines by their time tag.
 */
package umg.core.lidar.metadata;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Hex;
import org.apache.log4j.Logger;
import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;

import umg.core.time.GPSWeekTime;
import umg.core.time.TimeUtils;

public class LASMetadata implements Serializable {

	/**
	 * Used only by main to log the metadata before and after the JSON round trip.
	 */
	static Logger LOGGER = Logger.getLogger(LASMetadata.class);

	private final String projectName;
	private final String createdBy;
	private final String fileCreationDate;
	// LAS scale and offsets
	private final double[] scale;
	/**
	 * buildFromJSON reads four values into each of scale and offset; main supplies three spatial
	 * ones plus a fourth used for time.
	 */
	private final double[] offset;
	// Flight metadata
	private final List<LASFlightLineMetadata> flightLines;
	/**
	 * Stored as a plain int with no lookup or check, and 0 when never set.
	 */
	private final int srid;
	/**
	 * Three numbers, defaulting to 1, 2, 1 in the Builder.
	 */
	private final int[] version;
	/**
	 * Hex text when set from bytes, otherwise whatever string was given; empty by default.
	 */
	private final String header;
	
	
	public static final String PROJECT_NAME = "PROJECT_NAME";
	public static final String CREATED_BY = "CREATED_BY";
	public static final String FILE_CREATION_DATE = "FILE_CREATION_DATE";
	public static final String SCALE = "SCALE";
	public static final String OFFSET = "OFFSET";
	public static final String FLIGHT_LINES = "FLIGHT_LINES";
	public static final String SRID = "SRID";
	public static final String LAS_VERSION = "LAS_VERSION";
	public static final String LAS_HEADER = "LAS_HEADER";
	
	public String readProjectName() {
		return projectName;
	}
	
	public String readCreatedBy() {
		return createdBy;
	}
	
	public String readFileCreationDate() {
		return fileCreationDate;
	}
	
	/**
	 * Returns the held array itself rather than a copy, so writing into it changes this instance.
	 */
	public double[] readScale() {
		return scale;
	}
	
	public double[] readOffset() {
		return offset;
	}
	
	public List<LASFlightLineMetadata> readFlightLines() {
		return flightLines;
	}
	
	public int[] readLASVersion() {
		return version;
	}
	
	public String readLASHeader() {
		return header;
	}
	
	/**
	 * Construct a Map with [TimeTag, flightID]
	 */
	public Map<String, Integer> readFlightIDMap() {
		// When two lines share a time tag, the later one in the list replaces the earlier, so the
		// map can be smaller than the list. Throws if the flight lines were never set.
		Map<String, Integer> result = new HashMap<String, Integer>();
		for (LASFlightLineMetadata line : flightLines) {
			result.put(line.readTimeTag(), line.readFlightID());
		}
		return result;
	}
	
	public int readSRID() {
		return srid;
	}

	private LASMetadata(final String projectName, final String createdBy, final String fileCreationDate, final double[] scale, final double[] offset,
			final List<LASFlightLineMetadata> flightLines, final int srid, final int[] version, final String header) {
		this.projectName = projectName;
		this.createdBy = createdBy;
		this.fileCreationDate = fileCreationDate;
		this.scale = scale;
		this.offset = offset;
		this.flightLines = flightLines;
		this.srid = srid;
		this.version = version;
		this.header = header;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	/**
	 * projectName, scale, offset and flightLines start as null and srid as 0; the others have
	 * defaults.
	 */
	public static class Builder { 
		
		private String projectName;
		private String createdBy = "UMSuite";
		/**
		 * Set when the Builder is created, as Joda's ISO-8601 string of the current time, not when
		 * build runs.
		 */
		private String fileCreationDate = new DateTime().toString();
		private double[] scale;
		private double[] offset;
		private List<LASFlightLineMetadata> flightLines;
		private int srid;
		private int[] version = {1, 2, 1};
		private String header = "";
		
		public Builder setProjectName(final String projectName) {
			this.projectName = projectName;
			return this;
		}
		
		public Builder setCreatedBy(final String createdBy) {
			this.createdBy = createdBy;
			return this;
		}
		
		public Builder setFileCreationDate(final String fileCreationDate) {
			this.fileCreationDate = fileCreationDate;
			return this;
		}
		
		public Builder setScale(final double[] scale) {
			this.scale = scale;
			return this;
		}
		
		public Builder setOffset(final double[] offset) {
			this.offset = offset;
			return this;
		}
		
		public Builder setLASVersion(final int[] version) {
			this.version = version;
			return this;
		}
		
		public Builder setLASHeader(final String header) {
			this.header = header;
			return this;
		}
		
		/**
		 * Turns each byte into two lowercase hex digits, so bytes 0x0A and 0xFF become "0aff".
		 */
		public Builder setLASHeader(final byte[] header) {
			this.header = Hex.encodeHexString(header);
			return this;
		}
		
		/**
		 * Parses the CSV at once and does not close the reader.
		 */
		public Builder setFlightLines(final Reader reader, final String timezoneID) {
			this.flightLines = LASFlightLineMetadata.parseAllFromCSV(reader, timezoneID);
			return this;
		}
		
		public Builder setSRID(final int srid) {
			this.srid = srid;
			return this;
		}

		public LASMetadata build() {
			return new LASMetadata(projectName, createdBy, fileCreationDate, scale, offset, flightLines, srid, version, header);
		}
		
		/**
		 * Overwrites every field, defaults included, and needs all nine keys. A missing key or a
		 * shorter array makes org.json throw.
		 */
		public LASMetadata buildFromJSON(JSONObject jso) {
			this.projectName = jso.getString(LASMetadata.PROJECT_NAME);
			this.createdBy = jso.getString(LASMetadata.CREATED_BY);
			this.fileCreationDate = jso.getString(LASMetadata.FILE_CREATION_DATE);
			// Parse scale
			JSONArray jsScale = jso.getJSONArray(LASMetadata.SCALE);
			// Exactly four values are read; extra entries are ignored.
			this.scale = new double[] {
				jsScale.getDouble(0),
				jsScale.getDouble(1),
				jsScale.getDouble(2),
				jsScale.getDouble(3),
			};
			// Parse offset
			JSONArray jsOffset = jso.getJSONArray(LASMetadata.OFFSET);
			this.offset = new double[] {
				jsOffset.getDouble(0),
				jsOffset.getDouble(1),
				jsOffset.getDouble(2),
				jsOffset.getDouble(3),
			};
			// Parse SRID
			this.srid = jso.getInt(LASMetadata.SRID);
			// Parse flight lines
			this.flightLines = new ArrayList<LASFlightLineMetadata>();
			// Each element goes through LASFlightLineMetadata.parseFromJSON, so the same key rules
			// apply per line.
			JSONArray jsFlightLineArray = jso.getJSONArray(LASMetadata.FLIGHT_LINES);
			int noLines = jsFlightLineArray.length();
			for (int lineIdx = 0; lineIdx < noLines; lineIdx++) {
				JSONObject jsLine = jsFlightLineArray.getJSONObject(lineIdx);
				this.flightLines.add(LASFlightLineMetadata.parseFromJSON(jsLine));
			}
			// Parse header
			this.header = jso.getString(LASMetadata.LAS_HEADER);
			// Parse version
			JSONArray jsVersion = jso.getJSONArray(LASMetadata.LAS_VERSION);
			// Only the first three version numbers are kept.
			this.version = new int[] { jsVersion.getInt(0), jsVersion.getInt(1), jsVersion.getInt(2) };
			return this.build();
		}
		
	}
	
	/**
	 * Writes the keys that buildFromJSON reads, so the result can be parsed back into an equal set
	 * of values.
	 */
	public JSONObject toJSON() {
		JSONObject jso = new JSONObject();
		jso.put(LASMetadata.PROJECT_NAME, this.readProjectName());
		jso.put(LASMetadata.CREATED_BY, this.readCreatedBy());
		jso.put(LASMetadata.FILE_CREATION_DATE, this.readFileCreationDate());
		jso.put(LASMetadata.SCALE, new JSONArray(scale));
		jso.put(LASMetadata.OFFSET, new JSONArray(offset));
		jso.put(LASMetadata.SRID, this.readSRID());
		// The int array is handed to put as it is, unlike scale and offset, which are wrapped in
		// JSONArray first.
		jso.put(LASMetadata.LAS_VERSION, this.readLASVersion());
		jso.put(LASMetadata.LAS_HEADER, this.readLASHeader());
		JSONArray jsFlightLines = new JSONArray();
		for (LASFlightLineMetadata line : flightLines) {
			jsFlightLines.put(line.toJSON());
		}
		jso.put(LASMetadata.FLIGHT_LINES, jsFlightLines);
		return jso;
	}
	
	public static LASMetadata parseFromJSON(JSONObject jso) {
		Builder builder = LASMetadata.newBuilder();
		return builder.buildFromJSON(jso);
	}
	
	@Override
	public String toString() {
		return toJSON().toString();
	}
	
	/**
	 * Builds metadata from a CSV of flight lines, writes it as JSON to a file, reads that file
	 * back and parses it, and logs both versions for comparison.
	 */
	public static void main(String[] args) throws IOException {
		String fn = "/Users/jdoe/projects/cesium/data/ariadne3d/pnts/input/meta/d15-meta.json";
		BufferedWriter writer = new BufferedWriter(new FileWriter(fn));
		String csvFile = "/Users/jdoe/projects/cesium/data/ariadne3d/pnts/input/meta/d15-las-metadata.csv";
		BufferedReader reader = new BufferedReader(new FileReader(csvFile));
		Builder builder = newBuilder();
		
		LASMetadata lasMetadata = builder
				.setProjectName("Dublin 2015")
				.setCreatedBy("Jane Doe")
				.setScale(new double[] {0.001, 0.001, 0.001, 0.000001})
				.setOffset(new double[] {316000.000, 234000.000, 0,  
						0.001 * GPSWeekTime.toMilliSeconds(TimeUtils.createDateTime(2015, 3, 26, 12, 0, 0, "GMT"))})
				.setSRID(29903)
				.setFlightLines(reader, "GMT")
				.setLASVersion(new int[] {1, 2, 1})
				.build();
		LOGGER.info(String.format("Original LOD:\n%s", lasMetadata.toString()));
		JSONObject jso = lasMetadata.toJSON();
		jso.write(writer);
		writer.close();
		
		// Reads the whole file as text in the platform's default charset before parsing.
		String jsonString = new String(Files.readAllBytes(Paths.get(fn)));
		JSONObject jsoo = new JSONObject(jsonString);
		LASMetadata lodd = LASMetadata.parseFromJSON(jsoo);
		LOGGER.info(String.format("Parsed LOD:\n%s", lodd.toString()));
		
		reader.close();
	}

}
