package umg.core.lidar.las;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.mutable.MutableLong;
import org.apache.log4j.Logger;

import umg.core.common.binary.LittleEndian;
import umg.core.common.parser.BinaryObject;
import umg.core.common.quantizer.Quantizer;

/**
 * Abstract LAS Point Data Record class
 */
public abstract class LASPointRecord extends BinaryObject {

	Logger                  LOGGER;
	public String[]         label;
	/**
	 * Bytes past the format's own fields, filled by parse. Null until parse runs, and empty when
	 * the declared length adds nothing.
	 */
	byte[]                  extraBytes;

	/**
	 * Creates a record backed by the given field byte arrays
	 */
	public LASPointRecord(byte[][] data) {

		super(data);
		LOGGER = Logger.getLogger(LASPointRecord.class);

	}

	/**
	 * Creates polymorphic Point Data Record based on point format
	 *
	 * @param pointFormatID Point format (fixed)
	 */
	public static LASPointRecord createPointDataRecord(int pointFormatID) {

		// Formats 0 to 10 each map to their own subclass. Any other ID throws rather than
		// returning a generic record.
		switch (pointFormatID) {
		case 0:
			return new LASPointRecordFormat0();
		case 1:
			return new LASPointRecordFormat1();
		case 2:
			return new LASPointRecordFormat2();
		case 3:
			return new LASPointRecordFormat3();
		case 4:
			return new LASPointRecordFormat4();
		case 5:
			return new LASPointRecordFormat5();
		case 6:
			return new LASPointRecordFormat6();
		case 7:
			return new LASPointRecordFormat7();
		case 8:
			return new LASPointRecordFormat8();
		case 9:
			return new LASPointRecordFormat9();
		case 10:
			return new LASPointRecordFormat10();
		default:
			throw new UnsupportedOperationException(
					String.format("No support for point format #%d", pointFormatID));
		}

	}

	/**
	 * Reads Point Data Record from Stream
	 *
	 * @param inputStream Stream
	 * @param cursor Stream cursor
	 * @param pointDataRecordLength Record length declared in the header; bytes beyond the format's fields are read as extra bytes
	 */
	public void parse(InputStream inputStream, MutableLong cursor, int pointDataRecordLength) {

		// super.parse goes straight to BinaryObject's reader. The two-argument override in this
		// class is empty, so a caller using parse(inputStream, cursor) on a record reads nothing.
		super.parse(inputStream, cursor);
		// For example, if the header declares 34 bytes and getRecordLength() is 28, then 6
		// trailing bytes belong to this record and are kept as extra bytes.
		int noRemainingBytes = pointDataRecordLength - getRecordLength();
		if (noRemainingBytes < 0) {
			LOGGER.error(String.format("Point data record length %d is shorter than the point format's %d bytes",
					pointDataRecordLength, getRecordLength()));
			// A declared length shorter than the format is logged and clamped to zero, so the
			// extra-bytes array is never negative-sized.
			noRemainingBytes = 0;
		}
		extraBytes = new byte[noRemainingBytes];

		try {
			if (noRemainingBytes > 0) {
				// The extra bytes must be consumed even if unused, or the next record would start
				// inside this one. The cursor only moves once the full read has succeeded.
				IOUtils.readFully(inputStream, extraBytes);

				// Move cursor
				cursor.add(extraBytes.length);
			}
		} catch (IOException ex) {
			LOGGER.error(ex, ex);
		}

	}

	/**
	 * Overrides parent method and does nothing; use the overload taking the record length
	 *
	 * @param inputStream
	 * @param cursor
	 */
	@Override
	public void parse(InputStream inputStream, MutableLong cursor) {}

	/**
	 * Reads X position as integer (little-endian)
	 *
	 * @return LAS-integer format X position
	 */
	public int readX() {

		// Field 0 holds a signed 4-byte little-endian integer in file units. Use readPointCoords
		// for real-world coordinates.
		return LittleEndian.getLong4(readXRaw());

	}

	/**
	 * Gets bytes X position
	 *
	 * @return Bytes X position
	 */
	public byte[] readXRaw() {

		return data[0];

	}

	/**
	 * Writes X position in reversed order (little-endian)
	 *
	 * @param X X position as integer
	 */
	public void writeX(int X) {

		// This replaces the field array instead of writing into it, so any array returned earlier
		// by readXRaw no longer reflects the record.
		data[0] = LittleEndian.putLong4(X);

	}

	/**
	 * Reads Y position as integer (little-endian)
	 *
	 * @return LAS-integer format Y position
	 */
	public int readY() {

		return LittleEndian.getLong4(readYRaw());

	}

