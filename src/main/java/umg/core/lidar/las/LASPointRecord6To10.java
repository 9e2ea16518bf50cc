package umg.core.lidar.las;

import java.util.List;

import umg.core.common.binary.LittleEndian;

/**
 * Abstract LAS Point Data Record class pertaining to Point Data Record Formats 6-10
 *
 */
public abstract class LASPointRecord6To10 extends LASPointRecord {

    /**
     * Creates a record backed by the given field byte arrays
     */
    protected LASPointRecord6To10(byte[][] data) {

        super(data);

    }

    /**
     * Gets return number (1 to 15) (overrides)
     *
     * @return Return number (1 to 15)
     */
    @Override
    public byte readReturnNumber() {

        // Formats 6-10 pack the return fields into the RNCSDE bytes at field 4, so every
        // RNDE-based reader is overridden here.
        return RNCSDE6To10.readReturnNumber(readRNCSDERaw());

    }

    /**
     * Gets number of returns (one pulse may have multiple returns/samples) - versions 6 to
     * 10 of point data record format (overrides)
     *
     * @return Number of returns
     */
    @Override
    public byte readNumberOfReturns() {

        return RNCSDE6To10.readNumberOfReturns(readRNCSDERaw());

    }

    /**
     * Gets classification flags
     *
     * @return Classification flags
     */
    @Override
    public List<Classification.ClassificationFlag> readClassificationFlags() {

        return RNCSDE6To10.readClassificationFlags(readRNCSDERaw());

    }

    /**
     * Gets scanner channel (overrides)
     *
     * @return Scanner channel
     */
    @Override
    public byte readScannerChannel() {

        return RNCSDE6To10.readScannerChannel(readRNCSDERaw());

    }

    /**
     * Gets scanner channel raw bytes (overrides)
     *
     * @return Scanner channel raw bytes
     */
    @Override
    public byte[] readScannerChannelRaw() {

        // The scanner channel shares field 4 with the return and flag bits, so this returns the
        // whole field, not only the channel bits.
        return data[4];

    }

    /**
     * Gets scan direction flag (0  = backward (right-to-left),
     *                            1  = forward (left-to-right)) versions 6 to "10" of point
     *                            data record format (overrides)
     *
     * @return Scan direction flag
     */
    @Override
    public boolean readScanDirectionFlag() {

        return RNCSDE6To10.readScanDirection(readRNCSDERaw());

    }

    /**
     * Gets edge of flight line (A value of 1 indicates that the point is at the end of
     * a scan. It is the last point on a given scan line before it changes direction.)
     * (overrides)
     *
     * @return Edge of flight line
     */
    @Override
    public boolean readEdgeOfFlightLine() {

        return RNCSDE6To10.readEdgeOfFlightLine(readRNCSDERaw());

    }

    /**
     * Gets point classification (0 = Created, never classified, 1 = Unclassified,
     * 2 = Ground, 3 = Low Vegetation, 4 = Medium Vegetation, 5 = High Vegetation,
     * 6 = Building, 7 = Low Point (noise), 9 = Water... (overrides)
     *
     * @return Point classification
     */
    @Override
    public Classification readClassification() {

        return new Classification6To10(readClassificationRaw());

    }

    /**
     * RND+E byte does not exist in point formats 6 to 10
     *
     * @return This will throw an UnsupportedOperationException
     */
    @Override
    public byte[] readRNDERaw() {

        // Base-class readers that go through readRNDERaw would hit this exception. That is why
        // each of them is overridden above.
        throw new UnsupportedOperationException(
                "Not supported.");

    }

    /**
     * Gets bytes
     * @return Point classification bytes
     */
    @Override
    public byte[] readClassificationRaw() {

        // Field 5 is the full classification byte in this layout. Flags live in field 4.
        return data[5];

    }

