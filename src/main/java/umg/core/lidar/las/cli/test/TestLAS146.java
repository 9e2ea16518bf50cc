/*
 * Walks a LAS file in order and prints what it parses: the header, then the counted variable
 * length records, then every point record with its scaled coordinates. Between the records and the
 * points, it realigns the stream to the header's offset to point data. One MutableLong cursor
 * tracks the byte position across all parse calls. That cursor is compared with the offset to
 * decide how to realign.
 */
package umg.core.lidar.las.cli.test;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.commons.lang.mutable.MutableLong;

import umg.core.common.string.StringHelper;
import umg.core.lidar.las.LASHeader;
import umg.core.lidar.las.LASPointRecord;
import umg.core.lidar.las.LASVariableLengthRecord;

public class TestLAS146 {

	public static void main(String[] args) throws IOException {
		String fn = "/home/jdoe/scratch/sunset/pc/161518.las";
		
		BufferedInputStream is = new BufferedInputStream(new FileInputStream(fn));
		MutableLong cursor = new MutableLong(0);
		// 1. Parse and print header
		LASHeader header = new LASHeader();
		header.parse(is, cursor);
		double[] scale = header.readScale();
		double[] offset = header.readOffset();
		
		System.out.println(header);
		
		// 2. Parse and print VLRs
		long noVLRs = header.readNumberOfVariableLengthRecords();
		for (int vlrIdx = 0; vlrIdx < noVLRs; vlrIdx++) {
			LASVariableLengthRecord vlr = new LASVariableLengthRecord();
			vlr.parse(is, cursor);
			System.out.printf("VLR #%d\n%s\n", vlrIdx, vlr);
		}
		
		// Make sure is aligned with (cursor == OffsetToData)
		System.out.printf("Offset: %d - %d\n", cursor.toLong(), header.readOffsetToData());
		// A negative value means VLR parsing stopped short of the point data. For example, cursor
		// 1200 with offset 1230 gives -30, so 30 bytes are skipped. A positive value means parsing
		// read past the offset, so the file is reopened and read up to the offset.
		int misalignment = (int)(cursor.toLong() - header.readOffsetToData());
		if (misalignment < 0) {
			byte[] buffer = new byte[-misalignment];
			is.read(buffer);
			cursor.add(-misalignment);
		} else if (misalignment > 0) {
			is = new BufferedInputStream(new FileInputStream(fn));
			byte[] buffer = new byte[(int)header.readOffsetToData()];
			is.read(buffer);
			cursor = new MutableLong(buffer.length);
		}
	
		// 3. Parse and print points
		int ptRecordLength = header.readPointDataRecordLength();
		long noPts = header.readNumberOfPointRecords().longValue();
		short ptRecordFormat = header.readPointDataFormatID();
		// One record object is created for the format and reused for every point in the loop
		// below.
		LASPointRecord ptRecord = LASPointRecord.createPointDataRecord(ptRecordFormat);
		
		for (int ptIdx = 0; ptIdx < noPts; ptIdx++) {
			ptRecord.parse(is, cursor, ptRecordLength);
			double[] ptCoords = ptRecord.readPointCoords(scale, offset);
			System.out.printf("pt #%d\n%s\n", ptIdx, ptRecord);
			System.out.printf("coords: %s\n", StringHelper.formatPointCoordinates(ptCoords));
		}
		
		is.close();
	}

}