	/**
	 * Gets bytes Y position
	 *
	 * @return Bytes Y position
	 */
	public byte[] readYRaw() {

		return data[1];

	}

	/**
	 * Writes Y position in reversed order (little-endian)
	 *
	 * @param Y Y position as integer
	 */
	public void writeY(int Y) {

		data[1] = LittleEndian.putLong4(Y);

	}

	/**
	 * Reads Z position as integer
	 *
	 * @return LAS integer format Z position
	 */
	public int readZ() {

		return LittleEndian.getLong4(readZRaw());

	}

	/**
	 * Gets bytes Z position
	 *
	 * @return Bytes Z position
	 */
	public byte[] readZRaw() {

		return data[2];

	}

	/**
	 * Writes Z position in reversed order (little-endian)
	 *
	 * @param Z Z position as integer
	 */
	public void writeZ(int Z) {

		data[2] = LittleEndian.putLong4(Z);

	}

	/**
	 * Reads Intensity value
	 *
	 * @return Intensity value
	 */
	public int readIntensity() {

		// Returned as int because the 2-byte field is unsigned and values up to 65535 do not fit
		// in a short.
		return LittleEndian.getUShort2(readIntensityRaw());

	}

	/**
	 * Gets bytes Intensity value
	 *
	 * @return Bytes Intensity value
	 */
	public byte[] readIntensityRaw() {

		return data[3];

	}

	/**
	 * Writes Intensity value
	 *
	 * @param intensity Intensity value
	 */
	public void writeIntensity(short intensity) {

		// This takes a short, so intensities above 32767 must be passed as their negative bit
		// pattern, e.g. 40000 as (short) -25536.
		data[3] = LittleEndian.putShort2(intensity);

	}

	/**
	 * Gets return number (1 to 5) - versions 0 to 5 of point data record format
	 *
	 * @return Return number (1 to 5)
	 */
	public byte readReturnNumber() {

		// This decodes field 4 with the format 0-5 bit layout. LASPointRecord6To10 overrides it
		// because its byte 4 is packed differently.
		return RNDE0To5.readReturnNumber(readRNDERaw());

	}

	/**
	 * Gets number of returns (one pulse may have multiple returns/samples) - versions 0 to
	 * 5 of point data record format
	 *
	 * @return Number of returns
	 */
	public byte readNumberOfReturns() {

		return RNDE0To5.readNumberOfReturns(readRNDERaw());

	}

	/**
	 * Gets scan direction flag (0  = backward (right-to-left),
	 * 							 1  = forward (left-to-right)) versions 0 to "5" of point
	 * 							 data record format
	 *
	 * @return Scan direction flag
	 */
	public boolean readScanDirectionFlag() {

		return RNDE0To5.readScanDirection(readRNDERaw());

	}

	/**
	 * Gets edge of flight line flag - versions 0 to 5 of point data record format
	 *
	 * @return Edge of flight line
	 */
	public boolean readEdgeOfFlightLine() {

		return RNDE0To5.readEdgeOfFlightLine(readRNDERaw());

	}

	/**
	 * Retrieves (RND+E) 1 byte of data
	 *
	 * @return RNDE value
	 */
	public byte[] readRNDERaw() {

		// Field 4 is the same byte that readRNCSDERaw returns. Only the interpretation differs
		// between format families.
		return data[4];

	}

	/**
	 * Sets value of RND+E byte (Format 0-5)
	 *
	 * @param rndeRaw RND+E set by user
	 */
	public void writeRNDERaw(byte[] rndeRaw) {

		data[4] = rndeRaw;

	}

	/**
	 * Retrieves (RNC+S+DE) 1 byte of data
	 *
	 * @return RNCSDE value
	 */
	public byte[] readRNCSDERaw() {

		return data[4];

	}

	/**
	 * Gets point classification (0 = Created, never classified, 1 = Unclassified,
	 * 2 = Ground, 3 = Low Vegetation, 4 = Medium Vegetation, 5 = High Vegetation,
	 * 6 = Building, 7 = Low Point (noise), 9 = Water...)
	 *
	 * @return Point classification
	 */
	public Classification readClassification() {

		// Wraps the raw byte with the format 0-5 classification decoding. Formats 6-10 use
		// Classification6To10 instead.
		return new Classification0To5(readClassificationRaw());

	}

	/**
	 * Gets raw classification bytes
	 *
	 * @return Raw classification bytes
	 */
	public abstract byte[] readClassificationRaw();

	/**
	 * Sets raw classification flags
	 *
	 * @param classificationFlags New classification flags
	 */
	public abstract void writeClassificationRaw(byte[] classificationFlags);

