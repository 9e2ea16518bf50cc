/*
 * Holds one flight line's metadata as immutable values and creates instances three ways: through
 * the nested Builder's setters, from a CSV table with one row per line, or from a JSON object.
 * Both static parsers create a fresh Builder, fill its fields and call build, so the Builder's
 * fields are the working state shared between parsing and construction. The CSV path turns the
 * flight_tag text into an acquisition date and a start time in the given time zone. toJSON writes
 * the same seven keys that parseFromJSON reads back.
 */
package umg.core.lidar.metadata;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;
import org.apache.log4j.Logger;
import org.joda.time.DateTime;
import org.json.JSONObject;

import umg.core.time.TimeUtils;

/**
 * 
 * Flight metadata parsed from CSV file
 * 
 */
public class LASFlightLineMetadata implements Serializable {
	
	/**
	 * Receives the IOException that CSV parsing catches; no other failure is logged here.
	 */
	static Logger LOGGER = Logger.getLogger(LASFlightLineMetadata.class);

	/**
	 * These keys are shared by toJSON and buildFromJSON, so renaming one stops JSON written
	 * earlier from being read back.
	 */
	public static final String FLIGHT_ID = "FLIGHT_ID";
	public static final String SOURCE_FILE_NAME = "SOURCE_FILE_NAME";
	public static final String SOURCE_FILE_CREATION_DATE = "SOURCE_FILE_CREATION_DATE";
	public static final String DATA_ACQUISITION_DATE = "DATA_ACQUISITION_DATE";
	public static final String START_TIMESTAMP = "START_TIMESTAMP";
	public static final String TIME_TAG = "TIME_TAG";
	public static final String NUMBER_OF_POINTS = "NUMBER_OF_POINTS";

	private final int flightID;
	private final String sourceFileName;
	private final DateTime sourceFileCreationDate;
	private final DateTime dataAcquisitionDate;
	private final DateTime startTimestamp;
	private final String timeTag;
	private final int noPts;

	/**
	 * Private, so every instance comes from Builder.build.
	 */
	private LASFlightLineMetadata(int flightID, final String sourceFileName, final DateTime fileCreationDate,
			final DateTime dataAcquisitionDate, final DateTime startTimestamp, final String timeTag, final int noPts) {
		this.flightID = flightID;
		this.sourceFileName = sourceFileName;
		this.sourceFileCreationDate = fileCreationDate;
		this.dataAcquisitionDate = dataAcquisitionDate;
		this.startTimestamp = startTimestamp;
		this.timeTag = timeTag;
		this.noPts = noPts;
	}
	
	public int readFlightID() {
		return flightID;
	}
	
