/*
 * Reads a LAS file in sequence from one buffered stream and prints what it parses: the header,
 * then as many variable length records as the header counts, then point records in the header's
 * format with their scaled coordinates. The same MutableLong cursor is passed to every parse call,
 * so it follows the stream's byte position.
 */
package umg.core.lidar.las.cli.test;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.commons.lang.mutable.MutableLong;

import umg.core.lidar.las.LASHeader;
import umg.core.lidar.las.LASPointRecord;
import umg.core.lidar.las.LASVariableLengthRecord;

public class ReadLAS14 {

	public static void main(String[] args) throws FileNotFoundException, IOException {
		
		BufferedInputStream bis = new BufferedInputStream(
				new FileInputStream("/Users/jdoe/scratch/ariadne3d/pointcloud/las/nysp19/000149.las"));
		MutableLong cursor = new MutableLong(0);

		LASHeader header = new LASHeader();

		header.parse(bis, cursor);
		System.out.println(header);
		
		System.out.printf("cursor: %d\n", cursor.longValue());
		
		byte[] dummy = new byte[2];
		// Skips two bytes between the header and the first VLR. This read bypasses the cursor, so
		// the second cursor print shows the same value as the first.
		bis.read(dummy);
		
		System.out.printf("cursor: %d\n", cursor.longValue());
		
		int noVLRs = (int)header.readNumberOfVariableLengthRecords();
		
		for (int vlrIdx = 0; vlrIdx < noVLRs; vlrIdx++) {
			LASVariableLengthRecord vlr = new LASVariableLengthRecord();
			vlr.parse(bis, cursor);
			System.out.println(vlr);
		}
		

		int noPts = (int)header.readNumberOfPointRecords().longValue();
		int pointDataFormatID = header.readPointDataFormatID();
		int pointDataRecordLength = header.readPointDataRecordLength();

		LASPointRecord pRecord = LASPointRecord.createPointDataRecord(pointDataFormatID);
		// Replaces the header's count, so only the first ten point records are parsed and printed.
		noPts = 10;
		for (int i = 0; i < noPts; i++) {
			pRecord.parse(bis, cursor, pointDataRecordLength);
			System.out.println(pRecord);
			double[] xyz = pRecord.readPointCoords(header.readScale(), header.readOffset());
			System.out.printf("[%.3f,%.3f,%.3f]\n", xyz[0], xyz[1], xyz[2]);
		}

		bis.close();

	}

}