	/**
	 * Reads scan angle as a short type value, signed integer from -90 to 90 degrees. Zero degrees is
	 * nadir (straight down).
	 *
	 * @return Scan angle
	 */
	public short readScanAngle() {

		return LittleEndian.getChar1(readScanAngleRaw());

	}

	/**
	 * Writes scan angle to a single byte
	 *
	 * @param scanAngle Scan angle
	 */
	public abstract void writeScanAngle(byte scanAngle);

	/**
	 * Gets raw scan angle (byte)
	 *
	 * @return Raw scan angle
	 */
	public abstract byte[] readScanAngleRaw();

	/**
	 * Retrieves (hack, tie-back, etc...) 1 byte
	 *
	 * @return (Hack, tie-back, etc...)
	 */
	public short readUserData() {

		// The user-data byte is read unsigned, giving 0 to 255.
		return LittleEndian.getUChar1(readUserDataRaw());

	}

	/**
	 * Gets raw data bits
	 *
	 * @return User data bits
	 */
	public abstract byte[] readUserDataRaw();

	/**
	 * Gets source ID of this point
	 *
	 * @return Source ID
	 */
	public int readPointSourceID() {

		return LittleEndian.getUShort2(readPointSourceIDRaw());

	}

	/**
	 * Set method for Point Source ID
	 *
	 * @param pointSourceID
	 */
	public void writePointSourceID(int pointSourceID) {

		// Index 8 is the point source ID in the format 0, 1 and 6-10 layouts shown. It is written
		// directly rather than through readPointSourceIDRaw.
		data[8] = LittleEndian.putUShort2(pointSourceID);

	}

	/**
	 * Gets point source ID bytes
	 *
	 * @return Point source ID bytes
	 */
	public abstract byte[] readPointSourceIDRaw();

	/**
	 * Gets GPS timestamp of current point (acquisition time)
	 *
	 * @return GPS timestamp
	 */
	public double readGPSTimestamp() {

		return LittleEndian.getDouble(readGPSTimestampRaw());

	}

	/**
	 * Sets GPS timestamp
	 *
	 * @param gpsTimestamp GPS timestamp
	 */
	public void writeGPSTimestamp(double gpsTimestamp) {

		// Index 9 must exist in the layout. Format 0 has only nine fields (0-8), so this throws
		// ArrayIndexOutOfBoundsException there, as does translateGPSTime.
		data[9] = LittleEndian.putDouble(gpsTimestamp);

	}

	/**
	 * Gets GPS timestamp bytes in little-endian format
	 *
	 * @return GPS timestamp bytes
	 */
	public abstract byte[] readGPSTimestampRaw();

	/**
	 * Reads Red channel value
	 *
	 * @return Red channel value
	 */
	public int readRed() {

		return LittleEndian.getUShort2(readRedRaw());

	}

	/**
	 * Gets Red channel value bytes
	 *
	 * @return Red channel value bytes
	 */
	public abstract byte[] readRedRaw();

	/**
	 * Reads Green channel value
	 *
	 * @return Green channel value
	 */
	public int readGreen() {

		return LittleEndian.getUShort2(readGreenRaw());

	}

	/**
	 * Gets Green channel value bytes
	 *
	 * @return Green channel value bytes
	 */
	public abstract byte[] readGreenRaw();

	/**
	 * Reads Blue channel value
	 *
	 * @return Blue channel value
	 */
	public int readBlue() {

		return LittleEndian.getUShort2(readBlueRaw());

	}

	/**
	 * Gets Blue channel value bytes
	 *
	 * @return Blue channel value bytes
	 */
	public abstract byte[] readBlueRaw();

	/**
	 * Retrieves Near-InfraRed channel value
	 *
	 * @return NIR channel value
	 */
	public int readNIR() {

		return LittleEndian.getUShort2(readNIRRaw());

	}

	/**
	 * Gets NIR channel value bytes
	 *
	 * @return NIR channel value bytes
	 */
	public abstract byte[] readNIRRaw();

	/**
	 * Gets wave packet descriptor index
	 *
	 * @return Wave packet descriptor index
	 */
	public short readWavePacketDescriptorIndex() {

		return LittleEndian.getUChar1(readWavePacketDescriptorIndexRaw());

	}

	/**
	 * Gets bytes
	 *
	 * @return Wave packet descriptor index bytes
	 */
	public abstract byte[] readWavePacketDescriptorIndexRaw();

