/*
 * Assembles a complete pnts tile from position and color arrays and writes it to a stream. The
 * Builder builds the feature table first and then sizes the header from that table's two section
 * lengths, so the header describes the bytes that follow it.
 */
package umg.core.lidar.cesiumpc;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Logger;

public class PntsTile {
    static Logger LOGGER = Logger.getLogger(PntsTile.class);

    final private PntsHeader header;
    final private PntsFeatureTable featureTable;

    private PntsTile(PntsHeader header, PntsFeatureTable featureTable) {
        this.header = header;
        this.featureTable = featureTable;
    }

    public void write(OutputStream os) {
        // One cursor runs across both parts, and the header must be written first because it comes
        // before the feature table in the file.
        MutableLong cursor = new MutableLong(0);
        header.write(os, cursor);
        featureTable.write(os, cursor);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private float[] positionArray;
        private short[] rgbArray;

        public Builder setPositionArray(float[] positionArray) {
            this.positionArray = positionArray;
            return this;
        }

        public Builder setRGBArray(short[] rgbArray) {
            this.rgbArray = rgbArray;
            return this;
        }

        public PntsTile build() {
            // No batch table is written, so both batch lengths are set to zero and the total
            // length covers only the header and the two feature table sections.
            final PntsFeatureTable featureTable = PntsFeatureTable.newBuilder()
                    .setPositionArray(positionArray)
                    .setRGBArray(rgbArray)
                    .build();
            // 28 = header length (7 fields of 4 bytes)
            final PntsHeader header = PntsHeader.newBuilder()
                    .setByteLength(28 + featureTable.getJSONByteLength() + featureTable.getBinaryByteLength())
                    .setFeatureTableJSONByteLength(featureTable.getJSONByteLength())
                    .setFeatureTableBinaryByteLength(featureTable.getBinaryByteLength())
                    .setBatchTableJSONByteLength(0)
                    .setBatchTableBinaryByteLength(0)
                    .build();
            return new PntsTile(header, featureTable);
        }
    }

    public static void main(String[] args) throws IOException {
        // Two points, each given as x, y, z here followed by r, g, b at the same positions in the
        // color array.
        final float[] positions = {316000, 234000, 0, 315000, 233000, 50};
        final short[] rgbs = {0, 1, 0, 5, 0, 0};
        final PntsTile pntsTile = PntsTile.newBuilder()
                .setPositionArray(positions)
                .setRGBArray(rgbs)
                .build();
        final BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream("/Users/user/tmp/a.pnts"));
        pntsTile.write(os);
        os.close();
    }
}
