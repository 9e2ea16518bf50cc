/*
 * Reads a fixed CSV of LAS file metadata and prints, for each row, the file name, flight tag, file
 * source ID, creation day and how many hyphen-separated parts that day string has.
 */
package umg.core.lidar.protobuf.laspoint.test;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;

public class ParseLASMetadataSummary {
    public static void main(String[] args) throws IOException {
        Reader in = new FileReader("/Users/user/vv-projects/cesium/data/ariadne3d/pnts/input/meta/d15-las-metadata2.csv");
        // withHeader takes the first row as column names, so each record.get below fails if the
        // CSV lacks that column.
        Iterable<CSVRecord> records = CSVFormat.DEFAULT.withHeader().parse(in);
        for (CSVRecord record : records) {
            String fn = record.get("file_name");
            String flightTag = record.get("flight_tag");
            String fileSourceID = record.get("file_source_id");
            String fcd = record.get("file_creation_day");
            // A value such as a-b-c splits into three parts; the count shows rows whose day field
            // has another shape.
            String[] t = fcd.split("-");

            System.out.printf("%s,%s,%s,%s,%d\n", fn, flightTag, fileSourceID, fcd, t.length);
        }
    }
}