    /**
     * Writes classification byte
     * @param classificationRaw Raw classification byte
     */
    @Override
    public void writeClassificationRaw(byte[] classificationRaw) {

        data[5] = classificationRaw;

    }

    /**
     * Gets raw scan angle (Char type)
     * @return Raw scan angle
     */
    @Override
    public byte[] readScanAngleRaw() {

        // Field 7 is a 2-byte signed scan angle here, not a single byte as in formats 0-5.
        return data[7];

    }

    /**
     * Reads scan angle in degrees: formats 6 to 10 hold a signed 2-byte value in 0.006 degree
     * steps (overrides)
     *
     * @return Scan angle
     */
    @Override
    public short readScanAngle() {

        // Raw steps times 0.006 gives degrees, rounded to the nearest whole degree, e.g. 5000 *
        // 0.006 = 30. Any fraction of a degree is lost.
        return (short) Math.round(LittleEndian.getShort2(readScanAngleRaw()) * 0.006);

    }

    /**
     * Writes scan angle in degrees to the 2-byte field in 0.006 degree steps (overrides)
     * @param scanAngle Scan angle
     */
    @Override
    public void writeScanAngle(byte scanAngle) {

        // Degrees divided by 0.006 gives steps, e.g. 30 / 0.006 = 5000. The byte parameter limits
        // input to -128 to 127 degrees.
        data[7] = LittleEndian.putShort2((short) Math.round(scanAngle / 0.006));

    }

    /**
     * Returns raw byte user data (overrides)
     * @return User data bits
     */
    @Override
    public byte[] readUserDataRaw() {

        return data[6];

    }

    /**
     * Gets point source ID bytes
     * @return Point source ID bytes
     */
    @Override
    public byte[] readPointSourceIDRaw() {

        // The layout from index 8 on is point source ID (8), then GPS timestamp (9).
        return data[8];

    }

    /**
     * Gets GPS timestamp bytes
     * @return GPS timestamp bytes
     */
    @Override
    public byte[] readGPSTimestampRaw() {

        return data[9];

    }

    /**
     * Gets red bytes
     * @return Red bytes
     */
    @Override
    public byte[] readRedRaw() {

        return data[10];

    }

    /**
     * Gets green bytes
     * @return Green bytes
     */
    @Override
    public byte[] readGreenRaw() {

        return data[11];

    }

    /**
     * Gets blue bytes
     * @return Blue bytes
     */
    @Override
    public byte[] readBlueRaw() {

        return data[12];

    }

    /**
     * Reads NIR value (overrides)
     *
     * @return NIR (nearInfrared) value as a byte array
     */
    @Override
    public byte[] readNIRRaw() {

        return data[13];

    }

    /**
     * Gets wave packet descriptor index bytes
     * @return Wave packet descriptor index bytes
     */
    @Override
    public byte[] readWavePacketDescriptorIndexRaw() {

        return data[10];

    }

    /**
     * Gets byte offset to waveform data bytes
     * @return Byte offset to waveform data bytes
     */
    @Override
    public byte[] readByteOffsetToWaveformDataRaw() {

        return data[11];

    }

    /**
     * Gets waveform packet size bytes
     * @return Waveform packet size bytes
     */
    @Override
    public byte[] readWaveformPacketSizeRaw() {

        return data[12];

    }

    /**
     * Gets return point waveform location bytes
     * @return Return point waveform location bytes
     */
    @Override
    public byte[] readReturnPointWaveformLocationRaw() {

        return data[13];

    }

    /**
     * Gets X(t) bytes
     * @return X(t) bytes
     */
    @Override
    public byte[] readXtRaw() {

        return data[14];

    }

    /**
     * Gets Y(t) bytes
     * @return Y(t) bytes
     */
    @Override
    public byte[] readYtRaw() {

        return data[15];

    }
    /**
     * Gets Z(t) bytes
     * @return Z(t) bytes
     */
    @Override
    public byte[] readZtRaw() {

        return data[16];

    }

}
