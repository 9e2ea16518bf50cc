package umg.core.lidar.las;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Logger;

/**
 * Sequential reader of a LAS file: the header and VLRs first, then one point at a time
 */
public class LASFile {

    static Logger LOGGER = Logger.getLogger(LASFile.class);

    private final LASHeader header = new LASHeader();

    /**
     * Parses the header and the VLRs and leaves the stream at offset-to-point-data
     */
    public void parseHeaderVLRs(InputStream inputStream, MutableLong cursor) {
        header.parse(inputStream, cursor);
        long noVLRs = header.readNumberOfVariableLengthRecords();
        for (long vlrIdx = 0; vlrIdx < noVLRs; vlrIdx++) {
            new LASVariableLengthRecord().parse(inputStream, cursor);
        }
        try {
            long noBytesToPointData = header.readOffsetToData() - cursor.longValue();
            IOUtils.skipFully(inputStream, noBytesToPointData);
            cursor.add(noBytesToPointData);
        } catch (IOException ex) {
            LOGGER.error(ex, ex);
        }
    }

    public long getNumberOfPoints() {
        return header.readNumberOfPointRecords().longValue();
    }

    public double[] getOffset() {
        return header.readOffset();
    }

    public double[] getScale() {
        return header.readScale();
    }

    /**
     * @return the centre of the header's min/max box
     */
    public double[] getCenter() {
        double[][] boundingBox = getBoundingBox();
        return new double[]{(boundingBox[0][0] + boundingBox[1][0]) / 2,
            (boundingBox[0][1] + boundingBox[1][1]) / 2,
            (boundingBox[0][2] + boundingBox[1][2]) / 2};
    }

    /**
     * @return {{minX, minY, minZ}, {maxX, maxY, maxZ}}
     */
    public double[][] getBoundingBox() {
        return new double[][]{{header.readMinX(), header.readMinY(), header.readMinZ()},
            {header.readMaxX(), header.readMaxY(), header.readMaxZ()}};
    }

    /**
     * Parses the next point with the header's point format and record length
     */
    public LASPointRecord parseNextPoint(InputStream inputStream, MutableLong cursor) {
        LASPointRecord record = LASPointRecord.createPointDataRecord(header.readPointDataFormatID());
        record.parse(inputStream, cursor, header.readPointDataRecordLength());
        return record;
    }
}