	/**
	 * Gets byte offset to waveform data
	 *
	 * @return Byte offset to waveform data
	 */
	public BigInteger readByteOffsetToWaveformData() {

		// A BigInteger holds the full unsigned 8-byte range, which exceeds long.
		return LittleEndian.getULongLong8(readByteOffsetToWaveformDataRaw());

	}

	/**
	 * Gets bytes
	 *
	 * @return Byte offset to waveform data bytes
	 */
	public abstract byte[] readByteOffsetToWaveformDataRaw();

	/**
	 * Gets number of bytes of waveform packet
	 *
	 * @return Number of bytes of waveform packet
	 */
	public long readWaveformPacketSize() {

		// Returned as long so an unsigned 4-byte size above Integer.MAX_VALUE stays positive.
		return LittleEndian.getULong4(readWaveformPacketSizeRaw());

	}

	/**
	 * Gets bytes
	 *
	 * @return Number of bytes of waveform packet bytes
	 */
	public abstract byte[] readWaveformPacketSizeRaw();

	/**
	 * Gets return point waveform location
	 *
	 * @return Return point waveform location
	 */
	public float readReturnPointWaveformLocation() {

		return LittleEndian.getFloat(readReturnPointWaveformLocationRaw());

	}

	/**
	 * Gets bytes
	 *
	 * @return Return point waveform location bytes
	 */
	public abstract byte[] readReturnPointWaveformLocationRaw();

	/**
	 * Gets t value along ray extent
	 *
	 * @return X(t)
	 */
	public float readXt() {

		return LittleEndian.getFloat(readXtRaw());

	}

	/**
	 * Gets bytes
	 *
	 * @return X(t) bytes
	 */
	public abstract byte[] readXtRaw();

	/**
	 * Gets t value along ray extent
	 *
	 * @return Y(t)
	 */
	public float readYt() {

		return LittleEndian.getFloat(readYtRaw());

	}

	/**
	 * Gets bytes
	 *
	 * @return Y(t) bytes
	 */
	public abstract byte[] readYtRaw();

	/**
	 * Gets t value along ray extent
	 *
	 * @return Z(t)
	 */
	public float readZt() {

		return LittleEndian.getFloat(readZtRaw());

	}

	/**
	 * Gets bytes
	 *
	 * @return Z(t) bytes
	 */
	public abstract byte[] readZtRaw();

	/**
	 * Gets classification flags
	 *
	 * @return Classification flags
	 */
	public abstract List<Classification.ClassificationFlag> readClassificationFlags();

	/**
	 * Gets scanner channel
	 *
	 * @return Scanner channel
	 */
	public abstract byte readScannerChannel();

	/**
	 * Gets raw data bytes
	 *
	 * @return Raw data bytes of scanner channel
	 */
	public abstract byte[] readScannerChannelRaw();

	/**
	 * Gets extra bytes as byte array
	 *
	 * @return Extra bytes as byte array
	 */
	public byte[] readExtraBytes() {

		return extraBytes;

	}

	/**
	 * Rewrites the X, Y, Z values of this record for a new coordinate scale/offset
	 *
	 * @param currentScale Current X-Y-Z scale
	 * @param currentOffset Current X-Y-Z offset
	 * @param newScale New X-Y-Z scale
	 * @param newOffset New X-Y-Z offset
	 */
	public void modifyScaleOffset(double[] currentScale, double[] currentOffset, double[] newScale, double[] newOffset) {

		// Changes current XYZ by computing new XYZ
		byte[][] newXYZ = Quantizer.modifyScaleOffset(data, currentScale, currentOffset,
				newScale,
				newOffset);

		// Only fields 0-2 (X, Y, Z) are replaced, and all other fields keep their bytes. The
		// arrays must hold at least three entries each.
		for (int i = 0; i < 3; i++) {
			data[i] = newXYZ[i];
		}

	}

	/**
	 * Gets real-world point coordinates
	 *
	 * @param scale X-Y-Z scale
	 * @param offset X-Y-Z offset
	 * @return X, Y, Z coordinates
	 */
	public double[] readPointCoords(double[] scale, double[] offset) {

		// real = integer * scale + offset. For example, X = 123456, scale 0.01 and offset 500000
		// give 501234.56.
		return new double[] {
			(readX() * scale[0]) + offset[0],
			(readY() * scale[1]) + offset[1],
			(readZ() * scale[2]) + offset[2]
		};

	}

	/**
	 * Prints point in CSV format
	 *
	 * @return String PDR point in CSV format
	 */
	public abstract String toCSVRecord();

	/**
	 * Returns a CSV header
	 *
	 * @return CSV header
	 */
	public abstract String csvHeader();

