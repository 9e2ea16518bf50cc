package umg.core.lidar.las;

import java.util.List;

import umg.core.common.binary.LittleEndian;

/**
 * Abstract LAS Point Data Record class pertaining to Point Data Record Formats 0 - 5
 */
public abstract class LASPointRecord0To5 extends LASPointRecord {

    /**
     * Creates a record backed by the given field byte arrays
     */
    protected LASPointRecord0To5(byte[][] data) {

        super(data);

    }

    /**
     * Gets bytes
     * @return Point classification bytes
     */
    @Override
    public byte[] readClassificationRaw() {

        return data[5];

    }

    /**
     * Writes classification bytes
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

        return data[6];

    }

    /**
     * Writes scan angle to a single byte
     * @param scanAngle Scan angle
     */
    @Override
    public void writeScanAngle(byte scanAngle) {

        data[6] = LittleEndian.putChar1(scanAngle);

    }

    /**
     * Returns raw byte user data
     * @return User data bits
     */
    @Override
    public byte[] readUserDataRaw() {

        return data[7];

    }

    /**
     * Gets point source ID bytes
     * @return Point source ID bytes
     */
    @Override
    public byte[] readPointSourceIDRaw() {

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

        return data[9];

    }

    /**
     * Gets green bytes
     * @return Green bytes
     */
    @Override
    public byte[] readGreenRaw() {

        return data[10];

    }

    /**
     * Gets blue bytes
     * @return Blue bytes
     */
    @Override
    public byte[] readBlueRaw() {

        return data[11];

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

    /***
     * Unsupported operation for point formats 0 to 5
     */
    @Override
    public List<Classification.ClassificationFlag> readClassificationFlags() {

        throw new UnsupportedOperationException(
                "Not supported in this LAS version.");

    }

    /***
     * Unsupported operation for point formats 0 to 5
     */
    @Override
    public byte readScannerChannel() {

        throw new UnsupportedOperationException(
                "Scanner angle is not available in this LAS version.");

    }

    /**
     * Unsupported for point formats 0 to 5
     */
    @Override
    public int readNIR() {

        throw new UnsupportedOperationException(
                "NIR is not available in this LAS version.");

    }

    /**
     * Unsupported for point formats 0 to 5
     */
    @Override
    public byte[] readNIRRaw() {

        throw new UnsupportedOperationException(
                "NIR is not available in this LAS version.");

    }

    /**
     * Unsupported for point formats 0 to 5
     */
    @Override
    public byte[] readScannerChannelRaw() {

        throw new UnsupportedOperationException(
                "Scanner angle is not available in this LAS version.");
    }


}