	public String readTimeTag() {
		return timeTag;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	/**
	 * Fields never set stay at Java defaults, 0 or null, and build may be called many times, each
	 * call capturing the fields' current values.
	 */
	public static class Builder { 
		private int flightID;
		private String sourceFileName;
		private DateTime sourceFileCreationDate;
		private DateTime dataAcquisitionDate;
		private DateTime startTimestamp;
		private String timeTag;
		private int noPts;
		
		public Builder setFlightID(final int flightID) {
			this.flightID = flightID;
			return this;
		}

		public Builder setSourceFileName(final String sourceFileName) {
			this.sourceFileName = sourceFileName;
			return this;
		}

		public Builder setFileCreationDate(final DateTime fileCreationDate) {
			this.sourceFileCreationDate = fileCreationDate;
			return this;
		}

		public Builder setDataAcquisitionDate(final DateTime dataAcquisitionDate) {
			this.dataAcquisitionDate = dataAcquisitionDate;
			return this;
		}

		public Builder setStartTimestamp(final DateTime startTimestamp) {
			this.startTimestamp = startTimestamp;
			return this;
		}

		public Builder setTimeTag(final String timeTag) {
			this.timeTag = timeTag;
			return this;
		}

		public Builder setNoPts(final int noPts) {
			this.noPts = noPts;
			return this;
		}

		public LASFlightLineMetadata build() {
			return new LASFlightLineMetadata(flightID, sourceFileName, sourceFileCreationDate, 
					dataAcquisitionDate, 
					startTimestamp, timeTag, noPts);
		}
		
		/**
		 * Reuses this builder's fields for every row: each iteration overwrites all seven before
		 * calling build, so every row yields its own object. Only IOException is caught; a bad
		 * number, a missing column or a short creation-day value throws out of the method and the
		 * partial list is lost.
		 */
		private List<LASFlightLineMetadata> buildAllFromCSV(final Reader in, final String timezoneID) {
			List<LASFlightLineMetadata> result = new ArrayList<LASFlightLineMetadata>();
			try {
				int idx = 0;
				// withHeader takes the first row as column names, which makes the named lookups
				// below possible; a name absent from the header makes get throw.
				Iterable<CSVRecord> records = CSVFormat.EXCEL.withHeader().parse(in);
				for (CSVRecord record : records) {
					flightID = Integer.parseInt(record.get("file_source_id"));
					// Taken by position, the first column, whatever its header says.
					sourceFileName = record.get(0);
					String fileCreationDay = record.get("file_creation_day");
					String[] fcdStr = fileCreationDay.split("_");
					// The value must contain an underscore with integers on both sides; the part
					// after it is passed first, so "A_B" calls createDate(B, A, zone).
					sourceFileCreationDate = TimeUtils.createDate(Integer.parseInt(fcdStr[1]), Integer.parseInt(fcdStr[0]), timezoneID);
					timeTag = record.get("flight_tag");
					// Check if timeTag is valid (e.g. 150330_105547)
					if (timeTag == null || timeTag.length() != 13 || timeTag.charAt(6) != '_') {
						// A tag that fails the shape check gets year 0, January 1, and midnight,
						// so the row is still kept instead of being dropped.
						dataAcquisitionDate = TimeUtils.createDate(0, 1, 1, timezoneID);
						startTimestamp = TimeUtils.createDateTime(0, 1, 1, 0, 0, 0, timezoneID);
					} else {
						// Traced with "150330_105547": year 15 + 2000 = 2015, month 3, day 30, and
						// after the underscore hour 10, minute 55, second 47.
						int year = Integer.parseInt(timeTag.substring(0, 2)) + 2000;
						int monthOfYear = Integer.parseInt(timeTag.substring(2, 4));
						int dayOfMonth = Integer.parseInt(timeTag.substring(4, 6));
						int hour = Integer.parseInt(timeTag.substring(7, 9));
						int min = Integer.parseInt(timeTag.substring(9, 11));
						int sec = Integer.parseInt(timeTag.substring(11, 13));
						dataAcquisitionDate = TimeUtils.createDate(year, monthOfYear, dayOfMonth, timezoneID);
						startTimestamp = TimeUtils.createDateTime(year, monthOfYear, dayOfMonth, hour, min, sec, timezoneID);		
					}
					
					noPts = Integer.parseInt(record.get("number_of_points"));
					// Store flight line to the list
					result.add(this.build());
				}
			} catch (IOException ex) {
				// Returns whatever rows were added before the failure.
				LASFlightLineMetadata.LOGGER.error(ex);
			}
			return result;
		}
		
		/**
		 * Every key except DATA_ACQUISITION_DATE is required, and a missing one makes org.json
		 * throw. The date strings go through Joda's DateTime string constructor, which reads
		 * ISO-8601 text. When the acquisition date is absent it stays null, because parseFromJSON
		 * always passes a new builder.
		 */
		private LASFlightLineMetadata buildFromJSON(JSONObject jso) {
			flightID = jso.getInt(LASFlightLineMetadata.FLIGHT_ID);
			sourceFileName = jso.getString(LASFlightLineMetadata.SOURCE_FILE_NAME);
			sourceFileCreationDate = new DateTime(jso.getString(LASFlightLineMetadata.SOURCE_FILE_CREATION_DATE));
			if (jso.has(LASFlightLineMetadata.DATA_ACQUISITION_DATE))
				dataAcquisitionDate = new DateTime(jso.getString(LASFlightLineMetadata.DATA_ACQUISITION_DATE));
			startTimestamp = new DateTime(jso.getString(LASFlightLineMetadata.START_TIMESTAMP));
			timeTag = jso.getString(LASFlightLineMetadata.TIME_TAG);
			noPts = jso.getInt(LASFlightLineMetadata.NUMBER_OF_POINTS);
			return this.build();
		}
	}
	
	/**
	 * Reads the reader to the end but does not close it; the caller owns it.
	 */
	public static List<LASFlightLineMetadata> parseAllFromCSV(Reader reader, final String timezoneID) {
		Builder builder = LASFlightLineMetadata.newBuilder();
		return builder.buildAllFromCSV(reader, timezoneID);
	}
	
	public static LASFlightLineMetadata parseFromJSON(JSONObject jso) {
		Builder builder = newBuilder();
		return builder.buildFromJSON(jso);
	}
	
	/**
	 * The DateTime fields are stored as objects. A null value makes org.json's put remove the key,
	 * so a missing acquisition date stays missing, which is the case buildFromJSON checks with
	 * has.
	 */
	public JSONObject toJSON() {
		JSONObject jso = new JSONObject();
		jso.put(LASFlightLineMetadata.FLIGHT_ID, flightID);
		jso.put(LASFlightLineMetadata.SOURCE_FILE_NAME, sourceFileName);
		jso.put(LASFlightLineMetadata.SOURCE_FILE_CREATION_DATE, sourceFileCreationDate);
		jso.put(LASFlightLineMetadata.DATA_ACQUISITION_DATE, dataAcquisitionDate);
		jso.put(LASFlightLineMetadata.START_TIMESTAMP, startTimestamp);
		jso.put(LASFlightLineMetadata.TIME_TAG, timeTag);
		jso.put(LASFlightLineMetadata.NUMBER_OF_POINTS, noPts);
		return jso;
	}
	
	@Override
	public String toString() {
		return toJSON().toString();
	}
		
	/**
	 * Parses a local CSV and prints each flight line in its JSON form.
	 */
	public static void main(String[] args) throws FileNotFoundException {
		BufferedReader reader = new BufferedReader(
				new FileReader("/Users/jdoe/projects/cesium/data/ariadne3d/pnts/input/meta/d15-las-metadata.csv"));
		LASFlightLineMetadata.Builder builder = LASFlightLineMetadata.newBuilder();
		List<LASFlightLineMetadata> flightLines = builder.buildAllFromCSV(reader, "GMT");
		for (LASFlightLineMetadata flightLine : flightLines) {
			System.out.println(flightLine);
		}
		
	}

}