	/**
	 * Gets the set-method chained Builder object
	 *
	 * @return builder
	 */
	public static Builder newBuilder() {

		return new Builder();

	}

	/**
	 * Point Data Record chained builder
	 *
	 */
	public static class Builder {

		/**
		 * Coordinates default to 0 when setXYZ is never called.
		 */
		private int         X, Y, Z;
		private short       intensity = 0;
		/**
		 * This stays null unless setRNDE0To5 is called, and build then stores that null as field
		 * 4.
		 */
		private byte[]      rnde;
		private byte[]      classificationRaw = new byte[] {0};
		private byte        scanAngleRank;
		private byte        userData;
		private int         pointSourceID = 0;
		private double      gpsTimestamp;

		/**
		 * Integer format X-Y-Z coordinates set method
		 *
		 * @param XYZ
		 * @return Builder instance
		 */
		public Builder setXYZ(int[] XYZ) {

			// XYZ must hold at least three elements, otherwise an ArrayIndexOutOfBoundsException
			// is thrown.
			this.X = XYZ[0];
			this.Y = XYZ[1];
			this.Z = XYZ[2];

			return this;

		}

		/**
		 * Loose X-Y-Z coordinates set method
		 *
		 * @param X
		 * @param Y
		 * @param Z
		 * @return Builder instance
		 */
		public Builder setXYZ(int X, int Y, int Z) {

			this.X = X;
			this.Y = Y;
			this.Z = Z;

			return this;

		}

		/**
		 * Intensity value set method
		 *
		 * @param intensity Intensity value
		 * @return Builder
		 */
		public Builder setIntensity(short intensity) {

			this.intensity = intensity;

			return this;

		}

		/**
		 * RND and E set method
		 *
		 * @param returnNumber Return number (1 to 5)
		 * @param numberOfReturns Number of returns
		 * @param scanDirectionFlag Scan direction flag
		 * @param edgeOfFlightLine Edge of flight line
		 * @return Builder
		 */
		public Builder setRNDE0To5(byte returnNumber, byte numberOfReturns, boolean scanDirectionFlag,
				boolean edgeOfFlightLine) {

			RNDE0To5 rndeByte = new RNDE0To5(returnNumber, numberOfReturns, scanDirectionFlag,
					edgeOfFlightLine);
			this.rnde = rndeByte.data;

			return this;

		}

		/**
		 * Scan angle set method
		 *
		 * @param scanAngleRank Scan angle rank
		 * @return Builder
		 */
		public Builder setScanAngleRank(byte scanAngleRank) {

			this.scanAngleRank = scanAngleRank;

			return this;

		}

		/**
		 * User data set method
		 *
		 * @param userData User data byte
		 * @return Builder
		 */
		public Builder setUserData(byte userData) {

			this.userData = userData;

			return this;

		}

		/**
		 * Point source set method
		 *
		 * @param pointSourceID Point source ID
		 * @return Builder
		 */
		public Builder setPointSourceID(int pointSourceID) {

			this.pointSourceID = pointSourceID;

			return this;

		}

		/**
		 * GPS timestamp set method
		 *
		 * @param gpsTimestamp GPS timestamp
		 * @return Builder
		 */
		public Builder setGPSTimestamp(double gpsTimestamp) {

			this.gpsTimestamp = gpsTimestamp;

			return this;

		}

		/**
		 * Builds a polymophic point realization
		 *
		 * @param pointFormatID LAS Point format ID
		 */
		public LASPointRecord build(int pointFormatID) {

			// Only format 1 can be built. Every other ID throws.
			switch (pointFormatID) {
			case 1:
				LASPointRecordFormat1 record = new LASPointRecordFormat1();
				record.writeX(X);
				record.writeY(Y);
				record.writeZ(Z);
				record.writeIntensity(intensity);
				record.writeRNDERaw(rnde);
				record.writeClassificationRaw(classificationRaw);
				record.writeScanAngle(scanAngleRank);
				// User data has no write method, so index 7 (the user-data byte in the format 1
				// layout) is set directly.
				record.data[7] = LittleEndian.putChar1(userData);
				record.writePointSourceID(pointSourceID);
				record.writeGPSTimestamp(gpsTimestamp);

				return record;
			default:
				throw new UnsupportedOperationException();
			}


		}

	}

	/**
	 * Translates GPS time by t seconds
	 *
	 * @param t Amount of time to be translated by
	 */
	public void translateGPSTime(double t) {

		// Read, add, then write back. The record must have a timestamp field at index 9.
		double currentTS = readGPSTimestamp();
		double translatedTS = currentTS + t;

		writeGPSTimestamp(translatedTS);

	}

}
