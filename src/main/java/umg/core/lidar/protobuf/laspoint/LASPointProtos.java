/*
 * Defines three protobuf message types for lidar point data, each with a read-only view interface
 * and a builder. LASPointP holds one point: integer coordinates, attribute flags, a classification
 * enum and a list of byte codes. LASPointListP wraps a list of points with eight required offset
 * and scale doubles plus optional raw bytes and text, and LASPointBlockP wraps a list of points
 * with optional integer and time bounds and a byte code. Each message is parsed in a private
 * constructor that loops over wire tags, sets presence bits and freezes its repeated list;
 * builders keep their own presence bits and copy everything into a new immutable message in
 * buildPartial. The outer static block builds the file descriptor and the three reflection tables
 * that the nested classes read.
 */
package umg.core.lidar.protobuf.laspoint;

/**
 * Acts only as a namespace: it holds the three message types and the static descriptor state they
 * reach through getDescriptor and internalGetFieldAccessorTable.
 */
public final class LASPointProtos {
	/**
	 * Private, so the holder is never instantiated; every member is static.
	 */
	private LASPointProtos() {
	}

	/**
	 * The body is empty, so passing any registry adds nothing to it.
	 */
	public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
	}

	/**
	 * Read-only view shared by LASPointListP and its Builder, so code that only reads offsets,
	 * scales, points, pnts or json can take either a built message or a builder in progress. For
	 * scalars, get returns the stored value, which is 0.0, empty bytes or an empty string when
	 * unset. has reports whether the value was actually set or parsed.
	 */
	public interface LASPointListPOrBuilder
			extends com.google.protobuf.MessageOrBuilder {

		/**
		 * <code>required double xOffset = 1;</code>
		 */
		boolean hasXOffset();

		/**
		 * <code>required double xOffset = 1;</code>
		 */
		double getXOffset();

		/**
		 * <code>required double yOffset = 2;</code>
		 */
		boolean hasYOffset();

		/**
		 * <code>required double yOffset = 2;</code>
		 */
		double getYOffset();

		/**
		 * <code>required double zOffset = 3;</code>
		 */
		boolean hasZOffset();

		/**
		 * <code>required double zOffset = 3;</code>
		 */
		double getZOffset();

		/**
		 * <code>required double xScale = 4;</code>
		 */
		boolean hasXScale();

		/**
		 * <code>required double xScale = 4;</code>
		 */
		double getXScale();

		/**
		 * <code>required double yScale = 5;</code>
		 */
		boolean hasYScale();

		/**
		 * <code>required double yScale = 5;</code>
		 */
		double getYScale();

		/**
		 * <code>required double zScale = 6;</code>
		 */
		boolean hasZScale();

		/**
		 * <code>required double zScale = 6;</code>
		 */
		double getZScale();

		/**
		 * <code>required double tOffset = 7;</code>
		 */
		boolean hasTOffset();

		/**
		 * <code>required double tOffset = 7;</code>
		 */
		double getTOffset();

		/**
		 * <code>required double tScale = 8;</code>
		 */
		boolean hasTScale();

		/**
		 * <code>required double tScale = 8;</code>
		 */
		double getTScale();

		/**
		 * <code>repeated .LASPointP point = 9;</code>
		 */
		java.util.List<LASPointP> getPointList();

		/**
		 * <code>repeated .LASPointP point = 9;</code>
		 */
		LASPointP getPoint(int index);

		/**
		 * <code>repeated .LASPointP point = 9;</code>
		 */
		int getPointCount();

		/**
		 * <code>repeated .LASPointP point = 9;</code>
		 */
		java.util.List<? extends LASPointPOrBuilder>
		getPointOrBuilderList();

		/**
		 * <code>repeated .LASPointP point = 9;</code>
		 */
		LASPointPOrBuilder getPointOrBuilder(
				int index);

		/**
		 * <code>optional bytes pnts = 10;</code>
		 */
		boolean hasPnts();

		/**
		 * <code>optional bytes pnts = 10;</code>
		 */
		com.google.protobuf.ByteString getPnts();

		/**
		 * <code>optional string json = 11;</code>
		 */
		boolean hasJson();

		/**
		 * <code>optional string json = 11;</code>
		 */
		String getJson();

		/**
		 * <code>optional string json = 11;</code>
		 */
		com.google.protobuf.ByteString
		getJsonBytes();
	}

	/**
	 * Protobuf type {@code LASPointListP}
	 *
	 * <pre>
	 * 带有基本信息和数据的data块
	 * </pre>
	 */
	public static final class LASPointListP extends
			com.google.protobuf.GeneratedMessage
			implements LASPointListPOrBuilder {
		// Use LASPointListP.newBuilder() to construct.
		private LASPointListP(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
			// Only the unknown fields are taken from the builder here; buildPartial assigns every
			// field value and the presence bits directly on the new instance afterwards.
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}

		private LASPointListP(boolean noInit) {
			// Used only by the static block to make the default instance; its field values come
			// from the initFields call made right after.
			this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
		}

		/**
		 * Shared instance with every field at its default and no presence bits set;
		 * Builder.mergeFrom compares against it by identity to skip a merge that would change
		 * nothing.
		 */
		private static final LASPointListP defaultInstance;

		public static LASPointListP getDefaultInstance() {
			return defaultInstance;
		}

		public LASPointListP getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Holds tags read from the wire that this type does not handle, so writeTo and
		 * getSerializedSize include them and they survive a parse-then-write round trip.
		 */
		private final com.google.protobuf.UnknownFieldSet unknownFields;

		public final com.google.protobuf.UnknownFieldSet
		getUnknownFields() {
			return this.unknownFields;
		}

		private LASPointListP(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			// Runs first so that any field missing from the input keeps its protobuf default;
			// without it json_ and point_ would stay null and getJson or getPointCount would fail.
			initFields();
			// Local flag word that only records whether point_ has been swapped for a growable
			// ArrayList during this parse. Bit 0x100 here means "point list is mutable", while bit
			// 0x100 in bitField0_ means "pnts present"; the two words never mix.
			int mutable_bitField0_ = 0;
			com.google.protobuf.UnknownFieldSet.Builder unknownFields =
					com.google.protobuf.UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					// A tag packs the field number and wire type as number << 3 | type; readTag
					// returns 0 at the end of input, which case 0 turns into the loop exit.
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						// This case is listed first but Java matches cases by value, not order.
						// Unrecognised tags are kept in unknownFields, and parseUnknownField
						// returns false on an end-group tag, which also ends this message.
						default: {
							if (!parseUnknownField(input, unknownFields,
									extensionRegistry, tag)) {
								done = true;
							}
							break;
						}
						// Tag 9 is field 1 with wire type 1 (fixed 64-bit): 1 << 3 | 1 = 9. The
						// presence bit is set and the value assigned for each occurrence, so a
						// repeated tag overwrites the earlier value and the last one wins.
						case 9: {
							bitField0_ |= 0x00000001;
							xOffset_ = input.readDouble();
							break;
						}
						// 17 = 2 << 3 | 1 for yOffset; the eight doubles use presence bits 0x01
						// through 0x80 in field order.
						case 17: {
							bitField0_ |= 0x00000002;
							yOffset_ = input.readDouble();
							break;
						}
						case 25: {
							bitField0_ |= 0x00000004;
							zOffset_ = input.readDouble();
							break;
						}
						case 33: {
							bitField0_ |= 0x00000008;
							xScale_ = input.readDouble();
							break;
						}
						case 41: {
							bitField0_ |= 0x00000010;
							yScale_ = input.readDouble();
							break;
						}
						case 49: {
							bitField0_ |= 0x00000020;
							zScale_ = input.readDouble();
							break;
						}
						case 57: {
							bitField0_ |= 0x00000040;
							tOffset_ = input.readDouble();
							break;
						}
						// 65 = 8 << 3 | 1 for tScale, the last required double and the highest
						// presence bit, 0x80.
						case 65: {
							bitField0_ |= 0x00000080;
							tScale_ = input.readDouble();
							break;
						}
						// 74 = 9 << 3 | 2 (length-delimited). The list is created on the first
						// point only, because point_ starts as the shared immutable empty list
						// from initFields. Each element is parsed by LASPointP.PARSER with the
						// same registry, and repeated tags append in wire order.
						case 74: {
							if (!((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
								point_ = new java.util.ArrayList<LASPointP>();
								mutable_bitField0_ |= 0x00000100;
							}
							point_.add(input.readMessage(LASPointP.PARSER, extensionRegistry));
							break;
						}
						// 82 = 10 << 3 | 2. Because the repeated point field has no presence bit
						// in the message, pnts takes bit 0x100 and json takes 0x200, one step
						// lower than their builder bits.
						case 82: {
							bitField0_ |= 0x00000100;
							pnts_ = input.readBytes();
							break;
						}
						// 90 = 11 << 3 | 2. The text is kept as raw bytes and not decoded here;
						// getJson decodes it on demand and caches the String only when the bytes
						// are valid UTF-8.
						case 90: {
							com.google.protobuf.ByteString bs = input.readBytes();
							bitField0_ |= 0x00000200;
							json_ = bs;
							break;
						}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				// Attaches the partly filled message to the exception so Builder.mergeFrom can
				// still merge the fields that were read before the error.
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				// Any other I/O failure is wrapped in the protobuf exception type, also carrying
				// the partial message, so callers handle a single exception type.
				throw new com.google.protobuf.InvalidProtocolBufferException(
						e.getMessage()).setUnfinishedMessage(this);
			} finally {
				// Runs on success and on failure: if the list was replaced during parsing, it is
				// wrapped as unmodifiable so the message never exposes a writable list, even after
				// an early stop.
				if (((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
					point_ = java.util.Collections.unmodifiableList(point_);
				}
				// Freezes the unknown-field builder into the final field; this is the only
				// assignment to that field on the parsing path.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		public static final com.google.protobuf.Descriptors.Descriptor
		getDescriptor() {
			// Reading this outer static field triggers LASPointProtos' static initialiser on first
			// use, which builds the descriptors.
			return LASPointProtos.internal_static_LASPointListP_descriptor;
		}

		protected FieldAccessorTable
		internalGetFieldAccessorTable() {
			// ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
			// Builder on first call. The table's field-name order (XOffset through Json) is set in
			// the outer static block.
			return LASPointProtos.internal_static_LASPointListP_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							LASPointListP.class, LASPointListP.Builder.class);
		}

		/**
		 * Every static parseFrom overload delegates here. parsePartialFrom goes through the wire
		 * constructor, and the library's parseFrom then checks isInitialized, so missing required
		 * doubles are rejected there but not by parsePartialFrom.
		 */
		public static com.google.protobuf.Parser<LASPointListP> PARSER =
				new com.google.protobuf.AbstractParser<LASPointListP>() {
					public LASPointListP parsePartialFrom(
							com.google.protobuf.CodedInputStream input,
							com.google.protobuf.ExtensionRegistryLite extensionRegistry)
							throws com.google.protobuf.InvalidProtocolBufferException {
						return new LASPointListP(input, extensionRegistry);
					}
				};

		@Override
		public com.google.protobuf.Parser<LASPointListP> getParserForType() {
			return PARSER;
		}

		/**
		 * Message presence bits: 0x01 to 0x80 for xOffset through tScale, 0x100 for pnts, 0x200
		 * for json. The point list has no bit; its emptiness stands in for presence.
		 */
		private int bitField0_;
		public static final int XOFFSET_FIELD_NUMBER = 1;
		private double xOffset_;

		/**
		 * <code>required double xOffset = 1;</code>
		 */
		public boolean hasXOffset() {
			// getXOffset returns 0.0 both when unset and when explicitly set to 0.0, so this bit
			// test is the only way to tell the two apart.
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		/**
		 * <code>required double xOffset = 1;</code>
		 */
		public double getXOffset() {
			return xOffset_;
		}

		public static final int YOFFSET_FIELD_NUMBER = 2;
		private double yOffset_;

		/**
		 * <code>required double yOffset = 2;</code>
		 */
		public boolean hasYOffset() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		/**
		 * <code>required double yOffset = 2;</code>
		 */
		public double getYOffset() {
			return yOffset_;
		}

		public static final int ZOFFSET_FIELD_NUMBER = 3;
		private double zOffset_;

		/**
		 * <code>required double zOffset = 3;</code>
		 */
		public boolean hasZOffset() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		/**
		 * <code>required double zOffset = 3;</code>
		 */
		public double getZOffset() {
			return zOffset_;
		}

		public static final int XSCALE_FIELD_NUMBER = 4;
		private double xScale_;

		/**
		 * <code>required double xScale = 4;</code>
		 */
		public boolean hasXScale() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		/**
		 * <code>required double xScale = 4;</code>
		 */
		public double getXScale() {
			return xScale_;
		}

		public static final int YSCALE_FIELD_NUMBER = 5;
		private double yScale_;

		/**
		 * <code>required double yScale = 5;</code>
		 */
		public boolean hasYScale() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		/**
		 * <code>required double yScale = 5;</code>
		 */
		public double getYScale() {
			return yScale_;
		}

		public static final int ZSCALE_FIELD_NUMBER = 6;
		private double zScale_;

		/**
		 * <code>required double zScale = 6;</code>
		 */
		public boolean hasZScale() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		/**
		 * <code>required double zScale = 6;</code>
		 */
		public double getZScale() {
			return zScale_;
		}

		public static final int TOFFSET_FIELD_NUMBER = 7;
		private double tOffset_;

		/**
		 * <code>required double tOffset = 7;</code>
		 */
		public boolean hasTOffset() {
			return ((bitField0_ & 0x00000040) == 0x00000040);
		}

		/**
		 * <code>required double tOffset = 7;</code>
		 */
		public double getTOffset() {
			return tOffset_;
		}

		public static final int TSCALE_FIELD_NUMBER = 8;
		private double tScale_;

		/**
		 * <code>required double tScale = 8;</code>
		 */
		public boolean hasTScale() {
			return ((bitField0_ & 0x00000080) == 0x00000080);
		}

		/**
		 * <code>required double tScale = 8;</code>
		 */
		public double getTScale() {
			return tScale_;
		}

		public static final int POINT_FIELD_NUMBER = 9;
		private java.util.List<LASPointP> point_;

		/**
		 * <code>repeated .LASPointP point = 9;</code>
		 */
		public java.util.List<LASPointP> getPointList() {
			// Returns the stored list itself without wrapping it again. That list is the immutable
			// empty list, a list frozen by the parser or buildPartial, or one built by the
			// repeated-field builder.
			return point_;
		}

		/**
		 * <code>repeated .LASPointP point = 9;</code>
		 */
		public java.util.List<? extends LASPointPOrBuilder>
		getPointOrBuilderList() {
			return point_;
		}

		/**
		 * <code>repeated .LASPointP point = 9;</code>
		 */
		public int getPointCount() {
			// getPoint and getPointOrBuilder use List.get, so an index outside 0 to count minus 1
			// throws IndexOutOfBoundsException.
			return point_.size();
		}

		/**
		 * <code>repeated .LASPointP point = 9;</code>
		 */
		public LASPointP getPoint(int index) {
			return point_.get(index);
		}

		/**
		 * <code>repeated .LASPointP point = 9;</code>
		 */
		public LASPointPOrBuilder getPointOrBuilder(
				int index) {
			return point_.get(index);
		}

		public static final int PNTS_FIELD_NUMBER = 10;
		private com.google.protobuf.ByteString pnts_;

		/**
		 * <code>optional bytes pnts = 10;</code>
		 */
		public boolean hasPnts() {
			// pnts uses message bit 0x100; in the builder the same field uses 0x200.
			return ((bitField0_ & 0x00000100) == 0x00000100);
		}

		/**
		 * <code>optional bytes pnts = 10;</code>
		 */
		public com.google.protobuf.ByteString getPnts() {
			return pnts_;
		}

		public static final int JSON_FIELD_NUMBER = 11;
		/**
		 * Holds either a String or a ByteString. The two getters switch the stored form on demand
		 * and cache the converted value, so the field's runtime type can change after construction
		 * while the content stays the same.
		 */
		private Object json_;

		/**
		 * <code>optional string json = 11;</code>
		 */
		public boolean hasJson() {
			return ((bitField0_ & 0x00000200) == 0x00000200);
		}

		/**
		 * <code>optional string json = 11;</code>
		 */
		public String getJson() {
			// If the text is already a String, it is returned as is. Otherwise the bytes are
			// decoded as UTF-8, and the String replaces the bytes only if they are valid UTF-8.
			// Invalid bytes are therefore decoded again on each call, with replacement characters,
			// while getJsonBytes keeps returning the exact original bytes.
			Object ref = json_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs =
						(com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					json_ = s;
				}
				return s;
			}
		}

		/**
		 * <code>optional string json = 11;</code>
		 */
		public com.google.protobuf.ByteString
		getJsonBytes() {
			// Encodes a String to UTF-8 once and caches the ByteString. Both getSerializedSize and
			// writeTo call this method, so the second call reuses the cached bytes.
			Object ref = json_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString
						.copyFromUtf8((String) ref);
				json_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * Sets each field to its protobuf default; point_ and pnts_ get shared immutable empty
		 * values and json_ starts as the empty String.
		 */
		private void initFields() {
			xOffset_ = 0D;
			yOffset_ = 0D;
			zOffset_ = 0D;
			xScale_ = 0D;
			yScale_ = 0D;
			zScale_ = 0D;
			tOffset_ = 0D;
			tScale_ = 0D;
			point_ = java.util.Collections.emptyList();
			pnts_ = com.google.protobuf.ByteString.EMPTY;
			json_ = "";
		}

		/**
		 * Three-state cache: -1 not computed yet, 0 false, 1 true. The message cannot change after
		 * construction, so the result is computed at most once.
		 */
		private byte memoizedIsInitialized = -1;

		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}

			// All eight doubles are required. For example, bytes that carry only xOffset give
			// hasYOffset() false, so this returns false and PARSER.parseFrom rejects the input.
			if (!hasXOffset()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasYOffset()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasZOffset()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasXScale()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasYScale()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasZScale()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasTOffset()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasTScale()) {
				memoizedIsInitialized = 0;
				return false;
			}
			// Each nested point must pass its own check, which requires x, y and z; one point
			// missing z makes the whole list uninitialized.
			for (int i = 0; i < getPointCount(); i++) {
				if (!getPoint(i).isInitialized()) {
					memoizedIsInitialized = 0;
					return false;
				}
			}
			memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// Computes and caches this message's size, and through computeMessageSize the size of
			// every nested point, before any bytes are written; writeMessage needs each point's
			// size for its length prefix.
			getSerializedSize();
			// Fields are written in field-number order, and each only if its presence bit is set,
			// so an unset xOffset writes nothing rather than 0.0.
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeDouble(1, xOffset_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeDouble(2, yOffset_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeDouble(3, zOffset_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				output.writeDouble(4, xScale_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				output.writeDouble(5, yScale_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				output.writeDouble(6, zScale_);
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				output.writeDouble(7, tOffset_);
			}
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				output.writeDouble(8, tScale_);
			}
			// Points are written one entry per element in list order, with tag 74 each time; an
			// empty list writes nothing.
			for (int i = 0; i < point_.size(); i++) {
				output.writeMessage(9, point_.get(i));
			}
			if (((bitField0_ & 0x00000100) == 0x00000100)) {
				output.writeBytes(10, pnts_);
			}
			if (((bitField0_ & 0x00000200) == 0x00000200)) {
				// Goes through getJsonBytes, so a String held in json_ is encoded and cached as
				// bytes at this point.
				output.writeBytes(11, getJsonBytes());
			}
			// Unknown fields are appended after all known fields, which keeps them in the output
			// when a message is re-serialized.
			getUnknownFields().writeTo(output);
		}

		/**
		 * -1 means the size has not been computed; any other value is reused, since the message
		 * does not change.
		 */
		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			// This method mirrors writeTo field by field. A field added to one and not the other
			// would make the cached size disagree with the bytes actually written.
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				// Each present double costs 9 bytes: a 1-byte tag (field numbers up to 15 fit in
				// one byte) plus 8 value bytes. All eight required doubles therefore add 72 bytes.
				size += com.google.protobuf.CodedOutputStream
						.computeDoubleSize(1, xOffset_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += com.google.protobuf.CodedOutputStream
						.computeDoubleSize(2, yOffset_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += com.google.protobuf.CodedOutputStream
						.computeDoubleSize(3, zOffset_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += com.google.protobuf.CodedOutputStream
						.computeDoubleSize(4, xScale_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				size += com.google.protobuf.CodedOutputStream
						.computeDoubleSize(5, yScale_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				size += com.google.protobuf.CodedOutputStream
						.computeDoubleSize(6, zScale_);
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				size += com.google.protobuf.CodedOutputStream
						.computeDoubleSize(7, tOffset_);
			}
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				size += com.google.protobuf.CodedOutputStream
						.computeDoubleSize(8, tScale_);
			}
			// Per point: 1 tag byte, a varint length prefix, and the point's own serialized size.
			for (int i = 0; i < point_.size(); i++) {
				size += com.google.protobuf.CodedOutputStream
						.computeMessageSize(9, point_.get(i));
			}
			if (((bitField0_ & 0x00000100) == 0x00000100)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(10, pnts_);
			}
			if (((bitField0_ & 0x00000200) == 0x00000200)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(11, getJsonBytes());
			}
			// Adds the unknown fields' size, then caches the total for writeTo and later calls.
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;

		@Override
		protected Object writeReplace()
				throws java.io.ObjectStreamException {
			// Hands Java serialization's replacement object over to the superclass; this class
			// adds nothing of its own.
			return super.writeReplace();
		}

		public static LASPointListP parseFrom(
				com.google.protobuf.ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			// Wraps the byte string in a coded stream via PARSER. Malformed data or a missing
			// required double raises InvalidProtocolBufferException.
			return PARSER.parseFrom(data);
		}

		public static LASPointListP parseFrom(
				com.google.protobuf.ByteString data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static LASPointListP parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static LASPointListP parseFrom(
				byte[] data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static LASPointListP parseFrom(java.io.InputStream input)
				throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		public static LASPointListP parseFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static LASPointListP parseDelimitedFrom(java.io.InputStream input)
				throws java.io.IOException {
			// Reads a varint length prefix and then exactly that many bytes, so several messages
			// can be written to one stream one after another. At a clean end of stream it returns
			// null.
			return PARSER.parseDelimitedFrom(input);
		}

		public static LASPointListP parseDelimitedFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static LASPointListP parseFrom(
				com.google.protobuf.CodedInputStream input)
				throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		public static LASPointListP parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(LASPointListP prototype) {
			// Starts from an empty builder and merges prototype into it, so every present scalar,
			// all points and the unknown fields are carried over.
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		@Override
		protected Builder newBuilderForType(
				BuilderParent parent) {
			// Used when this message is a field inside another builder; the parent is passed along
			// so that edits here are reported upward through onChanged.
			Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Protobuf type {@code LASPointListP}
		 *
		 * <pre>
		 * 带有基本信息和数据的data块
		 * </pre>
		 */
		public static final class Builder extends
				com.google.protobuf.GeneratedMessage.Builder<Builder>
				implements LASPointListPOrBuilder {
			public static final com.google.protobuf.Descriptors.Descriptor
			getDescriptor() {
				return LASPointProtos.internal_static_LASPointListP_descriptor;
			}

			protected FieldAccessorTable
			internalGetFieldAccessorTable() {
				return LASPointProtos.internal_static_LASPointListP_fieldAccessorTable
						.ensureFieldAccessorsInitialized(
								LASPointListP.class, LASPointListP.Builder.class);
			}

			// Construct using umg.core.lidar.protobuf.laspoint.LASPointProtos.LASPointListP.newBuilder()
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(
					BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				// When the library switch alwaysUseFieldBuilders is on, the point list moves into
				// a RepeatedFieldBuilder right away instead of on the first builder-style access.
				if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
					getPointFieldBuilder();
				}
			}

			private static Builder create() {
				return new Builder();
			}

			public Builder clear() {
				// Resets every field and clears its builder bit. In the builder, bit 0x100 marks
				// point_ as a private copy, so pnts uses 0x200 and json uses 0x400, one step
				// higher than in the message.
				super.clear();
				xOffset_ = 0D;
				bitField0_ = (bitField0_ & ~0x00000001);
				yOffset_ = 0D;
				bitField0_ = (bitField0_ & ~0x00000002);
				zOffset_ = 0D;
				bitField0_ = (bitField0_ & ~0x00000004);
				xScale_ = 0D;
				bitField0_ = (bitField0_ & ~0x00000008);
				yScale_ = 0D;
				bitField0_ = (bitField0_ & ~0x00000010);
				zScale_ = 0D;
				bitField0_ = (bitField0_ & ~0x00000020);
				tOffset_ = 0D;
				bitField0_ = (bitField0_ & ~0x00000040);
				tScale_ = 0D;
				bitField0_ = (bitField0_ & ~0x00000080);
				// Once the points live in pointBuilder_, clearing has to go through it. Otherwise
				// point_ goes back to the shared empty list and the private-copy bit is cleared,
				// so the next add copies first.
				if (pointBuilder_ == null) {
					point_ = java.util.Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000100);
				} else {
					pointBuilder_.clear();
				}
				pnts_ = com.google.protobuf.ByteString.EMPTY;
				bitField0_ = (bitField0_ & ~0x00000200);
				json_ = "";
				bitField0_ = (bitField0_ & ~0x00000400);
				return this;
			}

			public Builder clone() {
				// Builds a partial message and merges it into a new builder. Since buildPartial
				// freezes point_, both builders then share an unmodifiable list and each copies it
				// on its next edit.
				return create().mergeFrom(buildPartial());
			}

			public com.google.protobuf.Descriptors.Descriptor
			getDescriptorForType() {
				return LASPointProtos.internal_static_LASPointListP_descriptor;
			}

			public LASPointListP getDefaultInstanceForType() {
				return LASPointListP.getDefaultInstance();
			}

			public LASPointListP build() {
				// buildPartial performs no checks. The check afterwards throws if any of the eight
				// doubles is unset or any point lacks x, y or z; buildPartial alone skips that
				// check.
				LASPointListP result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public LASPointListP buildPartial() {
				LASPointListP result = new LASPointListP(this);
				// from_bitField0_ uses the builder bit layout and to_bitField0_ the message
				// layout. Every value is copied, but its presence bit is carried only if it was
				// set.
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				// Copied even when unset; the unset value is 0.0, so getters on the result agree
				// with hasXOffset() being false.
				result.xOffset_ = xOffset_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.yOffset_ = yOffset_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.zOffset_ = zOffset_;
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000008;
				}
				result.xScale_ = xScale_;
				if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
					to_bitField0_ |= 0x00000010;
				}
				result.yScale_ = yScale_;
				if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
					to_bitField0_ |= 0x00000020;
				}
				result.zScale_ = zScale_;
				if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
					to_bitField0_ |= 0x00000040;
				}
				result.tOffset_ = tOffset_;
				if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
					to_bitField0_ |= 0x00000080;
				}
				result.tScale_ = tScale_;
				// Without a field builder, point_ is frozen and given to the result, and the
				// private-copy bit is cleared. The builder's next change then copies the list
				// instead of altering the built message's points.
				if (pointBuilder_ == null) {
					if (((bitField0_ & 0x00000100) == 0x00000100)) {
						point_ = java.util.Collections.unmodifiableList(point_);
						bitField0_ = (bitField0_ & ~0x00000100);
					}
					result.point_ = point_;
				} else {
					// With a field builder, that builder produces the list, so its nested point
					// builders are built here.
					result.point_ = pointBuilder_.build();
				}
				// Builder bit 0x200 (pnts) becomes message bit 0x100, and builder bit 0x400 (json)
				// becomes 0x200. For example, builder bits 0x600 with no doubles set map to
				// message bits 0x300.
				if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
					to_bitField0_ |= 0x00000100;
				}
				result.pnts_ = pnts_;
				if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
					to_bitField0_ |= 0x00000200;
				}
				// json_ is copied in whichever form it currently holds, String or ByteString,
				// without conversion.
				result.json_ = json_;
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			public Builder mergeFrom(com.google.protobuf.Message other) {
				// A message of the same class takes the typed path below. Any other Message goes
				// to the library's descriptor-driven merge.
				if (other instanceof LASPointListP) {
					return mergeFrom((LASPointListP) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(LASPointListP other) {
				// Merging the shared default instance would change nothing, so it is detected by
				// identity and skipped.
				if (other == LASPointListP.getDefaultInstance())
					return this;
				// Presence, not value, decides what is copied. A field other never set leaves this
				// builder's value alone, while a field other set to 0.0 still overwrites it.
				if (other.hasXOffset()) {
					setXOffset(other.getXOffset());
				}
				if (other.hasYOffset()) {
					setYOffset(other.getYOffset());
				}
				if (other.hasZOffset()) {
					setZOffset(other.getZOffset());
				}
				if (other.hasXScale()) {
					setXScale(other.getXScale());
				}
				if (other.hasYScale()) {
					setYScale(other.getYScale());
				}
				if (other.hasZScale()) {
					setZScale(other.getZScale());
				}
				if (other.hasTOffset()) {
					setTOffset(other.getTOffset());
				}
				if (other.hasTScale()) {
					setTScale(other.getTScale());
				}
				// Points are appended, not replaced. For example, 2 points here merged with 3 in
				// other give 5, with these 2 first.
				if (pointBuilder_ == null) {
					if (!other.point_.isEmpty()) {
						// If this builder has no points, it adopts other's immutable list by
						// reference and clears the private-copy bit, so any later change copies it
						// first; otherwise it copies if needed and then appends.
						if (point_.isEmpty()) {
							point_ = other.point_;
							bitField0_ = (bitField0_ & ~0x00000100);
						} else {
							ensurePointIsMutable();
							point_.addAll(other.point_);
						}
						onChanged();
					}
				} else {
					if (!other.point_.isEmpty()) {
						// If the field builder is empty, it is disposed and replaced by a
						// reference to other's list. A new field builder is created only under
						// alwaysUseFieldBuilders; otherwise the list is appended through
						// addAllMessages.
						if (pointBuilder_.isEmpty()) {
							pointBuilder_.dispose();
							pointBuilder_ = null;
							point_ = other.point_;
							bitField0_ = (bitField0_ & ~0x00000100);
							pointBuilder_ =
									com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
											getPointFieldBuilder() : null;
						} else {
							pointBuilder_.addAllMessages(other.point_);
						}
					}
				}
				if (other.hasPnts()) {
					setPnts(other.getPnts());
				}
				// The raw json_ form is copied directly without decoding, setting builder bit
				// 0x400, so invalid UTF-8 bytes come over unchanged.
				if (other.hasJson()) {
					bitField0_ |= 0x00000400;
					json_ = other.json_;
					onChanged();
				}
				// Unknown fields from other are merged in after the known fields.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			/**
			 * Applies the same checks as the message version but keeps no cache, since a builder
			 * can change between calls.
			 */
			public final boolean isInitialized() {
				if (!hasXOffset()) {

					return false;
				}
				if (!hasYOffset()) {

					return false;
				}
				if (!hasZOffset()) {

					return false;
				}
				if (!hasXScale()) {

					return false;
				}
				if (!hasYScale()) {

					return false;
				}
				if (!hasZScale()) {

					return false;
				}
				if (!hasTOffset()) {

					return false;
				}
				if (!hasTScale()) {

					return false;
				}
				for (int i = 0; i < getPointCount(); i++) {
					if (!getPoint(i).isInitialized()) {

						return false;
					}
				}
				return true;
			}

			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				LASPointListP parsedMessage = null;
				try {
					// Parses a whole message and then merges it. If parsing fails, the finally
					// block still merges the partial message before the exception propagates, so
					// fields read before the bad byte stay in this builder.
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					parsedMessage = (LASPointListP) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Builder bits: 0x01 to 0x80 for the doubles, 0x100 meaning point_ is a private
			 * mutable copy, 0x200 for pnts, 0x400 for json.
			 */
			private int bitField0_;

			private double xOffset_;

			/**
			 * <code>required double xOffset = 1;</code>
			 */
			public boolean hasXOffset() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			/**
			 * <code>required double xOffset = 1;</code>
			 */
			public double getXOffset() {
				return xOffset_;
			}

			/**
			 * <code>required double xOffset = 1;</code>
			 */
			public Builder setXOffset(double value) {
				// Any double is accepted, NaN and infinities included; the bit is set before the
				// value, and onChanged tells a parent builder about the edit.
				bitField0_ |= 0x00000001;
				xOffset_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>required double xOffset = 1;</code>
			 */
			public Builder clearXOffset() {
				// Clears the bit and restores 0.0, so hasXOffset() becomes false and build() will
				// fail until the field is set again.
				bitField0_ = (bitField0_ & ~0x00000001);
				xOffset_ = 0D;
				onChanged();
				return this;
			}

			private double yOffset_;

			/**
			 * <code>required double yOffset = 2;</code>
			 */
			public boolean hasYOffset() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}

			/**
			 * <code>required double yOffset = 2;</code>
			 */
			public double getYOffset() {
				return yOffset_;
			}

			/**
			 * <code>required double yOffset = 2;</code>
			 */
			public Builder setYOffset(double value) {
				bitField0_ |= 0x00000002;
				yOffset_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>required double yOffset = 2;</code>
			 */
			public Builder clearYOffset() {
				bitField0_ = (bitField0_ & ~0x00000002);
				yOffset_ = 0D;
				onChanged();
				return this;
			}

			private double zOffset_;

			/**
			 * <code>required double zOffset = 3;</code>
			 */
			public boolean hasZOffset() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}

			/**
			 * <code>required double zOffset = 3;</code>
			 */
			public double getZOffset() {
				return zOffset_;
			}

			/**
			 * <code>required double zOffset = 3;</code>
			 */
			public Builder setZOffset(double value) {
				bitField0_ |= 0x00000004;
				zOffset_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>required double zOffset = 3;</code>
			 */
			public Builder clearZOffset() {
				bitField0_ = (bitField0_ & ~0x00000004);
				zOffset_ = 0D;
				onChanged();
				return this;
			}

			private double xScale_;

			/**
			 * <code>required double xScale = 4;</code>
			 */
			public boolean hasXScale() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}

			/**
			 * <code>required double xScale = 4;</code>
			 */
			public double getXScale() {
				return xScale_;
			}

			/**
			 * <code>required double xScale = 4;</code>
			 */
			public Builder setXScale(double value) {
				bitField0_ |= 0x00000008;
				xScale_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>required double xScale = 4;</code>
			 */
			public Builder clearXScale() {
				bitField0_ = (bitField0_ & ~0x00000008);
				xScale_ = 0D;
				onChanged();
				return this;
			}

			private double yScale_;

			/**
			 * <code>required double yScale = 5;</code>
			 */
			public boolean hasYScale() {
				return ((bitField0_ & 0x00000010) == 0x00000010);
			}

			/**
			 * <code>required double yScale = 5;</code>
			 */
			public double getYScale() {
				return yScale_;
			}

			/**
			 * <code>required double yScale = 5;</code>
			 */
			public Builder setYScale(double value) {
				bitField0_ |= 0x00000010;
				yScale_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>required double yScale = 5;</code>
			 */
			public Builder clearYScale() {
				bitField0_ = (bitField0_ & ~0x00000010);
				yScale_ = 0D;
				onChanged();
				return this;
			}

			private double zScale_;

			/**
			 * <code>required double zScale = 6;</code>
			 */
			public boolean hasZScale() {
				return ((bitField0_ & 0x00000020) == 0x00000020);
			}

			/**
			 * <code>required double zScale = 6;</code>
			 */
			public double getZScale() {
				return zScale_;
			}

			/**
			 * <code>required double zScale = 6;</code>
			 */
			public Builder setZScale(double value) {
				bitField0_ |= 0x00000020;
				zScale_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>required double zScale = 6;</code>
			 */
			public Builder clearZScale() {
				bitField0_ = (bitField0_ & ~0x00000020);
				zScale_ = 0D;
				onChanged();
				return this;
			}

			private double tOffset_;

			/**
			 * <code>required double tOffset = 7;</code>
			 */
			public boolean hasTOffset() {
				return ((bitField0_ & 0x00000040) == 0x00000040);
			}

			/**
			 * <code>required double tOffset = 7;</code>
			 */
			public double getTOffset() {
				return tOffset_;
			}

			/**
			 * <code>required double tOffset = 7;</code>
			 */
			public Builder setTOffset(double value) {
				bitField0_ |= 0x00000040;
				tOffset_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>required double tOffset = 7;</code>
			 */
			public Builder clearTOffset() {
				bitField0_ = (bitField0_ & ~0x00000040);
				tOffset_ = 0D;
				onChanged();
				return this;
			}

			private double tScale_;

			/**
			 * <code>required double tScale = 8;</code>
			 */
			public boolean hasTScale() {
				return ((bitField0_ & 0x00000080) == 0x00000080);
			}

			/**
			 * <code>required double tScale = 8;</code>
			 */
			public double getTScale() {
				return tScale_;
			}

			/**
			 * <code>required double tScale = 8;</code>
			 */
			public Builder setTScale(double value) {
				bitField0_ |= 0x00000080;
				tScale_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>required double tScale = 8;</code>
			 */
			public Builder clearTScale() {
				bitField0_ = (bitField0_ & ~0x00000080);
				tScale_ = 0D;
				onChanged();
				return this;
			}

			/**
			 * Starts as the shared immutable empty list, so a builder that never adds points
			 * allocates no list.
			 */
			private java.util.List<LASPointP> point_ =
					java.util.Collections.emptyList();

			/**
			 * Copy-on-write: the first change after point_ was shared, or frozen by buildPartial,
			 * copies it into a new ArrayList and marks it private with bit 0x100.
			 */
			private void ensurePointIsMutable() {
				if (!((bitField0_ & 0x00000100) == 0x00000100)) {
					point_ = new java.util.ArrayList<LASPointP>(point_);
					bitField0_ |= 0x00000100;
				}
			}

			/**
			 * Null until a builder-returning accessor runs or alwaysUseFieldBuilders is on. From
			 * then on it owns the points and point_ is null, which is why each list accessor
			 * branches on it.
			 */
			private com.google.protobuf.RepeatedFieldBuilder<
					LASPointP, LASPointP.Builder, LASPointPOrBuilder> pointBuilder_;

			/**
			 * <code>repeated .LASPointP point = 9;</code>
			 */
			public java.util.List<LASPointP> getPointList() {
				if (pointBuilder_ == null) {
					// Wraps the current list object; if a later change swaps point_ for a copy, an
					// earlier wrapper no longer reflects the builder.
					return java.util.Collections.unmodifiableList(point_);
				} else {
					return pointBuilder_.getMessageList();
				}
			}

			/**
			 * <code>repeated .LASPointP point = 9;</code>
			 */
			public int getPointCount() {
				if (pointBuilder_ == null) {
					return point_.size();
				} else {
					return pointBuilder_.getCount();
				}
			}

			/**
			 * <code>repeated .LASPointP point = 9;</code>
			 */
			public LASPointP getPoint(int index) {
				if (pointBuilder_ == null) {
					return point_.get(index);
				} else {
					return pointBuilder_.getMessage(index);
				}
			}

			/**
			 * <code>repeated .LASPointP point = 9;</code>
			 */
			public Builder setPoint(
					int index, LASPointP value) {
				if (pointBuilder_ == null) {
					// A null point throws NullPointerException before the list is copied, leaving
					// the builder unchanged.
					if (value == null) {
						throw new NullPointerException();
					}
					ensurePointIsMutable();
					// List.set throws for an index outside 0 to count minus 1, after the
					// copy-on-write step has already run.
					point_.set(index, value);
					onChanged();
				} else {
					pointBuilder_.setMessage(index, value);
				}
				return this;
			}

			/**
			 * <code>repeated .LASPointP point = 9;</code>
			 */
			public Builder setPoint(
					int index, LASPointP.Builder builderForValue) {
				if (pointBuilder_ == null) {
					ensurePointIsMutable();
					// builderForValue.build() throws if that point lacks x, y or z, so an
					// incomplete point is rejected before it enters the list.
					point_.set(index, builderForValue.build());
					onChanged();
				} else {
					pointBuilder_.setMessage(index, builderForValue.build());
				}
				return this;
			}

			/**
			 * <code>repeated .LASPointP point = 9;</code>
			 */
			public Builder addPoint(LASPointP value) {
				if (pointBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensurePointIsMutable();
					point_.add(value);
					onChanged();
				} else {
					pointBuilder_.addMessage(value);
				}
				return this;
			}

			/**
			 * <code>repeated .LASPointP point = 9;</code>
			 */
			public Builder addPoint(
					int index, LASPointP value) {
				if (pointBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensurePointIsMutable();
					// Inserts at index and shifts later points up by one; index may range from 0
					// to the current count.
					point_.add(index, value);
					onChanged();
				} else {
					pointBuilder_.addMessage(index, value);
				}
				return this;
			}

			/**
			 * <code>repeated .LASPointP point = 9;</code>
			 */
			public Builder addPoint(
					LASPointP.Builder builderForValue) {
				if (pointBuilder_ == null) {
					ensurePointIsMutable();
					point_.add(builderForValue.build());
					onChanged();
				} else {
					pointBuilder_.addMessage(builderForValue.build());
				}
				return this;
			}

			/**
			 * <code>repeated .LASPointP point = 9;</code>
			 */
			public Builder addPoint(
					int index, LASPointP.Builder builderForValue) {
				if (pointBuilder_ == null) {
					ensurePointIsMutable();
					point_.add(index, builderForValue.build());
					onChanged();
				} else {
					pointBuilder_.addMessage(index, builderForValue.build());
				}
				return this;
			}

			/**
			 * <code>repeated .LASPointP point = 9;</code>
			 */
			public Builder addAllPoint(
					Iterable<? extends LASPointP> values) {
				if (pointBuilder_ == null) {
					ensurePointIsMutable();
					// Adds every element of values to the private copy in iteration order.
					com.google.protobuf.AbstractMessageLite.Builder.addAll(
							values, point_);
					onChanged();
				} else {
					pointBuilder_.addAllMessages(values);
				}
				return this;
			}

			/**
			 * <code>repeated .LASPointP point = 9;</code>
			 */
			public Builder clearPoint() {
				if (pointBuilder_ == null) {
					// Returns to the shared empty list and clears the private-copy bit instead of
					// emptying the old list, which a built message may still share.
					point_ = java.util.Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000100);
					onChanged();
				} else {
					pointBuilder_.clear();
				}
				return this;
			}

			/**
			 * <code>repeated .LASPointP point = 9;</code>
			 */
			public Builder removePoint(int index) {
				if (pointBuilder_ == null) {
					ensurePointIsMutable();
					// Removes at index and shifts later points down by one; an out-of-range index
					// throws from List.remove.
					point_.remove(index);
					onChanged();
				} else {
					pointBuilder_.remove(index);
				}
				return this;
			}

			/**
			 * <code>repeated .LASPointP point = 9;</code>
			 */
			public LASPointP.Builder getPointBuilder(
					int index) {
				// Moves the points into the field builder on first use. The returned nested
				// builder is live, so edits to it appear in this builder's next build.
				return getPointFieldBuilder().getBuilder(index);
			}

			/**
			 * <code>repeated .LASPointP point = 9;</code>
			 */
			public LASPointPOrBuilder getPointOrBuilder(
					int index) {
				if (pointBuilder_ == null) {
					return point_.get(index);
				} else {
					return pointBuilder_.getMessageOrBuilder(index);
				}
			}

			/**
			 * <code>repeated .LASPointP point = 9;</code>
			 */
			public java.util.List<? extends LASPointPOrBuilder>
			getPointOrBuilderList() {
				if (pointBuilder_ != null) {
					return pointBuilder_.getMessageOrBuilderList();
				} else {
					return java.util.Collections.unmodifiableList(point_);
				}
			}

			/**
			 * <code>repeated .LASPointP point = 9;</code>
			 */
			public LASPointP.Builder addPointBuilder() {
				// Appends a builder seeded from the default point, which has no x, y or z, so this
				// builder's build() fails until those three are set.
				return getPointFieldBuilder().addBuilder(
						LASPointP.getDefaultInstance());
			}

			/**
			 * <code>repeated .LASPointP point = 9;</code>
			 */
			public LASPointP.Builder addPointBuilder(
					int index) {
				return getPointFieldBuilder().addBuilder(
						index, LASPointP.getDefaultInstance());
			}

			/**
			 * <code>repeated .LASPointP point = 9;</code>
			 */
			public java.util.List<LASPointP.Builder>
			getPointBuilderList() {
				return getPointFieldBuilder().getBuilderList();
			}

			private com.google.protobuf.RepeatedFieldBuilder<
					LASPointP, LASPointP.Builder, LASPointPOrBuilder>
			getPointFieldBuilder() {
				if (pointBuilder_ == null) {
					// Passes point_ and whether it is a private copy, so the field builder knows
					// whether it may change it in place, along with the parent for change notices
					// and isClean.
					pointBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
							LASPointP, LASPointP.Builder, LASPointPOrBuilder>(
							point_,
							((bitField0_ & 0x00000100) == 0x00000100),
							getParentForChildren(),
							isClean());
					// Nulls point_ so that only one store of the points is live from here on.
					point_ = null;
				}
				return pointBuilder_;
			}

			private com.google.protobuf.ByteString pnts_ = com.google.protobuf.ByteString.EMPTY;

			/**
			 * <code>optional bytes pnts = 10;</code>
			 */
			public boolean hasPnts() {
				return ((bitField0_ & 0x00000200) == 0x00000200);
			}

			/**
			 * <code>optional bytes pnts = 10;</code>
			 */
			public com.google.protobuf.ByteString getPnts() {
				return pnts_;
			}

			/**
			 * <code>optional bytes pnts = 10;</code>
			 */
			public Builder setPnts(com.google.protobuf.ByteString value) {
				// A null value throws before any state changes; clearPnts is the way to unset the
				// field.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000200;
				pnts_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional bytes pnts = 10;</code>
			 */
			public Builder clearPnts() {
				bitField0_ = (bitField0_ & ~0x00000200);
				// Resets to the default instance's value, the empty byte string, and clears
				// builder bit 0x200.
				pnts_ = getDefaultInstance().getPnts();
				onChanged();
				return this;
			}

			/**
			 * Same dual String/ByteString form as the message's field, starting as the empty
			 * String.
			 */
			private Object json_ = "";

			/**
			 * <code>optional string json = 11;</code>
			 */
			public boolean hasJson() {
				return ((bitField0_ & 0x00000400) == 0x00000400);
			}

			/**
			 * <code>optional string json = 11;</code>
			 */
			public String getJson() {
				// Same decoding rule as the message's getJson: the String is cached only when the
				// bytes are valid UTF-8.
				Object ref = json_;
				if (!(ref instanceof String)) {
					com.google.protobuf.ByteString bs =
							(com.google.protobuf.ByteString) ref;
					String s = bs.toStringUtf8();
					if (bs.isValidUtf8()) {
						json_ = s;
					}
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * <code>optional string json = 11;</code>
			 */
			public com.google.protobuf.ByteString
			getJsonBytes() {
				Object ref = json_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b =
							com.google.protobuf.ByteString.copyFromUtf8(
									(String) ref);
					json_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			/**
			 * <code>optional string json = 11;</code>
			 */
			public Builder setJson(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000400;
				// Stores the String as given; it is encoded to UTF-8 on the first getJsonBytes
				// call, which writeTo makes.
				json_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional string json = 11;</code>
			 */
			public Builder clearJson() {
				bitField0_ = (bitField0_ & ~0x00000400);
				// Resets to the default instance's text, the empty string, and clears builder bit
				// 0x400 so hasJson() is false.
				json_ = getDefaultInstance().getJson();
				onChanged();
				return this;
			}

			/**
			 * <code>optional string json = 11;</code>
			 */
			public Builder setJsonBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000400;
				// Stores the bytes without checking them; invalid UTF-8 is written out unchanged,
				// and getJson then returns a decoded copy without caching it.
				json_ = value;
				onChanged();
				return this;
			}
		}

		static {
			// Runs when the class loads, before any caller can reach getDefaultInstance;
			// initFields then puts every field at its default.
			defaultInstance = new LASPointListP(true);
			defaultInstance.initFields();
		}

		// @@protoc_insertion_point(class_scope:LASPointListP)
	}

	/**
	 * Read-only view shared by LASPointBlockP and its Builder: a repeated pointList, optional
	 * globalHCode bytes, six sint32 bounds and two double time bounds. Because the field itself is
	 * named pointList, its accessors read getPointListList and getPointListCount.
	 */
	public interface LASPointBlockPOrBuilder
			extends com.google.protobuf.MessageOrBuilder {

		/**
		 * <code>repeated .LASPointP pointList = 1;</code>
		 */
		java.util.List<LASPointP>
		getPointListList();

		/**
		 * <code>repeated .LASPointP pointList = 1;</code>
		 */
		LASPointP getPointList(int index);

		/**
		 * <code>repeated .LASPointP pointList = 1;</code>
		 */
		int getPointListCount();

		/**
		 * <code>repeated .LASPointP pointList = 1;</code>
		 */
		java.util.List<? extends LASPointPOrBuilder>
		getPointListOrBuilderList();

		/**
		 * <code>repeated .LASPointP pointList = 1;</code>
		 */
		LASPointPOrBuilder getPointListOrBuilder(
				int index);

		/**
		 * <code>optional bytes globalHCode = 2;</code>
		 */
		boolean hasGlobalHCode();

		/**
		 * <code>optional bytes globalHCode = 2;</code>
		 */
		com.google.protobuf.ByteString getGlobalHCode();

		/**
		 * <code>optional sint32 xMin = 3;</code>
		 */
		boolean hasXMin();

		/**
		 * <code>optional sint32 xMin = 3;</code>
		 */
		int getXMin();

		/**
		 * <code>optional sint32 xMax = 4;</code>
		 */
		boolean hasXMax();

		/**
		 * <code>optional sint32 xMax = 4;</code>
		 */
		int getXMax();

		/**
		 * <code>optional sint32 yMin = 5;</code>
		 */
		boolean hasYMin();

		/**
		 * <code>optional sint32 yMin = 5;</code>
		 */
		int getYMin();

		/**
		 * <code>optional sint32 yMax = 6;</code>
		 */
		boolean hasYMax();

		/**
		 * <code>optional sint32 yMax = 6;</code>
		 */
		int getYMax();

		/**
		 * <code>optional sint32 zMin = 7;</code>
		 */
		boolean hasZMin();

		/**
		 * <code>optional sint32 zMin = 7;</code>
		 */
		int getZMin();

		/**
		 * <code>optional sint32 zMax = 8;</code>
		 */
		boolean hasZMax();

		/**
		 * <code>optional sint32 zMax = 8;</code>
		 */
		int getZMax();

		/**
		 * <code>optional double tMin = 9;</code>
		 */
		boolean hasTMin();

		/**
		 * <code>optional double tMin = 9;</code>
		 */
		double getTMin();

		/**
		 * <code>optional double tMax = 10;</code>
		 */
		boolean hasTMax();

		/**
		 * <code>optional double tMax = 10;</code>
		 */
		double getTMax();
	}

	/**
	 * Protobuf type {@code LASPointBlockP}
	 */
	public static final class LASPointBlockP extends
			com.google.protobuf.GeneratedMessage
			implements LASPointBlockPOrBuilder {
		// Use LASPointBlockP.newBuilder() to construct.
		private LASPointBlockP(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
			// As with the list message, only unknown fields are set here; buildPartial fills in
			// the values and presence bits.
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}

		private LASPointBlockP(boolean noInit) {
			// Used only by the static block for the default instance, whose fields come from
			// initFields.
			this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
		}

		private static final LASPointBlockP defaultInstance;

		public static LASPointBlockP getDefaultInstance() {
			return defaultInstance;
		}

		public LASPointBlockP getDefaultInstanceForType() {
			return defaultInstance;
		}

		private final com.google.protobuf.UnknownFieldSet unknownFields;

		public final com.google.protobuf.UnknownFieldSet
		getUnknownFields() {
			return this.unknownFields;
		}

		private LASPointBlockP(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			// Sets the defaults first so absent fields read as 0, empty bytes or the empty list
			// rather than Java's null.
			initFields();
			// Bit 0x01 here marks pointList_ as a mutable ArrayList, because the repeated field is
			// field 1. It is unrelated to bitField0_ 0x01, which marks globalHCode present.
			int mutable_bitField0_ = 0;
			com.google.protobuf.UnknownFieldSet.Builder unknownFields =
					com.google.protobuf.UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						default: {
							if (!parseUnknownField(input, unknownFields,
									extensionRegistry, tag)) {
								done = true;
							}
							break;
						}
						// 10 = 1 << 3 | 2. The list is created on the first point and each point
						// is parsed with LASPointP.PARSER.
						case 10: {
							if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
								pointList_ = new java.util.ArrayList<LASPointP>();
								mutable_bitField0_ |= 0x00000001;
							}
							pointList_.add(input.readMessage(LASPointP.PARSER, extensionRegistry));
							break;
						}
						// 18 = 2 << 3 | 2 for globalHCode; a repeated tag replaces the earlier
						// bytes.
						case 18: {
							bitField0_ |= 0x00000001;
							globalHCode_ = input.readBytes();
							break;
						}
						case 24: {
							bitField0_ |= 0x00000002;
							// 24 = 3 << 3 | 0. sint32 values are zigzag varints, so small
							// negatives stay short: a bound of -5 travels as 9, and readSInt32
							// maps 9 back to -5.
							xMin_ = input.readSInt32();
							break;
						}
						case 32: {
							bitField0_ |= 0x00000004;
							xMax_ = input.readSInt32();
							break;
						}
						case 40: {
							bitField0_ |= 0x00000008;
							yMin_ = input.readSInt32();
							break;
						}
						case 48: {
							bitField0_ |= 0x00000010;
							yMax_ = input.readSInt32();
							break;
						}
						case 56: {
							bitField0_ |= 0x00000020;
							zMin_ = input.readSInt32();
							break;
						}
						case 64: {
							bitField0_ |= 0x00000040;
							zMax_ = input.readSInt32();
							break;
						}
						case 73: {
							bitField0_ |= 0x00000080;
							// 73 = 9 << 3 | 1, a fixed 8-byte double; tMax follows with 81 = 10 <<
							// 3 | 1 and bit 0x100.
							tMin_ = input.readDouble();
							break;
						}
						case 81: {
							bitField0_ |= 0x00000100;
							tMax_ = input.readDouble();
							break;
						}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				// Attaches the partial block, so a builder merging from a stream keeps what was
				// read before the error.
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new com.google.protobuf.InvalidProtocolBufferException(
						e.getMessage()).setUnfinishedMessage(this);
			} finally {
				// Freezes the point list whether parsing finished or failed, so the message never
				// exposes a writable list.
				if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
					pointList_ = java.util.Collections.unmodifiableList(pointList_);
				}
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		public static final com.google.protobuf.Descriptors.Descriptor
		getDescriptor() {
			return LASPointProtos.internal_static_LASPointBlockP_descriptor;
		}

		protected FieldAccessorTable
		internalGetFieldAccessorTable() {
			return LASPointProtos.internal_static_LASPointBlockP_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							LASPointBlockP.class, LASPointBlockP.Builder.class);
		}

		/**
		 * Entry point for every static parseFrom overload; parsePartialFrom runs the wire
		 * constructor above.
		 */
		public static com.google.protobuf.Parser<LASPointBlockP> PARSER =
				new com.google.protobuf.AbstractParser<LASPointBlockP>() {
					public LASPointBlockP parsePartialFrom(
							com.google.protobuf.CodedInputStream input,
							com.google.protobuf.ExtensionRegistryLite extensionRegistry)
							throws com.google.protobuf.InvalidProtocolBufferException {
						return new LASPointBlockP(input, extensionRegistry);
					}
				};

		@Override
		public com.google.protobuf.Parser<LASPointBlockP> getParserForType() {
			return PARSER;
		}

		/**
		 * Message presence bits: 0x01 globalHCode, 0x02 to 0x40 for xMin through zMax, 0x80 tMin,
		 * 0x100 tMax; pointList has none.
		 */
		private int bitField0_;
		public static final int POINTLIST_FIELD_NUMBER = 1;
		private java.util.List<LASPointP> pointList_;

		/**
		 * <code>repeated .LASPointP pointList = 1;</code>
		 */
		public java.util.List<LASPointP> getPointListList() {
			// Returns the stored list without wrapping it again; it was frozen by the parser or
			// buildPartial, or it is the shared empty list.
			return pointList_;
		}

		/**
		 * <code>repeated .LASPointP pointList = 1;</code>
		 */
		public java.util.List<? extends LASPointPOrBuilder>
		getPointListOrBuilderList() {
			return pointList_;
		}

		/**
		 * <code>repeated .LASPointP pointList = 1;</code>
		 */
		public int getPointListCount() {
			return pointList_.size();
		}

		/**
		 * <code>repeated .LASPointP pointList = 1;</code>
		 */
		public LASPointP getPointList(int index) {
			return pointList_.get(index);
		}

		/**
		 * <code>repeated .LASPointP pointList = 1;</code>
		 */
		public LASPointPOrBuilder getPointListOrBuilder(
				int index) {
			return pointList_.get(index);
		}

		public static final int GLOBALHCODE_FIELD_NUMBER = 2;
		private com.google.protobuf.ByteString globalHCode_;

		/**
		 * <code>optional bytes globalHCode = 2;</code>
		 */
		public boolean hasGlobalHCode() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		/**
		 * <code>optional bytes globalHCode = 2;</code>
		 */
		public com.google.protobuf.ByteString getGlobalHCode() {
			return globalHCode_;
		}

		public static final int XMIN_FIELD_NUMBER = 3;
		private int xMin_;

		/**
		 * <code>optional sint32 xMin = 3;</code>
		 */
		public boolean hasXMin() {
			// getXMin returns 0 both when unset and when set to 0; only this bit tells them apart.
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		/**
		 * <code>optional sint32 xMin = 3;</code>
		 */
		public int getXMin() {
			return xMin_;
		}

		public static final int XMAX_FIELD_NUMBER = 4;
		private int xMax_;

		/**
		 * <code>optional sint32 xMax = 4;</code>
		 */
		public boolean hasXMax() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		/**
		 * <code>optional sint32 xMax = 4;</code>
		 */
		public int getXMax() {
			return xMax_;
		}

		public static final int YMIN_FIELD_NUMBER = 5;
		private int yMin_;

		/**
		 * <code>optional sint32 yMin = 5;</code>
		 */
		public boolean hasYMin() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		/**
		 * <code>optional sint32 yMin = 5;</code>
		 */
		public int getYMin() {
			return yMin_;
		}

		public static final int YMAX_FIELD_NUMBER = 6;
		private int yMax_;

		/**
		 * <code>optional sint32 yMax = 6;</code>
		 */
		public boolean hasYMax() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		/**
		 * <code>optional sint32 yMax = 6;</code>
		 */
		public int getYMax() {
			return yMax_;
		}

		public static final int ZMIN_FIELD_NUMBER = 7;
		private int zMin_;

		/**
		 * <code>optional sint32 zMin = 7;</code>
		 */
		public boolean hasZMin() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		/**
		 * <code>optional sint32 zMin = 7;</code>
		 */
		public int getZMin() {
			return zMin_;
		}

		public static final int ZMAX_FIELD_NUMBER = 8;
		private int zMax_;

		/**
		 * <code>optional sint32 zMax = 8;</code>
		 */
		public boolean hasZMax() {
			return ((bitField0_ & 0x00000040) == 0x00000040);
		}

		/**
		 * <code>optional sint32 zMax = 8;</code>
		 */
		public int getZMax() {
			return zMax_;
		}

		public static final int TMIN_FIELD_NUMBER = 9;
		private double tMin_;

		/**
		 * <code>optional double tMin = 9;</code>
		 */
		public boolean hasTMin() {
			return ((bitField0_ & 0x00000080) == 0x00000080);
		}

		/**
		 * <code>optional double tMin = 9;</code>
		 */
		public double getTMin() {
			return tMin_;
		}

		public static final int TMAX_FIELD_NUMBER = 10;
		private double tMax_;

		/**
		 * <code>optional double tMax = 10;</code>
		 */
		public boolean hasTMax() {
			return ((bitField0_ & 0x00000100) == 0x00000100);
		}

		/**
		 * <code>optional double tMax = 10;</code>
		 */
		public double getTMax() {
			return tMax_;
		}

		/**
		 * Gives every field its default; the bounds start at 0 and the list at the shared empty
		 * list.
		 */
		private void initFields() {
			pointList_ = java.util.Collections.emptyList();
			globalHCode_ = com.google.protobuf.ByteString.EMPTY;
			xMin_ = 0;
			xMax_ = 0;
			yMin_ = 0;
			yMax_ = 0;
			zMin_ = 0;
			zMax_ = 0;
			tMin_ = 0D;
			tMax_ = 0D;
		}

		private byte memoizedIsInitialized = -1;

		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}

			// This type has no required fields of its own, so only a nested point missing x, y or
			// z can fail the check. An empty block passes.
			for (int i = 0; i < getPointListCount(); i++) {
				if (!getPointList(i).isInitialized()) {
					memoizedIsInitialized = 0;
					return false;
				}
			}
			memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// Caches the sizes of this block and of each point first, because writeMessage needs
			// each point's length prefix.
			getSerializedSize();
			// Points come first as field 1, one entry per element in list order.
			for (int i = 0; i < pointList_.size(); i++) {
				output.writeMessage(1, pointList_.get(i));
			}
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeBytes(2, globalHCode_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				// writeSInt32 applies the zigzag mapping, so the wire value matches what
				// readSInt32 decodes in the parse constructor.
				output.writeSInt32(3, xMin_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeSInt32(4, xMax_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				output.writeSInt32(5, yMin_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				output.writeSInt32(6, yMax_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				output.writeSInt32(7, zMin_);
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				output.writeSInt32(8, zMax_);
			}
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				output.writeDouble(9, tMin_);
			}
			if (((bitField0_ & 0x00000100) == 0x00000100)) {
				output.writeDouble(10, tMax_);
			}
			// Unknown fields are appended after all known fields.
			getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			// Mirrors writeTo exactly; a field added to one and not the other would make the
			// cached size wrong.
			size = 0;
			for (int i = 0; i < pointList_.size(); i++) {
				size += com.google.protobuf.CodedOutputStream
						.computeMessageSize(1, pointList_.get(i));
			}
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(2, globalHCode_);
			}
			// Tag byte plus a zigzag varint. For example, -1 maps to 1 and needs 1 byte, for a
			// total of 2; 64 maps to 128 and needs 2 bytes, for a total of 3.
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += com.google.protobuf.CodedOutputStream
						.computeSInt32Size(3, xMin_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += com.google.protobuf.CodedOutputStream
						.computeSInt32Size(4, xMax_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += com.google.protobuf.CodedOutputStream
						.computeSInt32Size(5, yMin_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				size += com.google.protobuf.CodedOutputStream
						.computeSInt32Size(6, yMax_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				size += com.google.protobuf.CodedOutputStream
						.computeSInt32Size(7, zMin_);
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				size += com.google.protobuf.CodedOutputStream
						.computeSInt32Size(8, zMax_);
			}
			// Each present time bound costs 9 bytes: a 1-byte tag plus 8 bytes of double.
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				size += com.google.protobuf.CodedOutputStream
						.computeDoubleSize(9, tMin_);
			}
			if (((bitField0_ & 0x00000100) == 0x00000100)) {
				size += com.google.protobuf.CodedOutputStream
						.computeDoubleSize(10, tMax_);
			}
			size += getUnknownFields().getSerializedSize();
			// Cached after the first computation; the message cannot change afterwards, so the
			// cache stays valid.
			memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;

		@Override
		protected Object writeReplace()
				throws java.io.ObjectStreamException {
			// Hands Java serialization's replacement object over to the superclass.
			return super.writeReplace();
		}

		public static LASPointBlockP parseFrom(
				com.google.protobuf.ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			// Delegates to PARSER; this fails only on malformed bytes or on a nested point missing
			// x, y or z.
			return PARSER.parseFrom(data);
		}

		public static LASPointBlockP parseFrom(
				com.google.protobuf.ByteString data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static LASPointBlockP parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static LASPointBlockP parseFrom(
				byte[] data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static LASPointBlockP parseFrom(java.io.InputStream input)
				throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		public static LASPointBlockP parseFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static LASPointBlockP parseDelimitedFrom(java.io.InputStream input)
				throws java.io.IOException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static LASPointBlockP parseDelimitedFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static LASPointBlockP parseFrom(
				com.google.protobuf.CodedInputStream input)
				throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		public static LASPointBlockP parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(LASPointBlockP prototype) {
			// Builds an empty builder and merges prototype into it, carrying over present bounds,
			// all points and unknown fields.
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		@Override
		protected Builder newBuilderForType(
				BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Protobuf type {@code LASPointBlockP}
		 */
		public static final class Builder extends
				com.google.protobuf.GeneratedMessage.Builder<Builder>
				implements LASPointBlockPOrBuilder {
			public static final com.google.protobuf.Descriptors.Descriptor
			getDescriptor() {
				return LASPointProtos.internal_static_LASPointBlockP_descriptor;
			}

			protected FieldAccessorTable
			internalGetFieldAccessorTable() {
				return LASPointProtos.internal_static_LASPointBlockP_fieldAccessorTable
						.ensureFieldAccessorsInitialized(
								LASPointBlockP.class, LASPointBlockP.Builder.class);
			}

			// Construct using umg.core.lidar.protobuf.laspoint.LASPointProtos.LASPointBlockP.newBuilder()
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(
					BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
					// Under alwaysUseFieldBuilders the point list moves into a
					// RepeatedFieldBuilder at construction time.
					getPointListFieldBuilder();
				}
			}

			private static Builder create() {
				return new Builder();
			}

			public Builder clear() {
				// Builder bit 0x01 marks pointList_ as a private copy, so every scalar bit sits
				// one step higher than in the message: globalHCode is 0x02 and tMax is 0x200.
				super.clear();
				if (pointListBuilder_ == null) {
					pointList_ = java.util.Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000001);
				} else {
					pointListBuilder_.clear();
				}
				globalHCode_ = com.google.protobuf.ByteString.EMPTY;
				bitField0_ = (bitField0_ & ~0x00000002);
				xMin_ = 0;
				bitField0_ = (bitField0_ & ~0x00000004);
				xMax_ = 0;
				bitField0_ = (bitField0_ & ~0x00000008);
				yMin_ = 0;
				bitField0_ = (bitField0_ & ~0x00000010);
				yMax_ = 0;
				bitField0_ = (bitField0_ & ~0x00000020);
				zMin_ = 0;
				bitField0_ = (bitField0_ & ~0x00000040);
				zMax_ = 0;
				bitField0_ = (bitField0_ & ~0x00000080);
				tMin_ = 0D;
				bitField0_ = (bitField0_ & ~0x00000100);
				tMax_ = 0D;
				bitField0_ = (bitField0_ & ~0x00000200);
				return this;
			}

			public Builder clone() {
				// Copies through buildPartial, which freezes the point list, so both builders
				// share it until one of them changes it.
				return create().mergeFrom(buildPartial());
			}

			public com.google.protobuf.Descriptors.Descriptor
			getDescriptorForType() {
				return LASPointProtos.internal_static_LASPointBlockP_descriptor;
			}

			public LASPointBlockP getDefaultInstanceForType() {
				return LASPointBlockP.getDefaultInstance();
			}

			public LASPointBlockP build() {
				// Fails only when a nested point lacks x, y or z, since the block's own fields are
				// all optional.
				LASPointBlockP result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public LASPointBlockP buildPartial() {
				LASPointBlockP result = new LASPointBlockP(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				// Without a field builder, the list is frozen and handed over, and the
				// private-copy bit is cleared so the next change here copies rather than altering
				// the result.
				if (pointListBuilder_ == null) {
					if (((bitField0_ & 0x00000001) == 0x00000001)) {
						pointList_ = java.util.Collections.unmodifiableList(pointList_);
						bitField0_ = (bitField0_ & ~0x00000001);
					}
					result.pointList_ = pointList_;
				} else {
					result.pointList_ = pointListBuilder_.build();
				}
				// Builder bits shift down one step into the message layout. For example, builder
				// bits 0x0A (globalHCode and xMax) become message bits 0x05.
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000001;
				}
				result.globalHCode_ = globalHCode_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000002;
				}
				result.xMin_ = xMin_;
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000004;
				}
				result.xMax_ = xMax_;
				if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
					to_bitField0_ |= 0x00000008;
				}
				result.yMin_ = yMin_;
				if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
					to_bitField0_ |= 0x00000010;
				}
				result.yMax_ = yMax_;
				if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
					to_bitField0_ |= 0x00000020;
				}
				result.zMin_ = zMin_;
				if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
					to_bitField0_ |= 0x00000040;
				}
				result.zMax_ = zMax_;
				if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
					to_bitField0_ |= 0x00000080;
				}
				result.tMin_ = tMin_;
				if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
					to_bitField0_ |= 0x00000100;
				}
				result.tMax_ = tMax_;
				// The translated bits replace the result's bits in one assignment, after every
				// value has been copied.
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			public Builder mergeFrom(com.google.protobuf.Message other) {
				// Takes the typed path for the same class and falls back to the library's
				// descriptor-driven merge otherwise.
				if (other instanceof LASPointBlockP) {
					return mergeFrom((LASPointBlockP) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(LASPointBlockP other) {
				// Merging the default instance is a no-op, detected by identity.
				if (other == LASPointBlockP.getDefaultInstance())
					return this;
				if (pointListBuilder_ == null) {
					if (!other.pointList_.isEmpty()) {
						// If this builder has no points, it adopts other's immutable list and
						// clears the private-copy bit; otherwise it copies if needed and appends,
						// keeping this builder's points first.
						if (pointList_.isEmpty()) {
							pointList_ = other.pointList_;
							bitField0_ = (bitField0_ & ~0x00000001);
						} else {
							ensurePointListIsMutable();
							pointList_.addAll(other.pointList_);
						}
						onChanged();
					}
				} else {
					if (!other.pointList_.isEmpty()) {
						// An empty field builder is discarded in favour of a reference to other's
						// list; a non-empty one gets other's points appended.
						if (pointListBuilder_.isEmpty()) {
							pointListBuilder_.dispose();
							pointListBuilder_ = null;
							pointList_ = other.pointList_;
							bitField0_ = (bitField0_ & ~0x00000001);
							pointListBuilder_ =
									com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
											getPointListFieldBuilder() : null;
						} else {
							pointListBuilder_.addAllMessages(other.pointList_);
						}
					}
				}
				// Each bound present in other overwrites the current value, including a 0; absent
				// bounds leave this builder unchanged.
				if (other.hasGlobalHCode()) {
					setGlobalHCode(other.getGlobalHCode());
				}
				if (other.hasXMin()) {
					setXMin(other.getXMin());
				}
				if (other.hasXMax()) {
					setXMax(other.getXMax());
				}
				if (other.hasYMin()) {
					setYMin(other.getYMin());
				}
				if (other.hasYMax()) {
					setYMax(other.getYMax());
				}
				if (other.hasZMin()) {
					setZMin(other.getZMin());
				}
				if (other.hasZMax()) {
					setZMax(other.getZMax());
				}
				if (other.hasTMin()) {
					setTMin(other.getTMin());
				}
				if (other.hasTMax()) {
					setTMax(other.getTMax());
				}
				// Unknown fields from other are merged in last.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			/**
			 * Not cached, unlike the message's version, because the builder's points can change
			 * between calls.
			 */
			public final boolean isInitialized() {
				for (int i = 0; i < getPointListCount(); i++) {
					if (!getPointList(i).isInitialized()) {

						return false;
					}
				}
				return true;
			}

			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				LASPointBlockP parsedMessage = null;
				try {
					// On a parse error the finally block merges the partial message before the
					// exception propagates.
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					parsedMessage = (LASPointBlockP) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Builder bits: 0x01 pointList_ private copy, 0x02 globalHCode, 0x04 to 0x80 xMin
			 * through zMax, 0x100 tMin, 0x200 tMax.
			 */
			private int bitField0_;

			private java.util.List<LASPointP> pointList_ =
					java.util.Collections.emptyList();

			/**
			 * Copy-on-write: the first change after the list was shared or frozen copies it into a
			 * new ArrayList and sets bit 0x01.
			 */
			private void ensurePointListIsMutable() {
				if (!((bitField0_ & 0x00000001) == 0x00000001)) {
					pointList_ = new java.util.ArrayList<LASPointP>(pointList_);
					bitField0_ |= 0x00000001;
				}
			}

			/**
			 * Null until a builder-style accessor is used; afterwards it owns the points and
			 * pointList_ is null.
			 */
			private com.google.protobuf.RepeatedFieldBuilder<
					LASPointP, LASPointP.Builder, LASPointPOrBuilder> pointListBuilder_;

			/**
			 * <code>repeated .LASPointP pointList = 1;</code>
			 */
			public java.util.List<LASPointP> getPointListList() {
				if (pointListBuilder_ == null) {
					return java.util.Collections.unmodifiableList(pointList_);
				} else {
					return pointListBuilder_.getMessageList();
				}
			}

			/**
			 * <code>repeated .LASPointP pointList = 1;</code>
			 */
			public int getPointListCount() {
				if (pointListBuilder_ == null) {
					return pointList_.size();
				} else {
					return pointListBuilder_.getCount();
				}
			}

			/**
			 * <code>repeated .LASPointP pointList = 1;</code>
			 */
			public LASPointP getPointList(int index) {
				if (pointListBuilder_ == null) {
					return pointList_.get(index);
				} else {
					return pointListBuilder_.getMessage(index);
				}
			}

			/**
			 * <code>repeated .LASPointP pointList = 1;</code>
			 */
			public Builder setPointList(
					int index, LASPointP value) {
				if (pointListBuilder_ == null) {
					// A null point throws before the list is copied, leaving the builder
					// untouched.
					if (value == null) {
						throw new NullPointerException();
					}
					ensurePointListIsMutable();
					pointList_.set(index, value);
					onChanged();
				} else {
					pointListBuilder_.setMessage(index, value);
				}
				return this;
			}

			/**
			 * <code>repeated .LASPointP pointList = 1;</code>
			 */
			public Builder setPointList(
					int index, LASPointP.Builder builderForValue) {
				if (pointListBuilder_ == null) {
					ensurePointListIsMutable();
					pointList_.set(index, builderForValue.build());
					onChanged();
				} else {
					pointListBuilder_.setMessage(index, builderForValue.build());
				}
				return this;
			}

			/**
			 * <code>repeated .LASPointP pointList = 1;</code>
			 */
			public Builder addPointList(LASPointP value) {
				if (pointListBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensurePointListIsMutable();
					pointList_.add(value);
					onChanged();
				} else {
					pointListBuilder_.addMessage(value);
				}
				return this;
			}

			/**
			 * <code>repeated .LASPointP pointList = 1;</code>
			 */
			public Builder addPointList(
					int index, LASPointP value) {
				if (pointListBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensurePointListIsMutable();
					pointList_.add(index, value);
					onChanged();
				} else {
					pointListBuilder_.addMessage(index, value);
				}
				return this;
			}

			/**
			 * <code>repeated .LASPointP pointList = 1;</code>
			 */
			public Builder addPointList(
					LASPointP.Builder builderForValue) {
				if (pointListBuilder_ == null) {
					ensurePointListIsMutable();
					pointList_.add(builderForValue.build());
					onChanged();
				} else {
					pointListBuilder_.addMessage(builderForValue.build());
				}
				return this;
			}

			/**
			 * <code>repeated .LASPointP pointList = 1;</code>
			 */
			public Builder addPointList(
					int index, LASPointP.Builder builderForValue) {
				if (pointListBuilder_ == null) {
					ensurePointListIsMutable();
					pointList_.add(index, builderForValue.build());
					onChanged();
				} else {
					pointListBuilder_.addMessage(index, builderForValue.build());
				}
				return this;
			}

			/**
			 * <code>repeated .LASPointP pointList = 1;</code>
			 */
			public Builder addAllPointList(
					Iterable<? extends LASPointP> values) {
				if (pointListBuilder_ == null) {
					ensurePointListIsMutable();
					// Appends every element of values to the private copy in iteration order.
					com.google.protobuf.AbstractMessageLite.Builder.addAll(
							values, pointList_);
					onChanged();
				} else {
					pointListBuilder_.addAllMessages(values);
				}
				return this;
			}

			/**
			 * <code>repeated .LASPointP pointList = 1;</code>
			 */
			public Builder clearPointList() {
				if (pointListBuilder_ == null) {
					// Goes back to the shared empty list rather than emptying a list that a built
					// block may still share.
					pointList_ = java.util.Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000001);
					onChanged();
				} else {
					pointListBuilder_.clear();
				}
				return this;
			}

			/**
			 * <code>repeated .LASPointP pointList = 1;</code>
			 */
			public Builder removePointList(int index) {
				if (pointListBuilder_ == null) {
					ensurePointListIsMutable();
					pointList_.remove(index);
					onChanged();
				} else {
					pointListBuilder_.remove(index);
				}
				return this;
			}

			/**
			 * <code>repeated .LASPointP pointList = 1;</code>
			 */
			public LASPointP.Builder getPointListBuilder(
					int index) {
				// Moves the points into the field builder; the returned point builder is live and
				// its edits show in the next build.
				return getPointListFieldBuilder().getBuilder(index);
			}

			/**
			 * <code>repeated .LASPointP pointList = 1;</code>
			 */
			public LASPointPOrBuilder getPointListOrBuilder(
					int index) {
				if (pointListBuilder_ == null) {
					return pointList_.get(index);
				} else {
					return pointListBuilder_.getMessageOrBuilder(index);
				}
			}

			/**
			 * <code>repeated .LASPointP pointList = 1;</code>
			 */
			public java.util.List<? extends LASPointPOrBuilder>
			getPointListOrBuilderList() {
				if (pointListBuilder_ != null) {
					return pointListBuilder_.getMessageOrBuilderList();
				} else {
					return java.util.Collections.unmodifiableList(pointList_);
				}
			}

			/**
			 * <code>repeated .LASPointP pointList = 1;</code>
			 */
			public LASPointP.Builder addPointListBuilder() {
				// Appends a point builder seeded from the default point, with x, y and z unset, so
				// build() fails until they are filled in.
				return getPointListFieldBuilder().addBuilder(
						LASPointP.getDefaultInstance());
			}

			/**
			 * <code>repeated .LASPointP pointList = 1;</code>
			 */
			public LASPointP.Builder addPointListBuilder(
					int index) {
				return getPointListFieldBuilder().addBuilder(
						index, LASPointP.getDefaultInstance());
			}

			/**
			 * <code>repeated .LASPointP pointList = 1;</code>
			 */
			public java.util.List<LASPointP.Builder>
			getPointListBuilderList() {
				return getPointListFieldBuilder().getBuilderList();
			}

			private com.google.protobuf.RepeatedFieldBuilder<
					LASPointP, LASPointP.Builder, LASPointPOrBuilder>
			getPointListFieldBuilder() {
				if (pointListBuilder_ == null) {
					// Passes whether pointList_ is a private copy so the field builder knows
					// whether it may change it in place.
					pointListBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
							LASPointP, LASPointP.Builder, LASPointPOrBuilder>(
							pointList_,
							((bitField0_ & 0x00000001) == 0x00000001),
							getParentForChildren(),
							isClean());
					// Nulls the plain list so the points exist in only one store.
					pointList_ = null;
				}
				return pointListBuilder_;
			}

			private com.google.protobuf.ByteString globalHCode_ = com.google.protobuf.ByteString.EMPTY;

			/**
			 * <code>optional bytes globalHCode = 2;</code>
			 */
			public boolean hasGlobalHCode() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}

			/**
			 * <code>optional bytes globalHCode = 2;</code>
			 */
			public com.google.protobuf.ByteString getGlobalHCode() {
				return globalHCode_;
			}

			/**
			 * <code>optional bytes globalHCode = 2;</code>
			 */
			public Builder setGlobalHCode(com.google.protobuf.ByteString value) {
				// Rejects null before touching any state; clearGlobalHCode unsets the field.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				globalHCode_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional bytes globalHCode = 2;</code>
			 */
			public Builder clearGlobalHCode() {
				bitField0_ = (bitField0_ & ~0x00000002);
				// Restores the default instance's value, the empty byte string, and clears builder
				// bit 0x02.
				globalHCode_ = getDefaultInstance().getGlobalHCode();
				onChanged();
				return this;
			}

			private int xMin_;

			/**
			 * <code>optional sint32 xMin = 3;</code>
			 */
			public boolean hasXMin() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}

			/**
			 * <code>optional sint32 xMin = 3;</code>
			 */
			public int getXMin() {
				return xMin_;
			}

			/**
			 * <code>optional sint32 xMin = 3;</code>
			 */
			public Builder setXMin(int value) {
				// Stored independently of xMax; nothing in this builder compares the two bounds.
				bitField0_ |= 0x00000004;
				xMin_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional sint32 xMin = 3;</code>
			 */
			public Builder clearXMin() {
				bitField0_ = (bitField0_ & ~0x00000004);
				xMin_ = 0;
				onChanged();
				return this;
			}

			private int xMax_;

			/**
			 * <code>optional sint32 xMax = 4;</code>
			 */
			public boolean hasXMax() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}

			/**
			 * <code>optional sint32 xMax = 4;</code>
			 */
			public int getXMax() {
				return xMax_;
			}

			/**
			 * <code>optional sint32 xMax = 4;</code>
			 */
			public Builder setXMax(int value) {
				bitField0_ |= 0x00000008;
				xMax_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional sint32 xMax = 4;</code>
			 */
			public Builder clearXMax() {
				bitField0_ = (bitField0_ & ~0x00000008);
				xMax_ = 0;
				onChanged();
				return this;
			}

			private int yMin_;

			/**
			 * <code>optional sint32 yMin = 5;</code>
			 */
			public boolean hasYMin() {
				return ((bitField0_ & 0x00000010) == 0x00000010);
			}

			/**
			 * <code>optional sint32 yMin = 5;</code>
			 */
			public int getYMin() {
				return yMin_;
			}

			/**
			 * <code>optional sint32 yMin = 5;</code>
			 */
			public Builder setYMin(int value) {
				bitField0_ |= 0x00000010;
				yMin_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional sint32 yMin = 5;</code>
			 */
			public Builder clearYMin() {
				bitField0_ = (bitField0_ & ~0x00000010);
				yMin_ = 0;
				onChanged();
				return this;
			}

			private int yMax_;

			/**
			 * <code>optional sint32 yMax = 6;</code>
			 */
			public boolean hasYMax() {
				return ((bitField0_ & 0x00000020) == 0x00000020);
			}

			/**
			 * <code>optional sint32 yMax = 6;</code>
			 */
			public int getYMax() {
				return yMax_;
			}

			/**
			 * <code>optional sint32 yMax = 6;</code>
			 */
			public Builder setYMax(int value) {
				bitField0_ |= 0x00000020;
				yMax_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional sint32 yMax = 6;</code>
			 */
			public Builder clearYMax() {
				bitField0_ = (bitField0_ & ~0x00000020);
				yMax_ = 0;
				onChanged();
				return this;
			}

			private int zMin_;

			/**
			 * <code>optional sint32 zMin = 7;</code>
			 */
			public boolean hasZMin() {
				return ((bitField0_ & 0x00000040) == 0x00000040);
			}

			/**
			 * <code>optional sint32 zMin = 7;</code>
			 */
			public int getZMin() {
				return zMin_;
			}

			/**
			 * <code>optional sint32 zMin = 7;</code>
			 */
			public Builder setZMin(int value) {
				bitField0_ |= 0x00000040;
				zMin_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional sint32 zMin = 7;</code>
			 */
			public Builder clearZMin() {
				bitField0_ = (bitField0_ & ~0x00000040);
				zMin_ = 0;
				onChanged();
				return this;
			}

			private int zMax_;

			/**
			 * <code>optional sint32 zMax = 8;</code>
			 */
			public boolean hasZMax() {
				return ((bitField0_ & 0x00000080) == 0x00000080);
			}

			/**
			 * <code>optional sint32 zMax = 8;</code>
			 */
			public int getZMax() {
				return zMax_;
			}

			/**
			 * <code>optional sint32 zMax = 8;</code>
			 */
			public Builder setZMax(int value) {
				bitField0_ |= 0x00000080;
				zMax_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional sint32 zMax = 8;</code>
			 */
			public Builder clearZMax() {
				bitField0_ = (bitField0_ & ~0x00000080);
				zMax_ = 0;
				onChanged();
				return this;
			}

			private double tMin_;

			/**
			 * <code>optional double tMin = 9;</code>
			 */
			public boolean hasTMin() {
				return ((bitField0_ & 0x00000100) == 0x00000100);
			}

			/**
			 * <code>optional double tMin = 9;</code>
			 */
			public double getTMin() {
				return tMin_;
			}

			/**
			 * <code>optional double tMin = 9;</code>
			 */
			public Builder setTMin(double value) {
				// Any double is accepted; nothing here compares tMin with tMax.
				bitField0_ |= 0x00000100;
				tMin_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional double tMin = 9;</code>
			 */
			public Builder clearTMin() {
				bitField0_ = (bitField0_ & ~0x00000100);
				tMin_ = 0D;
				onChanged();
				return this;
			}

			private double tMax_;

			/**
			 * <code>optional double tMax = 10;</code>
			 */
			public boolean hasTMax() {
				return ((bitField0_ & 0x00000200) == 0x00000200);
			}

			/**
			 * <code>optional double tMax = 10;</code>
			 */
			public double getTMax() {
				return tMax_;
			}

			/**
			 * <code>optional double tMax = 10;</code>
			 */
			public Builder setTMax(double value) {
				bitField0_ |= 0x00000200;
				tMax_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional double tMax = 10;</code>
			 */
			public Builder clearTMax() {
				bitField0_ = (bitField0_ & ~0x00000200);
				tMax_ = 0D;
				onChanged();
				return this;
			}
		}

		static {
			// Creates the default block at class load, before getDefaultInstance can be called.
			defaultInstance = new LASPointBlockP(true);
			defaultInstance.initFields();
		}

		// @@protoc_insertion_point(class_scope:LASPointBlockP)
	}

	/**
	 * Read-only view shared by LASPointP and its Builder. x, y and z are required int32 values;
	 * the rest are optional attributes, plus a classification enum and repeated spatialCode byte
	 * strings. Optional getters return 0, false or NEVER_CLASSIFIED when the field is unset.
	 */
	public interface LASPointPOrBuilder
			extends com.google.protobuf.MessageOrBuilder {

		/**
		 * <pre>
		 * 点的位置坐标信息
		 * </pre>
		 * <p>
		 * <code>required int32 x = 1;</code>
		 */
		boolean hasX();

		/**
		 * <pre>
		 * 点的位置坐标信息
		 * </pre>
		 * <p>
		 * <code>required int32 x = 1;</code>
		 */
		int getX();

		/**
		 * <code>required int32 y = 2;</code>
		 */
		boolean hasY();

		/**
		 * <code>required int32 y = 2;</code>
		 */
		int getY();

		/**
		 * <code>required int32 z = 3;</code>
		 */
		boolean hasZ();

		/**
		 * <code>required int32 z = 3;</code>
		 */
		int getZ();

		/**
		 * <pre>
		 * 点的辐射强度信息
		 * </pre>
		 * <p>
		 * <code>optional uint32 intensity = 4;</code>
		 */
		boolean hasIntensity();

		/**
		 * <pre>
		 * 点的辐射强度信息
		 * </pre>
		 * <p>
		 * <code>optional uint32 intensity = 4;</code>
		 */
		int getIntensity();

		/**
		 * <pre>
		 * 一次回波、二次回波、三次回波等
		 * </pre>
		 * <p>
		 * <code>optional uint32 returnNumber = 5;</code>
		 */
		boolean hasReturnNumber();

		/**
		 * <pre>
		 * 一次回波、二次回波、三次回波等
		 * </pre>
		 * <p>
		 * <code>optional uint32 returnNumber = 5;</code>
		 */
		int getReturnNumber();

		/**
		 * <code>optional uint32 numberOfReturns = 6;</code>
		 */
		boolean hasNumberOfReturns();

		/**
		 * <code>optional uint32 numberOfReturns = 6;</code>
		 */
		int getNumberOfReturns();

		/**
		 * <pre>
		 * 仪器的扫描镜的扫描方向
		 * </pre>
		 * <p>
		 * <code>optional bool scanDirectionFlag = 7;</code>
		 */
		boolean hasScanDirectionFlag();

		/**
		 * <pre>
		 * 仪器的扫描镜的扫描方向
		 * </pre>
		 * <p>
		 * <code>optional bool scanDirectionFlag = 7;</code>
		 */
		boolean getScanDirectionFlag();

		/**
		 * <pre>
		 * 航迹边缘点
		 * </pre>
		 * <p>
		 * <code>optional bool edgeOfFlightLine = 8;</code>
		 */
		boolean hasEdgeOfFlightLine();

		/**
		 * <pre>
		 * 航迹边缘点
		 * </pre>
		 * <p>
		 * <code>optional bool edgeOfFlightLine = 8;</code>
		 */
		boolean getEdgeOfFlightLine();

		/**
		 * <pre>
		 * 地物分类 转义列表在PointClass枚举中
		 * </pre>
		 * <p>
		 * <code>optional .LASPointP.PointClassP classification = 9;</code>
		 */
		boolean hasClassification();

		/**
		 * <pre>
		 * 地物分类 转义列表在PointClass枚举中
		 * </pre>
		 * <p>
		 * <code>optional .LASPointP.PointClassP classification = 9;</code>
		 */
		LASPointP.PointClassP getClassification();

		/**
		 * <pre>
		 * 是否被人工编辑或者模拟生成的数据
		 * </pre>
		 * <p>
		 * <code>optional bool synthetic = 10;</code>
		 */
		boolean hasSynthetic();

		/**
		 * <pre>
		 * 是否被人工编辑或者模拟生成的数据
		 * </pre>
		 * <p>
		 * <code>optional bool synthetic = 10;</code>
		 */
		boolean getSynthetic();

		/**
		 * <pre>
		 * 模型关键点
		 * </pre>
		 * <p>
		 * <code>optional bool keyPoint = 11;</code>
		 */
		boolean hasKeyPoint();

		/**
		 * <pre>
		 * 模型关键点
		 * </pre>
		 * <p>
		 * <code>optional bool keyPoint = 11;</code>
		 */
		boolean getKeyPoint();

		/**
		 * <pre>
		 * 扣留、被模拟推出的点
		 * </pre>
		 * <p>
		 * <code>optional bool withheld = 12;</code>
		 */
		boolean hasWithheld();

		/**
		 * <pre>
		 * 扣留、被模拟推出的点
		 * </pre>
		 * <p>
		 * <code>optional bool withheld = 12;</code>
		 */
		boolean getWithheld();

		/**
		 * <pre>
		 * 扫描角度-90°到+90°四舍五入为-90到+90
		 * </pre>
		 * <p>
		 * <code>optional int32 scanAngleRank = 13;</code>
		 */
		boolean hasScanAngleRank();

		/**
		 * <pre>
		 * 扫描角度-90°到+90°四舍五入为-90到+90
		 * </pre>
		 * <p>
		 * <code>optional int32 scanAngleRank = 13;</code>
		 */
		int getScanAngleRank();

		/**
		 * <pre>
		 * 采样编号ID
		 * </pre>
		 * <p>
		 * <code>optional uint32 pointSourceID = 14;</code>
		 */
		boolean hasPointSourceID();

		/**
		 * <pre>
		 * 采样编号ID
		 * </pre>
		 * <p>
		 * <code>optional uint32 pointSourceID = 14;</code>
		 */
		int getPointSourceID();

		/**
		 * <pre>
		 * GPS时间标记
		 * </pre>
		 * <p>
		 * <code>optional int32 gpsTimestamp = 15;</code>
		 */
		boolean hasGpsTimestamp();

		/**
		 * <pre>
		 * GPS时间标记
		 * </pre>
		 * <p>
		 * <code>optional int32 gpsTimestamp = 15;</code>
		 */
		int getGpsTimestamp();

		/**
		 * <pre>
		 * 根据点的空间位置计算的空间索引
		 * </pre>
		 * <p>
		 * <code>repeated bytes spatialCode = 16;</code>
		 */
		java.util.List<com.google.protobuf.ByteString> getSpatialCodeList();

		/**
		 * <pre>
		 * 根据点的空间位置计算的空间索引
		 * </pre>
		 * <p>
		 * <code>repeated bytes spatialCode = 16;</code>
		 */
		int getSpatialCodeCount();

		/**
		 * <pre>
		 * 根据点的空间位置计算的空间索引
		 * </pre>
		 * <p>
		 * <code>repeated bytes spatialCode = 16;</code>
		 */
		com.google.protobuf.ByteString getSpatialCode(int index);
	}

	/**
	 * Protobuf type {@code LASPointP}
	 *
	 * <pre>
	 * 一个点的消息体
	 * </pre>
	 */
	public static final class LASPointP extends
			com.google.protobuf.GeneratedMessage
			implements LASPointPOrBuilder {
		// Use LASPointP.newBuilder() to construct.
		private LASPointP(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
			// Only the unknown fields come from the builder here; buildPartial assigns every value
			// and bit on the new instance.
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}

		private LASPointP(boolean noInit) {
			// Used only for the default instance; initFields supplies its values.
			this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
		}

		private static final LASPointP defaultInstance;

		public static LASPointP getDefaultInstance() {
			return defaultInstance;
		}

		public LASPointP getDefaultInstanceForType() {
			return defaultInstance;
		}

		private final com.google.protobuf.UnknownFieldSet unknownFields;

		public final com.google.protobuf.UnknownFieldSet
		getUnknownFields() {
			return this.unknownFields;
		}

		private LASPointP(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			// Sets the defaults so a missing classification reads NEVER_CLASSIFIED and spatialCode
			// reads as an empty list rather than null.
			initFields();
			// Bit 0x8000 here marks spatialCode_ as a growable ArrayList during this parse, not a
			// presence bit.
			int mutable_bitField0_ = 0;
			com.google.protobuf.UnknownFieldSet.Builder unknownFields =
					com.google.protobuf.UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						default: {
							if (!parseUnknownField(input, unknownFields,
									extensionRegistry, tag)) {
								done = true;
							}
							break;
						}
						case 8: {
							bitField0_ |= 0x00000001;
							// Tag 8 = 1 << 3 | 0. int32 negatives are sign-extended to 64 bits on
							// the wire, so a negative x occupies a 10-byte varint and readInt32
							// keeps the low 32 bits.
							x_ = input.readInt32();
							break;
						}
						case 16: {
							bitField0_ |= 0x00000002;
							y_ = input.readInt32();
							break;
						}
						case 24: {
							bitField0_ |= 0x00000004;
							z_ = input.readInt32();
							break;
						}
						case 32: {
							bitField0_ |= 0x00000008;
							// Tag 32 = 4 << 3 | 0. readUInt32 returns the raw 32 bits as a Java
							// int, so values above 2147483647 come back negative; for example,
							// 3000000000 reads as -1294967296.
							intensity_ = input.readUInt32();
							break;
						}
						case 40: {
							bitField0_ |= 0x00000010;
							returnNumber_ = input.readUInt32();
							break;
						}
						case 48: {
							bitField0_ |= 0x00000020;
							numberOfReturns_ = input.readUInt32();
							break;
						}
						case 56: {
							bitField0_ |= 0x00000040;
							// Tag 56 = 7 << 3 | 0; any non-zero varint reads as true.
							scanDirectionFlag_ = input.readBool();
							break;
						}
						case 64: {
							bitField0_ |= 0x00000080;
							edgeOfFlightLine_ = input.readBool();
							break;
						}
						case 72: {
							// Tag 72 = 9 << 3 | 0. A number outside 0 to 20 makes valueOf return
							// null; the raw value then goes into unknownFields under field 9, so
							// hasClassification stays false but writeTo still emits the number.
							int rawValue = input.readEnum();
							PointClassP value = PointClassP.valueOf(rawValue);
							if (value == null) {
								unknownFields.mergeVarintField(9, rawValue);
							} else {
								bitField0_ |= 0x00000100;
								classification_ = value;
							}
							break;
						}
						case 80: {
							bitField0_ |= 0x00000200;
							synthetic_ = input.readBool();
							break;
						}
						case 88: {
							bitField0_ |= 0x00000400;
							keyPoint_ = input.readBool();
							break;
						}
						case 96: {
							bitField0_ |= 0x00000800;
							withheld_ = input.readBool();
							break;
						}
						case 104: {
							bitField0_ |= 0x00001000;
							// Tag 104 = 13 << 3 | 0; scanAngleRank is a plain int32 and its range
							// is not checked on read.
							scanAngleRank_ = input.readInt32();
							break;
						}
						case 112: {
							bitField0_ |= 0x00002000;
							pointSourceID_ = input.readUInt32();
							break;
						}
						case 120: {
							bitField0_ |= 0x00004000;
							gpsTimestamp_ = input.readInt32();
							break;
						}
						case 130: {
							if (!((mutable_bitField0_ & 0x00008000) == 0x00008000)) {
								// Tag 130 = 16 << 3 | 2. This is the only field in the three
								// messages whose number needs a two-byte tag; the list is created
								// on the first code and each code is read as raw bytes.
								spatialCode_ = new java.util.ArrayList<com.google.protobuf.ByteString>();
								mutable_bitField0_ |= 0x00008000;
							}
							spatialCode_.add(input.readBytes());
							break;
						}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new com.google.protobuf.InvalidProtocolBufferException(
						e.getMessage()).setUnfinishedMessage(this);
			} finally {
				if (((mutable_bitField0_ & 0x00008000) == 0x00008000)) {
					// Freezes spatialCode_ whether parsing finished or failed, so the message
					// never exposes a writable list.
					spatialCode_ = java.util.Collections.unmodifiableList(spatialCode_);
				}
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		public static final com.google.protobuf.Descriptors.Descriptor
		getDescriptor() {
			return LASPointProtos.internal_static_LASPointP_descriptor;
		}

		protected FieldAccessorTable
		internalGetFieldAccessorTable() {
			return LASPointProtos.internal_static_LASPointP_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							LASPointP.class, LASPointP.Builder.class);
		}

		/**
		 * Entry point for every static parseFrom overload; it runs the wire constructor above.
		 */
		public static com.google.protobuf.Parser<LASPointP> PARSER =
				new com.google.protobuf.AbstractParser<LASPointP>() {
					public LASPointP parsePartialFrom(
							com.google.protobuf.CodedInputStream input,
							com.google.protobuf.ExtensionRegistryLite extensionRegistry)
							throws com.google.protobuf.InvalidProtocolBufferException {
						return new LASPointP(input, extensionRegistry);
					}
				};

		@Override
		public com.google.protobuf.Parser<LASPointP> getParserForType() {
			return PARSER;
		}

		/**
		 * <pre>
		 * 地物分类 转义列表在PointClass枚举中 , "0"默认值
		 * </pre>
		 * <p>
		 * Protobuf enum {@code LASPointP.PointClassP}
		 */
		public enum PointClassP
				implements com.google.protobuf.ProtocolMessageEnum {
			/**
			 * <code>NEVER_CLASSIFIED = 0;</code>
			 */
			NEVER_CLASSIFIED(0, 0),
			/**
			 * <code>UNCLASSIFIED = 1;</code>
			 */
			UNCLASSIFIED(1, 1),
			/**
			 * <code>GROUND = 2;</code>
			 */
			GROUND(2, 2),
			/**
			 * <code>LOW_VEGETATION = 3;</code>
			 */
			LOW_VEGETATION(3, 3),
			/**
			 * <code>MEDIUM_VEGETATION = 4;</code>
			 */
			MEDIUM_VEGETATION(4, 4),
			/**
			 * <code>HIGH_VEGETATION = 5;</code>
			 */
			HIGH_VEGETATION(5, 5),
			/**
			 * <code>BUILDING = 6;</code>
			 */
			BUILDING(6, 6),
			/**
			 * <code>NOISE = 7;</code>
			 */
			NOISE(7, 7),
			/**
			 * <code>MODEL_KEY_POINT = 8;</code>
			 */
			MODEL_KEY_POINT(8, 8),
			/**
			 * <code>WATER = 9;</code>
			 */
			WATER(9, 9),
			/**
			 * <code>RAIL = 10;</code>
			 */
			RAIL(10, 10),
			/**
			 * <code>ROAD_SURFACE = 11;</code>
			 */
			ROAD_SURFACE(11, 11),
			/**
			 * <code>WIRE_GUARD = 12;</code>
			 */
			WIRE_GUARD(12, 12),
			/**
			 * <code>WIRE_CONDUCTOR = 13;</code>
			 */
			WIRE_CONDUCTOR(13, 13),
			/**
			 * <code>TRANSMISSION_TOWER = 14;</code>
			 */
			TRANSMISSION_TOWER(14, 14),
			/**
			 * <code>WIRE_STRUCTURE_CONNECTOR = 15;</code>
			 */
			WIRE_STRUCTURE_CONNECTOR(15, 15),
			/**
			 * <code>BRIDGE_DECK = 16;</code>
			 */
			BRIDGE_DECK(16, 16),
			/**
			 * <code>HIGH_NOISE = 17;</code>
			 */
			HIGH_NOISE(17, 17),
			/**
			 * <code>OVERLAP_POINT = 18;</code>
			 */
			OVERLAP_POINT(18, 18),
			/**
			 * <code>RESERVED = 19;</code>
			 */
			RESERVED(19, 19),
			/**
			 * <code>USER_DEFINABLE = 20;</code>
			 */
			USER_DEFINABLE(20, 20),
			/**
			 * Closes the constant list. Each constant carries its declaration index, used for
			 * descriptor lookups, and its wire number; the two are equal for all 21 constants, 0
			 * through 20.
			 */
			;

			/**
			 * <code>NEVER_CLASSIFIED = 0;</code>
			 */
			public static final int NEVER_CLASSIFIED_VALUE = 0;
			/**
			 * <code>UNCLASSIFIED = 1;</code>
			 */
			public static final int UNCLASSIFIED_VALUE = 1;
			/**
			 * <code>GROUND = 2;</code>
			 */
			public static final int GROUND_VALUE = 2;
			/**
			 * <code>LOW_VEGETATION = 3;</code>
			 */
			public static final int LOW_VEGETATION_VALUE = 3;
			/**
			 * <code>MEDIUM_VEGETATION = 4;</code>
			 */
			public static final int MEDIUM_VEGETATION_VALUE = 4;
			/**
			 * <code>HIGH_VEGETATION = 5;</code>
			 */
			public static final int HIGH_VEGETATION_VALUE = 5;
			/**
			 * <code>BUILDING = 6;</code>
			 */
			public static final int BUILDING_VALUE = 6;
			/**
			 * <code>NOISE = 7;</code>
			 */
			public static final int NOISE_VALUE = 7;
			/**
			 * <code>MODEL_KEY_POINT = 8;</code>
			 */
			public static final int MODEL_KEY_POINT_VALUE = 8;
			/**
			 * <code>WATER = 9;</code>
			 */
			public static final int WATER_VALUE = 9;
			/**
			 * <code>RAIL = 10;</code>
			 */
			public static final int RAIL_VALUE = 10;
			/**
			 * <code>ROAD_SURFACE = 11;</code>
			 */
			public static final int ROAD_SURFACE_VALUE = 11;
			/**
			 * <code>WIRE_GUARD = 12;</code>
			 */
			public static final int WIRE_GUARD_VALUE = 12;
			/**
			 * <code>WIRE_CONDUCTOR = 13;</code>
			 */
			public static final int WIRE_CONDUCTOR_VALUE = 13;
			/**
			 * <code>TRANSMISSION_TOWER = 14;</code>
			 */
			public static final int TRANSMISSION_TOWER_VALUE = 14;
			/**
			 * <code>WIRE_STRUCTURE_CONNECTOR = 15;</code>
			 */
			public static final int WIRE_STRUCTURE_CONNECTOR_VALUE = 15;
			/**
			 * <code>BRIDGE_DECK = 16;</code>
			 */
			public static final int BRIDGE_DECK_VALUE = 16;
			/**
			 * <code>HIGH_NOISE = 17;</code>
			 */
			public static final int HIGH_NOISE_VALUE = 17;
			/**
			 * <code>OVERLAP_POINT = 18;</code>
			 */
			public static final int OVERLAP_POINT_VALUE = 18;
			/**
			 * <code>RESERVED = 19;</code>
			 */
			public static final int RESERVED_VALUE = 19;
			/**
			 * <code>USER_DEFINABLE = 20;</code>
			 */
			public static final int USER_DEFINABLE_VALUE = 20;


			public final int getNumber() {
				// The wire number, which writeTo emits through writeEnum and valueOf(int) maps
				// back.
				return value;
			}

			public static PointClassP valueOf(int value) {
				// Maps wire numbers 0 through 20 to constants. Anything else returns null, which
				// the parse constructor uses to route the value into unknownFields; other callers
				// must handle null.
				switch (value) {
					case 0:
						return NEVER_CLASSIFIED;
					case 1:
						return UNCLASSIFIED;
					case 2:
						return GROUND;
					case 3:
						return LOW_VEGETATION;
					case 4:
						return MEDIUM_VEGETATION;
					case 5:
						return HIGH_VEGETATION;
					case 6:
						return BUILDING;
					case 7:
						return NOISE;
					case 8:
						return MODEL_KEY_POINT;
					case 9:
						return WATER;
					case 10:
						return RAIL;
					case 11:
						return ROAD_SURFACE;
					case 12:
						return WIRE_GUARD;
					case 13:
						return WIRE_CONDUCTOR;
					case 14:
						return TRANSMISSION_TOWER;
					case 15:
						return WIRE_STRUCTURE_CONNECTOR;
					case 16:
						return BRIDGE_DECK;
					case 17:
						return HIGH_NOISE;
					case 18:
						return OVERLAP_POINT;
					case 19:
						return RESERVED;
					case 20:
						return USER_DEFINABLE;
					default:
						return null;
				}
			}

			public static com.google.protobuf.Internal.EnumLiteMap<PointClassP>
			internalGetValueMap() {
				// Exposes the number-to-constant lookup used by the library's enum handling.
				return internalValueMap;
			}

			private static com.google.protobuf.Internal.EnumLiteMap<PointClassP>
					internalValueMap =
					new com.google.protobuf.Internal.EnumLiteMap<PointClassP>() {
						public PointClassP findValueByNumber(int number) {
							// Delegates to valueOf(int), so unknown numbers give null here as
							// well.
							return PointClassP.valueOf(number);
						}
					};

			public final com.google.protobuf.Descriptors.EnumValueDescriptor
			getValueDescriptor() {
				// Looks up by declaration index, so the constants' order must match the value
				// order in the enum descriptor.
				return getDescriptor().getValues().get(index);
			}

			public final com.google.protobuf.Descriptors.EnumDescriptor
			getDescriptorForType() {
				return getDescriptor();
			}

			public static final com.google.protobuf.Descriptors.EnumDescriptor
			getDescriptor() {
				// The classification enum is the first enum type nested in LASPointP's descriptor,
				// hence index 0.
				return LASPointP.getDescriptor().getEnumTypes().get(0);
			}

			/**
			 * Caches values() once, because each values() call returns a new array.
			 */
			private static final PointClassP[] VALUES = values();

			public static PointClassP valueOf(
					com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
				// A descriptor from another enum type throws IllegalArgumentException; otherwise
				// the descriptor's index selects the constant from VALUES.
				if (desc.getType() != getDescriptor()) {
					throw new IllegalArgumentException(
							"EnumValueDescriptor is not for this type.");
				}
				return VALUES[desc.getIndex()];
			}

			private final int index;
			/**
			 * Wire number returned by getNumber; index is the descriptor position used by
			 * getValueDescriptor.
			 */
			private final int value;

			private PointClassP(int index, int value) {
				this.index = index;
				this.value = value;
			}

			// @@protoc_insertion_point(enum_scope:LASPointP.PointClassP)
		}

		/**
		 * Message presence bits: 0x0001 x through 0x4000 gpsTimestamp, in field order; spatialCode
		 * has no bit.
		 */
		private int bitField0_;
		public static final int X_FIELD_NUMBER = 1;
		private int x_;

		/**
		 * <pre>
		 * 点的位置坐标信息
		 * </pre>
		 * <p>
		 * <code>required int32 x = 1;</code>
		 */
		public boolean hasX() {
			// getX returns 0 both when unset and when set to 0; only this bit tells them apart.
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		/**
		 * <pre>
		 * 点的位置坐标信息
		 * </pre>
		 * <p>
		 * <code>required int32 x = 1;</code>
		 */
		public int getX() {
			return x_;
		}

		public static final int Y_FIELD_NUMBER = 2;
		private int y_;

		/**
		 * <code>required int32 y = 2;</code>
		 */
		public boolean hasY() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		/**
		 * <code>required int32 y = 2;</code>
		 */
		public int getY() {
			return y_;
		}

		public static final int Z_FIELD_NUMBER = 3;
		private int z_;

		/**
		 * <code>required int32 z = 3;</code>
		 */
		public boolean hasZ() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		/**
		 * <code>required int32 z = 3;</code>
		 */
		public int getZ() {
			return z_;
		}

		public static final int INTENSITY_FIELD_NUMBER = 4;
		private int intensity_;

		/**
		 * <pre>
		 * 点的辐射强度信息
		 * </pre>
		 * <p>
		 * <code>optional uint32 intensity = 4;</code>
		 */
		public boolean hasIntensity() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		/**
		 * <pre>
		 * 点的辐射强度信息
		 * </pre>
		 * <p>
		 * <code>optional uint32 intensity = 4;</code>
		 */
		public int getIntensity() {
			// Holds a uint32 in a signed int; Integer.toUnsignedLong recovers values of 2147483648
			// and above.
			return intensity_;
		}

		public static final int RETURNNUMBER_FIELD_NUMBER = 5;
		private int returnNumber_;

		/**
		 * <pre>
		 * 一次回波、二次回波、三次回波等
		 * </pre>
		 * <p>
		 * <code>optional uint32 returnNumber = 5;</code>
		 */
		public boolean hasReturnNumber() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		/**
		 * <pre>
		 * 一次回波、二次回波、三次回波等
		 * </pre>
		 * <p>
		 * <code>optional uint32 returnNumber = 5;</code>
		 */
		public int getReturnNumber() {
			return returnNumber_;
		}

		public static final int NUMBEROFRETURNS_FIELD_NUMBER = 6;
		private int numberOfReturns_;

		/**
		 * <code>optional uint32 numberOfReturns = 6;</code>
		 */
		public boolean hasNumberOfReturns() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		/**
		 * <code>optional uint32 numberOfReturns = 6;</code>
		 */
		public int getNumberOfReturns() {
			return numberOfReturns_;
		}

		public static final int SCANDIRECTIONFLAG_FIELD_NUMBER = 7;
		private boolean scanDirectionFlag_;

		/**
		 * <pre>
		 * 仪器的扫描镜的扫描方向
		 * </pre>
		 * <p>
		 * <code>optional bool scanDirectionFlag = 7;</code>
		 */
		public boolean hasScanDirectionFlag() {
			return ((bitField0_ & 0x00000040) == 0x00000040);
		}

		/**
		 * <pre>
		 * 仪器的扫描镜的扫描方向
		 * </pre>
		 * <p>
		 * <code>optional bool scanDirectionFlag = 7;</code>
		 */
		public boolean getScanDirectionFlag() {
			return scanDirectionFlag_;
		}

		public static final int EDGEOFFLIGHTLINE_FIELD_NUMBER = 8;
		private boolean edgeOfFlightLine_;

		/**
		 * <pre>
		 * 航迹边缘点
		 * </pre>
		 * <p>
		 * <code>optional bool edgeOfFlightLine = 8;</code>
		 */
		public boolean hasEdgeOfFlightLine() {
			return ((bitField0_ & 0x00000080) == 0x00000080);
		}

		/**
		 * <pre>
		 * 航迹边缘点
		 * </pre>
		 * <p>
		 * <code>optional bool edgeOfFlightLine = 8;</code>
		 */
		public boolean getEdgeOfFlightLine() {
			return edgeOfFlightLine_;
		}

		public static final int CLASSIFICATION_FIELD_NUMBER = 9;
		private PointClassP classification_;

		/**
		 * <pre>
		 * 地物分类 转义列表在PointClass枚举中
		 * </pre>
		 * <p>
		 * <code>optional .LASPointP.PointClassP classification = 9;</code>
		 */
		public boolean hasClassification() {
			return ((bitField0_ & 0x00000100) == 0x00000100);
		}

		/**
		 * <pre>
		 * 地物分类 转义列表在PointClass枚举中
		 * </pre>
		 * <p>
		 * <code>optional .LASPointP.PointClassP classification = 9;</code>
		 */
		public PointClassP getClassification() {
			// Returns NEVER_CLASSIFIED when the field is unset, including when the wire carried a
			// number outside 0 to 20.
			return classification_;
		}

		public static final int SYNTHETIC_FIELD_NUMBER = 10;
		private boolean synthetic_;

		/**
		 * <pre>
		 * 是否被人工编辑或者模拟生成的数据
		 * </pre>
		 * <p>
		 * <code>optional bool synthetic = 10;</code>
		 */
		public boolean hasSynthetic() {
			return ((bitField0_ & 0x00000200) == 0x00000200);
		}

		/**
		 * <pre>
		 * 是否被人工编辑或者模拟生成的数据
		 * </pre>
		 * <p>
		 * <code>optional bool synthetic = 10;</code>
		 */
		public boolean getSynthetic() {
			return synthetic_;
		}

		public static final int KEYPOINT_FIELD_NUMBER = 11;
		private boolean keyPoint_;

		/**
		 * <pre>
		 * 模型关键点
		 * </pre>
		 * <p>
		 * <code>optional bool keyPoint = 11;</code>
		 */
		public boolean hasKeyPoint() {
			return ((bitField0_ & 0x00000400) == 0x00000400);
		}

		/**
		 * <pre>
		 * 模型关键点
		 * </pre>
		 * <p>
		 * <code>optional bool keyPoint = 11;</code>
		 */
		public boolean getKeyPoint() {
			return keyPoint_;
		}

		public static final int WITHHELD_FIELD_NUMBER = 12;
		private boolean withheld_;

		/**
		 * <pre>
		 * 扣留、被模拟推出的点
		 * </pre>
		 * <p>
		 * <code>optional bool withheld = 12;</code>
		 */
		public boolean hasWithheld() {
			return ((bitField0_ & 0x00000800) == 0x00000800);
		}

		/**
		 * <pre>
		 * 扣留、被模拟推出的点
		 * </pre>
		 * <p>
		 * <code>optional bool withheld = 12;</code>
		 */
		public boolean getWithheld() {
			return withheld_;
		}

		public static final int SCANANGLERANK_FIELD_NUMBER = 13;
		private int scanAngleRank_;

		/**
		 * <pre>
		 * 扫描角度-90°到+90°四舍五入为-90到+90
		 * </pre>
		 * <p>
		 * <code>optional int32 scanAngleRank = 13;</code>
		 */
		public boolean hasScanAngleRank() {
			return ((bitField0_ & 0x00001000) == 0x00001000);
		}

		/**
		 * <pre>
		 * 扫描角度-90°到+90°四舍五入为-90到+90
		 * </pre>
		 * <p>
		 * <code>optional int32 scanAngleRank = 13;</code>
		 */
		public int getScanAngleRank() {
			// Plain int32; nothing here limits it to any range.
			return scanAngleRank_;
		}

		public static final int POINTSOURCEID_FIELD_NUMBER = 14;
		private int pointSourceID_;

		/**
		 * <pre>
		 * 采样编号ID
		 * </pre>
		 * <p>
		 * <code>optional uint32 pointSourceID = 14;</code>
		 */
		public boolean hasPointSourceID() {
			return ((bitField0_ & 0x00002000) == 0x00002000);
		}

		/**
		 * <pre>
		 * 采样编号ID
		 * </pre>
		 * <p>
		 * <code>optional uint32 pointSourceID = 14;</code>
		 */
		public int getPointSourceID() {
			return pointSourceID_;
		}

		public static final int GPSTIMESTAMP_FIELD_NUMBER = 15;
		private int gpsTimestamp_;

		/**
		 * <pre>
		 * GPS时间标记
		 * </pre>
		 * <p>
		 * <code>optional int32 gpsTimestamp = 15;</code>
		 */
		public boolean hasGpsTimestamp() {
			return ((bitField0_ & 0x00004000) == 0x00004000);
		}

		/**
		 * <pre>
		 * GPS时间标记
		 * </pre>
		 * <p>
		 * <code>optional int32 gpsTimestamp = 15;</code>
		 */
		public int getGpsTimestamp() {
			return gpsTimestamp_;
		}

		public static final int SPATIALCODE_FIELD_NUMBER = 16;
		private java.util.List<com.google.protobuf.ByteString> spatialCode_;

		/**
		 * <pre>
		 * 根据点的空间位置计算的空间索引
		 * </pre>
		 * <p>
		 * <code>repeated bytes spatialCode = 16;</code>
		 */
		public java.util.List<com.google.protobuf.ByteString>
		getSpatialCodeList() {
			// Returns the stored list without wrapping it again: the shared empty list or one
			// frozen by the parser or buildPartial.
			return spatialCode_;
		}

		/**
		 * <pre>
		 * 根据点的空间位置计算的空间索引
		 * </pre>
		 * <p>
		 * <code>repeated bytes spatialCode = 16;</code>
		 */
		public int getSpatialCodeCount() {
			return spatialCode_.size();
		}

		/**
		 * <pre>
		 * 根据点的空间位置计算的空间索引
		 * </pre>
		 * <p>
		 * <code>repeated bytes spatialCode = 16;</code>
		 */
		public com.google.protobuf.ByteString getSpatialCode(int index) {
			return spatialCode_.get(index);
		}

		/**
		 * Defaults: zeros, false flags, NEVER_CLASSIFIED and the shared empty list.
		 */
		private void initFields() {
			x_ = 0;
			y_ = 0;
			z_ = 0;
			intensity_ = 0;
			returnNumber_ = 0;
			numberOfReturns_ = 0;
			scanDirectionFlag_ = false;
			edgeOfFlightLine_ = false;
			classification_ = PointClassP.NEVER_CLASSIFIED;
			synthetic_ = false;
			keyPoint_ = false;
			withheld_ = false;
			scanAngleRank_ = 0;
			pointSourceID_ = 0;
			gpsTimestamp_ = 0;
			spatialCode_ = java.util.Collections.emptyList();
		}

		private byte memoizedIsInitialized = -1;

		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}

			// Only x, y and z are required. For example, a point with only intensity set fails
			// here, and so does any list or block containing it.
			if (!hasX()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasY()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasZ()) {
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// Computes and caches the size before writing, as the other messages do.
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeInt32(1, x_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeInt32(2, y_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeInt32(3, z_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				output.writeUInt32(4, intensity_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				output.writeUInt32(5, returnNumber_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				output.writeUInt32(6, numberOfReturns_);
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				output.writeBool(7, scanDirectionFlag_);
			}
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				output.writeBool(8, edgeOfFlightLine_);
			}
			if (((bitField0_ & 0x00000100) == 0x00000100)) {
				// Writes the constant's wire number, not its Java ordinal, although the two
				// coincide for this enum.
				output.writeEnum(9, classification_.getNumber());
			}
			if (((bitField0_ & 0x00000200) == 0x00000200)) {
				output.writeBool(10, synthetic_);
			}
			if (((bitField0_ & 0x00000400) == 0x00000400)) {
				output.writeBool(11, keyPoint_);
			}
			if (((bitField0_ & 0x00000800) == 0x00000800)) {
				output.writeBool(12, withheld_);
			}
			if (((bitField0_ & 0x00001000) == 0x00001000)) {
				output.writeInt32(13, scanAngleRank_);
			}
			if (((bitField0_ & 0x00002000) == 0x00002000)) {
				output.writeUInt32(14, pointSourceID_);
			}
			if (((bitField0_ & 0x00004000) == 0x00004000)) {
				output.writeInt32(15, gpsTimestamp_);
			}
			// Each code becomes its own field-16 entry, in list order; an empty ByteString is
			// still written, with length 0.
			for (int i = 0; i < spatialCode_.size(); i++) {
				output.writeBytes(16, spatialCode_.get(i));
			}
			// Unknown fields, including unrecognised classification numbers, are appended after
			// the known fields.
			getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				// A negative coordinate costs 11 bytes: a 1-byte tag plus the 10-byte
				// sign-extended varint.
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(1, x_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(2, y_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(3, z_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += com.google.protobuf.CodedOutputStream
						.computeUInt32Size(4, intensity_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				size += com.google.protobuf.CodedOutputStream
						.computeUInt32Size(5, returnNumber_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				size += com.google.protobuf.CodedOutputStream
						.computeUInt32Size(6, numberOfReturns_);
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBoolSize(7, scanDirectionFlag_);
			}
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBoolSize(8, edgeOfFlightLine_);
			}
			if (((bitField0_ & 0x00000100) == 0x00000100)) {
				size += com.google.protobuf.CodedOutputStream
						.computeEnumSize(9, classification_.getNumber());
			}
			if (((bitField0_ & 0x00000200) == 0x00000200)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBoolSize(10, synthetic_);
			}
			if (((bitField0_ & 0x00000400) == 0x00000400)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBoolSize(11, keyPoint_);
			}
			if (((bitField0_ & 0x00000800) == 0x00000800)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBoolSize(12, withheld_);
			}
			if (((bitField0_ & 0x00001000) == 0x00001000)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(13, scanAngleRank_);
			}
			if (((bitField0_ & 0x00002000) == 0x00002000)) {
				size += com.google.protobuf.CodedOutputStream
						.computeUInt32Size(14, pointSourceID_);
			}
			if (((bitField0_ & 0x00004000) == 0x00004000)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(15, gpsTimestamp_);
			}
			{
				// Sums each code's length prefix plus its data, without tags; the tags are added
				// in one step below.
				int dataSize = 0;
				for (int i = 0; i < spatialCode_.size(); i++) {
					dataSize += com.google.protobuf.CodedOutputStream
							.computeBytesSizeNoTag(spatialCode_.get(i));
				}
				size += dataSize;
				// Adds two tag bytes per element, because tag 130 needs two varint bytes. For
				// example, three 4-byte codes add 3 * (1 + 4) + 3 * 2 = 21 bytes.
				size += 2 * getSpatialCodeList().size();
			}
			size += getUnknownFields().getSerializedSize();
			// Cached after the first computation; the point cannot change afterwards, so the cache
			// stays valid.
			memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;

		@Override
		protected Object writeReplace()
				throws java.io.ObjectStreamException {
			// Hands Java serialization's replacement object over to the superclass.
			return super.writeReplace();
		}

		public static LASPointP parseFrom(
				com.google.protobuf.ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			// Delegates to PARSER; input missing x, y or z is rejected with
			// InvalidProtocolBufferException.
			return PARSER.parseFrom(data);
		}

		public static LASPointP parseFrom(
				com.google.protobuf.ByteString data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static LASPointP parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static LASPointP parseFrom(
				byte[] data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static LASPointP parseFrom(java.io.InputStream input)
				throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		public static LASPointP parseFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static LASPointP parseDelimitedFrom(java.io.InputStream input)
				throws java.io.IOException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static LASPointP parseDelimitedFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static LASPointP parseFrom(
				com.google.protobuf.CodedInputStream input)
				throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		public static LASPointP parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(LASPointP prototype) {
			// Builds an empty builder and merges prototype into it, carrying over present fields,
			// codes and unknown fields.
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		@Override
		protected Builder newBuilderForType(
				BuilderParent parent) {
			// Used when this point is edited through a parent builder, so changes here notify that
			// parent.
			Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Protobuf type {@code LASPointP}
		 *
		 * <pre>
		 * 一个点的消息体
		 * </pre>
		 */
		public static final class Builder extends
				com.google.protobuf.GeneratedMessage.Builder<Builder>
				implements LASPointPOrBuilder {
			public static final com.google.protobuf.Descriptors.Descriptor
			getDescriptor() {
				return LASPointProtos.internal_static_LASPointP_descriptor;
			}

			protected FieldAccessorTable
			internalGetFieldAccessorTable() {
				return LASPointProtos.internal_static_LASPointP_fieldAccessorTable
						.ensureFieldAccessorsInitialized(
								LASPointP.class, LASPointP.Builder.class);
			}

			// Construct using umg.core.lidar.protobuf.laspoint.LASPointProtos.LASPointP.newBuilder()
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(
					BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
				}
			}

			private static Builder create() {
				return new Builder();
			}

			public Builder clear() {
				// Builder bits match the message's one to one, 0x0001 through 0x4000, with 0x8000
				// marking spatialCode_ as a private copy; the repeated field is last, so nothing
				// shifts.
				super.clear();
				x_ = 0;
				bitField0_ = (bitField0_ & ~0x00000001);
				y_ = 0;
				bitField0_ = (bitField0_ & ~0x00000002);
				z_ = 0;
				bitField0_ = (bitField0_ & ~0x00000004);
				intensity_ = 0;
				bitField0_ = (bitField0_ & ~0x00000008);
				returnNumber_ = 0;
				bitField0_ = (bitField0_ & ~0x00000010);
				numberOfReturns_ = 0;
				bitField0_ = (bitField0_ & ~0x00000020);
				scanDirectionFlag_ = false;
				bitField0_ = (bitField0_ & ~0x00000040);
				edgeOfFlightLine_ = false;
				bitField0_ = (bitField0_ & ~0x00000080);
				classification_ = PointClassP.NEVER_CLASSIFIED;
				bitField0_ = (bitField0_ & ~0x00000100);
				synthetic_ = false;
				bitField0_ = (bitField0_ & ~0x00000200);
				keyPoint_ = false;
				bitField0_ = (bitField0_ & ~0x00000400);
				withheld_ = false;
				bitField0_ = (bitField0_ & ~0x00000800);
				scanAngleRank_ = 0;
				bitField0_ = (bitField0_ & ~0x00001000);
				pointSourceID_ = 0;
				bitField0_ = (bitField0_ & ~0x00002000);
				gpsTimestamp_ = 0;
				bitField0_ = (bitField0_ & ~0x00004000);
				spatialCode_ = java.util.Collections.emptyList();
				bitField0_ = (bitField0_ & ~0x00008000);
				return this;
			}

			public Builder clone() {
				// Copies through buildPartial, which freezes spatialCode_, so both builders share
				// it until one of them changes it.
				return create().mergeFrom(buildPartial());
			}

			public com.google.protobuf.Descriptors.Descriptor
			getDescriptorForType() {
				return LASPointProtos.internal_static_LASPointP_descriptor;
			}

			public LASPointP getDefaultInstanceForType() {
				return LASPointP.getDefaultInstance();
			}

			public LASPointP build() {
				// Throws if x, y or z is unset, for example on a builder holding only intensity;
				// buildPartial skips this check.
				LASPointP result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public LASPointP buildPartial() {
				LASPointP result = new LASPointP(this);
				// Copied bit for bit, since the builder and message layouts agree for the 15
				// scalar fields.
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.x_ = x_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.y_ = y_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.z_ = z_;
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000008;
				}
				result.intensity_ = intensity_;
				if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
					to_bitField0_ |= 0x00000010;
				}
				result.returnNumber_ = returnNumber_;
				if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
					to_bitField0_ |= 0x00000020;
				}
				result.numberOfReturns_ = numberOfReturns_;
				if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
					to_bitField0_ |= 0x00000040;
				}
				result.scanDirectionFlag_ = scanDirectionFlag_;
				if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
					to_bitField0_ |= 0x00000080;
				}
				result.edgeOfFlightLine_ = edgeOfFlightLine_;
				if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
					to_bitField0_ |= 0x00000100;
				}
				result.classification_ = classification_;
				if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
					to_bitField0_ |= 0x00000200;
				}
				result.synthetic_ = synthetic_;
				if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
					to_bitField0_ |= 0x00000400;
				}
				result.keyPoint_ = keyPoint_;
				if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
					to_bitField0_ |= 0x00000800;
				}
				result.withheld_ = withheld_;
				if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
					to_bitField0_ |= 0x00001000;
				}
				result.scanAngleRank_ = scanAngleRank_;
				if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
					to_bitField0_ |= 0x00002000;
				}
				result.pointSourceID_ = pointSourceID_;
				if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
					to_bitField0_ |= 0x00004000;
				}
				result.gpsTimestamp_ = gpsTimestamp_;
				// Freezes the code list and clears the private-copy bit, so the builder's next
				// change copies instead of altering the built point.
				if (((bitField0_ & 0x00008000) == 0x00008000)) {
					spatialCode_ = java.util.Collections.unmodifiableList(spatialCode_);
					bitField0_ = (bitField0_ & ~0x00008000);
				}
				result.spatialCode_ = spatialCode_;
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			public Builder mergeFrom(com.google.protobuf.Message other) {
				// Takes the typed path for the same class and falls back to the library's
				// descriptor-driven merge otherwise.
				if (other instanceof LASPointP) {
					return mergeFrom((LASPointP) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(LASPointP other) {
				// Merging the default instance is a no-op, detected by identity.
				if (other == LASPointP.getDefaultInstance())
					return this;
				if (other.hasX()) {
					setX(other.getX());
				}
				if (other.hasY()) {
					setY(other.getY());
				}
				if (other.hasZ()) {
					setZ(other.getZ());
				}
				if (other.hasIntensity()) {
					setIntensity(other.getIntensity());
				}
				if (other.hasReturnNumber()) {
					setReturnNumber(other.getReturnNumber());
				}
				if (other.hasNumberOfReturns()) {
					setNumberOfReturns(other.getNumberOfReturns());
				}
				if (other.hasScanDirectionFlag()) {
					setScanDirectionFlag(other.getScanDirectionFlag());
				}
				if (other.hasEdgeOfFlightLine()) {
					setEdgeOfFlightLine(other.getEdgeOfFlightLine());
				}
				// classification merges only when other has it set; an unknown number held in
				// other's unknown fields arrives through mergeUnknownFields instead.
				if (other.hasClassification()) {
					setClassification(other.getClassification());
				}
				if (other.hasSynthetic()) {
					setSynthetic(other.getSynthetic());
				}
				if (other.hasKeyPoint()) {
					setKeyPoint(other.getKeyPoint());
				}
				if (other.hasWithheld()) {
					setWithheld(other.getWithheld());
				}
				if (other.hasScanAngleRank()) {
					setScanAngleRank(other.getScanAngleRank());
				}
				if (other.hasPointSourceID()) {
					setPointSourceID(other.getPointSourceID());
				}
				if (other.hasGpsTimestamp()) {
					setGpsTimestamp(other.getGpsTimestamp());
				}
				// If this builder has no codes, it adopts other's immutable list and clears the
				// private-copy bit; otherwise it copies if needed and appends, keeping this
				// builder's codes first.
				if (!other.spatialCode_.isEmpty()) {
					if (spatialCode_.isEmpty()) {
						spatialCode_ = other.spatialCode_;
						bitField0_ = (bitField0_ & ~0x00008000);
					} else {
						ensureSpatialCodeIsMutable();
						spatialCode_.addAll(other.spatialCode_);
					}
					onChanged();
				}
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			/**
			 * Not cached, since the builder can change between calls; only x, y and z are checked.
			 */
			public final boolean isInitialized() {
				if (!hasX()) {

					return false;
				}
				if (!hasY()) {

					return false;
				}
				if (!hasZ()) {

					return false;
				}
				return true;
			}

			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				LASPointP parsedMessage = null;
				try {
					// On a parse error the finally block merges the partial point before the
					// exception propagates.
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					parsedMessage = (LASPointP) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Builder bits 0x0001 to 0x4000 mark presence; 0x8000 marks spatialCode_ as a private
			 * mutable copy.
			 */
			private int bitField0_;

			private int x_;

			/**
			 * <pre>
			 * 点的位置坐标信息
			 * </pre>
			 * <p>
			 * <code>required int32 x = 1;</code>
			 */
			public boolean hasX() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			/**
			 * <pre>
			 * 点的位置坐标信息
			 * </pre>
			 * <p>
			 * <code>required int32 x = 1;</code>
			 */
			public int getX() {
				return x_;
			}

			/**
			 * <pre>
			 * 点的位置坐标信息
			 * </pre>
			 * <p>
			 * <code>required int32 x = 1;</code>
			 */
			public Builder setX(int value) {
				// Sets the presence bit, stores any int including negatives, and notifies a parent
				// builder through onChanged.
				bitField0_ |= 0x00000001;
				x_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 * 点的位置坐标信息
			 * </pre>
			 * <p>
			 * <code>required int32 x = 1;</code>
			 */
			public Builder clearX() {
				// Clearing a required coordinate makes build() fail until it is set again.
				bitField0_ = (bitField0_ & ~0x00000001);
				x_ = 0;
				onChanged();
				return this;
			}

			private int y_;

			/**
			 * <code>required int32 y = 2;</code>
			 */
			public boolean hasY() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}

			/**
			 * <code>required int32 y = 2;</code>
			 */
			public int getY() {
				return y_;
			}

			/**
			 * <code>required int32 y = 2;</code>
			 */
			public Builder setY(int value) {
				bitField0_ |= 0x00000002;
				y_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>required int32 y = 2;</code>
			 */
			public Builder clearY() {
				bitField0_ = (bitField0_ & ~0x00000002);
				y_ = 0;
				onChanged();
				return this;
			}

			private int z_;

			/**
			 * <code>required int32 z = 3;</code>
			 */
			public boolean hasZ() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}

			/**
			 * <code>required int32 z = 3;</code>
			 */
			public int getZ() {
				return z_;
			}

			/**
			 * <code>required int32 z = 3;</code>
			 */
			public Builder setZ(int value) {
				bitField0_ |= 0x00000004;
				z_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>required int32 z = 3;</code>
			 */
			public Builder clearZ() {
				bitField0_ = (bitField0_ & ~0x00000004);
				z_ = 0;
				onChanged();
				return this;
			}

			private int intensity_;

			/**
			 * <pre>
			 * 点的辐射强度信息
			 * </pre>
			 * <p>
			 * <code>optional uint32 intensity = 4;</code>
			 */
			public boolean hasIntensity() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}

			/**
			 * <pre>
			 * 点的辐射强度信息
			 * </pre>
			 * <p>
			 * <code>optional uint32 intensity = 4;</code>
			 */
			public int getIntensity() {
				return intensity_;
			}

			/**
			 * <pre>
			 * 点的辐射强度信息
			 * </pre>
			 * <p>
			 * <code>optional uint32 intensity = 4;</code>
			 */
			public Builder setIntensity(int value) {
				bitField0_ |= 0x00000008;
				// No range check. A negative value is written as a large unsigned number; for
				// example, setIntensity(-1) goes on the wire as 4294967295.
				intensity_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 * 点的辐射强度信息
			 * </pre>
			 * <p>
			 * <code>optional uint32 intensity = 4;</code>
			 */
			public Builder clearIntensity() {
				bitField0_ = (bitField0_ & ~0x00000008);
				intensity_ = 0;
				onChanged();
				return this;
			}

			private int returnNumber_;

			/**
			 * <pre>
			 * 一次回波、二次回波、三次回波等
			 * </pre>
			 * <p>
			 * <code>optional uint32 returnNumber = 5;</code>
			 */
			public boolean hasReturnNumber() {
				return ((bitField0_ & 0x00000010) == 0x00000010);
			}

			/**
			 * <pre>
			 * 一次回波、二次回波、三次回波等
			 * </pre>
			 * <p>
			 * <code>optional uint32 returnNumber = 5;</code>
			 */
			public int getReturnNumber() {
				return returnNumber_;
			}

			/**
			 * <pre>
			 * 一次回波、二次回波、三次回波等
			 * </pre>
			 * <p>
			 * <code>optional uint32 returnNumber = 5;</code>
			 */
			public Builder setReturnNumber(int value) {
				bitField0_ |= 0x00000010;
				// Stored as given; nothing here compares returnNumber with numberOfReturns.
				returnNumber_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 * 一次回波、二次回波、三次回波等
			 * </pre>
			 * <p>
			 * <code>optional uint32 returnNumber = 5;</code>
			 */
			public Builder clearReturnNumber() {
				bitField0_ = (bitField0_ & ~0x00000010);
				returnNumber_ = 0;
				onChanged();
				return this;
			}

			private int numberOfReturns_;

			/**
			 * <code>optional uint32 numberOfReturns = 6;</code>
			 */
			public boolean hasNumberOfReturns() {
				return ((bitField0_ & 0x00000020) == 0x00000020);
			}

			/**
			 * <code>optional uint32 numberOfReturns = 6;</code>
			 */
			public int getNumberOfReturns() {
				return numberOfReturns_;
			}

			/**
			 * <code>optional uint32 numberOfReturns = 6;</code>
			 */
			public Builder setNumberOfReturns(int value) {
				bitField0_ |= 0x00000020;
				numberOfReturns_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional uint32 numberOfReturns = 6;</code>
			 */
			public Builder clearNumberOfReturns() {
				bitField0_ = (bitField0_ & ~0x00000020);
				numberOfReturns_ = 0;
				onChanged();
				return this;
			}

			private boolean scanDirectionFlag_;

			/**
			 * <pre>
			 * 仪器的扫描镜的扫描方向
			 * </pre>
			 * <p>
			 * <code>optional bool scanDirectionFlag = 7;</code>
			 */
			public boolean hasScanDirectionFlag() {
				return ((bitField0_ & 0x00000040) == 0x00000040);
			}

			/**
			 * <pre>
			 * 仪器的扫描镜的扫描方向
			 * </pre>
			 * <p>
			 * <code>optional bool scanDirectionFlag = 7;</code>
			 */
			public boolean getScanDirectionFlag() {
				return scanDirectionFlag_;
			}

			/**
			 * <pre>
			 * 仪器的扫描镜的扫描方向
			 * </pre>
			 * <p>
			 * <code>optional bool scanDirectionFlag = 7;</code>
			 */
			public Builder setScanDirectionFlag(boolean value) {
				bitField0_ |= 0x00000040;
				scanDirectionFlag_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 * 仪器的扫描镜的扫描方向
			 * </pre>
			 * <p>
			 * <code>optional bool scanDirectionFlag = 7;</code>
			 */
			public Builder clearScanDirectionFlag() {
				bitField0_ = (bitField0_ & ~0x00000040);
				scanDirectionFlag_ = false;
				onChanged();
				return this;
			}

			private boolean edgeOfFlightLine_;

			/**
			 * <pre>
			 * 航迹边缘点
			 * </pre>
			 * <p>
			 * <code>optional bool edgeOfFlightLine = 8;</code>
			 */
			public boolean hasEdgeOfFlightLine() {
				return ((bitField0_ & 0x00000080) == 0x00000080);
			}

			/**
			 * <pre>
			 * 航迹边缘点
			 * </pre>
			 * <p>
			 * <code>optional bool edgeOfFlightLine = 8;</code>
			 */
			public boolean getEdgeOfFlightLine() {
				return edgeOfFlightLine_;
			}

			/**
			 * <pre>
			 * 航迹边缘点
			 * </pre>
			 * <p>
			 * <code>optional bool edgeOfFlightLine = 8;</code>
			 */
			public Builder setEdgeOfFlightLine(boolean value) {
				bitField0_ |= 0x00000080;
				edgeOfFlightLine_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 * 航迹边缘点
			 * </pre>
			 * <p>
			 * <code>optional bool edgeOfFlightLine = 8;</code>
			 */
			public Builder clearEdgeOfFlightLine() {
				bitField0_ = (bitField0_ & ~0x00000080);
				edgeOfFlightLine_ = false;
				onChanged();
				return this;
			}

			private PointClassP classification_ = PointClassP.NEVER_CLASSIFIED;

			/**
			 * <pre>
			 * 地物分类 转义列表在PointClass枚举中
			 * </pre>
			 * <p>
			 * <code>optional .LASPointP.PointClassP classification = 9;</code>
			 */
			public boolean hasClassification() {
				return ((bitField0_ & 0x00000100) == 0x00000100);
			}

			/**
			 * <pre>
			 * 地物分类 转义列表在PointClass枚举中
			 * </pre>
			 * <p>
			 * <code>optional .LASPointP.PointClassP classification = 9;</code>
			 */
			public PointClassP getClassification() {
				return classification_;
			}

			/**
			 * <pre>
			 * 地物分类 转义列表在PointClass枚举中
			 * </pre>
			 * <p>
			 * <code>optional .LASPointP.PointClassP classification = 9;</code>
			 */
			public Builder setClassification(PointClassP value) {
				if (value == null) {
					// Null is rejected; use clearClassification to unset the field.
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000100;
				classification_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 * 地物分类 转义列表在PointClass枚举中
			 * </pre>
			 * <p>
			 * <code>optional .LASPointP.PointClassP classification = 9;</code>
			 */
			public Builder clearClassification() {
				bitField0_ = (bitField0_ & ~0x00000100);
				// Clears the bit while restoring NEVER_CLASSIFIED, so getClassification reads the
				// same as when the field was never set, but hasClassification is false.
				classification_ = PointClassP.NEVER_CLASSIFIED;
				onChanged();
				return this;
			}

			private boolean synthetic_;

			/**
			 * <pre>
			 * 是否被人工编辑或者模拟生成的数据
			 * </pre>
			 * <p>
			 * <code>optional bool synthetic = 10;</code>
			 */
			public boolean hasSynthetic() {
				return ((bitField0_ & 0x00000200) == 0x00000200);
			}

			/**
			 * <pre>
			 * 是否被人工编辑或者模拟生成的数据
			 * </pre>
			 * <p>
			 * <code>optional bool synthetic = 10;</code>
			 */
			public boolean getSynthetic() {
				return synthetic_;
			}

			/**
			 * <pre>
			 * 是否被人工编辑或者模拟生成的数据
			 * </pre>
			 * <p>
			 * <code>optional bool synthetic = 10;</code>
			 */
			public Builder setSynthetic(boolean value) {
				bitField0_ |= 0x00000200;
				synthetic_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 * 是否被人工编辑或者模拟生成的数据
			 * </pre>
			 * <p>
			 * <code>optional bool synthetic = 10;</code>
			 */
			public Builder clearSynthetic() {
				bitField0_ = (bitField0_ & ~0x00000200);
				synthetic_ = false;
				onChanged();
				return this;
			}

			private boolean keyPoint_;

			/**
			 * <pre>
			 * 模型关键点
			 * </pre>
			 * <p>
			 * <code>optional bool keyPoint = 11;</code>
			 */
			public boolean hasKeyPoint() {
				return ((bitField0_ & 0x00000400) == 0x00000400);
			}

			/**
			 * <pre>
			 * 模型关键点
			 * </pre>
			 * <p>
			 * <code>optional bool keyPoint = 11;</code>
			 */
			public boolean getKeyPoint() {
				return keyPoint_;
			}

			/**
			 * <pre>
			 * 模型关键点
			 * </pre>
			 * <p>
			 * <code>optional bool keyPoint = 11;</code>
			 */
			public Builder setKeyPoint(boolean value) {
				bitField0_ |= 0x00000400;
				keyPoint_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 * 模型关键点
			 * </pre>
			 * <p>
			 * <code>optional bool keyPoint = 11;</code>
			 */
			public Builder clearKeyPoint() {
				bitField0_ = (bitField0_ & ~0x00000400);
				keyPoint_ = false;
				onChanged();
				return this;
			}

			private boolean withheld_;

			/**
			 * <pre>
			 * 扣留、被模拟推出的点
			 * </pre>
			 * <p>
			 * <code>optional bool withheld = 12;</code>
			 */
			public boolean hasWithheld() {
				return ((bitField0_ & 0x00000800) == 0x00000800);
			}

			/**
			 * <pre>
			 * 扣留、被模拟推出的点
			 * </pre>
			 * <p>
			 * <code>optional bool withheld = 12;</code>
			 */
			public boolean getWithheld() {
				return withheld_;
			}

			/**
			 * <pre>
			 * 扣留、被模拟推出的点
			 * </pre>
			 * <p>
			 * <code>optional bool withheld = 12;</code>
			 */
			public Builder setWithheld(boolean value) {
				bitField0_ |= 0x00000800;
				withheld_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 * 扣留、被模拟推出的点
			 * </pre>
			 * <p>
			 * <code>optional bool withheld = 12;</code>
			 */
			public Builder clearWithheld() {
				bitField0_ = (bitField0_ & ~0x00000800);
				withheld_ = false;
				onChanged();
				return this;
			}

			private int scanAngleRank_;

			/**
			 * <pre>
			 * 扫描角度-90°到+90°四舍五入为-90到+90
			 * </pre>
			 * <p>
			 * <code>optional int32 scanAngleRank = 13;</code>
			 */
			public boolean hasScanAngleRank() {
				return ((bitField0_ & 0x00001000) == 0x00001000);
			}

			/**
			 * <pre>
			 * 扫描角度-90°到+90°四舍五入为-90到+90
			 * </pre>
			 * <p>
			 * <code>optional int32 scanAngleRank = 13;</code>
			 */
			public int getScanAngleRank() {
				return scanAngleRank_;
			}

			/**
			 * <pre>
			 * 扫描角度-90°到+90°四舍五入为-90到+90
			 * </pre>
			 * <p>
			 * <code>optional int32 scanAngleRank = 13;</code>
			 */
			public Builder setScanAngleRank(int value) {
				bitField0_ |= 0x00001000;
				// Accepts any int; no range is enforced here.
				scanAngleRank_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 * 扫描角度-90°到+90°四舍五入为-90到+90
			 * </pre>
			 * <p>
			 * <code>optional int32 scanAngleRank = 13;</code>
			 */
			public Builder clearScanAngleRank() {
				bitField0_ = (bitField0_ & ~0x00001000);
				scanAngleRank_ = 0;
				onChanged();
				return this;
			}

			private int pointSourceID_;

			/**
			 * <pre>
			 * 采样编号ID
			 * </pre>
			 * <p>
			 * <code>optional uint32 pointSourceID = 14;</code>
			 */
			public boolean hasPointSourceID() {
				return ((bitField0_ & 0x00002000) == 0x00002000);
			}

			/**
			 * <pre>
			 * 采样编号ID
			 * </pre>
			 * <p>
			 * <code>optional uint32 pointSourceID = 14;</code>
			 */
			public int getPointSourceID() {
				return pointSourceID_;
			}

			/**
			 * <pre>
			 * 采样编号ID
			 * </pre>
			 * <p>
			 * <code>optional uint32 pointSourceID = 14;</code>
			 */
			public Builder setPointSourceID(int value) {
				bitField0_ |= 0x00002000;
				pointSourceID_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 * 采样编号ID
			 * </pre>
			 * <p>
			 * <code>optional uint32 pointSourceID = 14;</code>
			 */
			public Builder clearPointSourceID() {
				bitField0_ = (bitField0_ & ~0x00002000);
				pointSourceID_ = 0;
				onChanged();
				return this;
			}

			private int gpsTimestamp_;

			/**
			 * <pre>
			 * GPS时间标记
			 * </pre>
			 * <p>
			 * <code>optional int32 gpsTimestamp = 15;</code>
			 */
			public boolean hasGpsTimestamp() {
				return ((bitField0_ & 0x00004000) == 0x00004000);
			}

			/**
			 * <pre>
			 * GPS时间标记
			 * </pre>
			 * <p>
			 * <code>optional int32 gpsTimestamp = 15;</code>
			 */
			public int getGpsTimestamp() {
				return gpsTimestamp_;
			}

			/**
			 * <pre>
			 * GPS时间标记
			 * </pre>
			 * <p>
			 * <code>optional int32 gpsTimestamp = 15;</code>
			 */
			public Builder setGpsTimestamp(int value) {
				bitField0_ |= 0x00004000;
				gpsTimestamp_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 * GPS时间标记
			 * </pre>
			 * <p>
			 * <code>optional int32 gpsTimestamp = 15;</code>
			 */
			public Builder clearGpsTimestamp() {
				bitField0_ = (bitField0_ & ~0x00004000);
				gpsTimestamp_ = 0;
				onChanged();
				return this;
			}

			/**
			 * Starts as the shared immutable empty list, so a point without codes allocates none.
			 */
			private java.util.List<com.google.protobuf.ByteString> spatialCode_ = java.util.Collections.emptyList();

			private void ensureSpatialCodeIsMutable() {
				// Copy-on-write: the first change after the list was shared or frozen copies it
				// and sets bit 0x8000.
				if (!((bitField0_ & 0x00008000) == 0x00008000)) {
					spatialCode_ = new java.util.ArrayList<com.google.protobuf.ByteString>(spatialCode_);
					bitField0_ |= 0x00008000;
				}
			}

			/**
			 * <pre>
			 * 根据点的空间位置计算的空间索引
			 * </pre>
			 * <p>
			 * <code>repeated bytes spatialCode = 16;</code>
			 */
			public java.util.List<com.google.protobuf.ByteString>
			getSpatialCodeList() {
				// Wraps the current list object; an earlier wrapper no longer follows the builder
				// once a later change swaps in a copy.
				return java.util.Collections.unmodifiableList(spatialCode_);
			}

			/**
			 * <pre>
			 * 根据点的空间位置计算的空间索引
			 * </pre>
			 * <p>
			 * <code>repeated bytes spatialCode = 16;</code>
			 */
			public int getSpatialCodeCount() {
				return spatialCode_.size();
			}

			/**
			 * <pre>
			 * 根据点的空间位置计算的空间索引
			 * </pre>
			 * <p>
			 * <code>repeated bytes spatialCode = 16;</code>
			 */
			public com.google.protobuf.ByteString getSpatialCode(int index) {
				return spatialCode_.get(index);
			}

			/**
			 * <pre>
			 * 根据点的空间位置计算的空间索引
			 * </pre>
			 * <p>
			 * <code>repeated bytes spatialCode = 16;</code>
			 */
			public Builder setSpatialCode(
					int index, com.google.protobuf.ByteString value) {
				// A null code throws before the list is copied; an out-of-range index throws from
				// List.set afterwards.
				if (value == null) {
					throw new NullPointerException();
				}
				ensureSpatialCodeIsMutable();
				spatialCode_.set(index, value);
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 * 根据点的空间位置计算的空间索引
			 * </pre>
			 * <p>
			 * <code>repeated bytes spatialCode = 16;</code>
			 */
			public Builder addSpatialCode(com.google.protobuf.ByteString value) {
				// Null is rejected before the list is copied; the code is appended at the end.
				if (value == null) {
					throw new NullPointerException();
				}
				ensureSpatialCodeIsMutable();
				spatialCode_.add(value);
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 * 根据点的空间位置计算的空间索引
			 * </pre>
			 * <p>
			 * <code>repeated bytes spatialCode = 16;</code>
			 */
			public Builder addAllSpatialCode(
					Iterable<? extends com.google.protobuf.ByteString> values) {
				ensureSpatialCodeIsMutable();
				// Appends every element of values in iteration order after ensuring a private
				// copy.
				com.google.protobuf.AbstractMessageLite.Builder.addAll(
						values, spatialCode_);
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 * 根据点的空间位置计算的空间索引
			 * </pre>
			 * <p>
			 * <code>repeated bytes spatialCode = 16;</code>
			 */
			public Builder clearSpatialCode() {
				// Goes back to the shared empty list instead of emptying one that a built point
				// may still share.
				spatialCode_ = java.util.Collections.emptyList();
				bitField0_ = (bitField0_ & ~0x00008000);
				onChanged();
				return this;
			}
		}

		static {
			// Creates the default point at class load, before getDefaultInstance can be reached.
			defaultInstance = new LASPointP(true);
			defaultInstance.initFields();
		}

		// @@protoc_insertion_point(class_scope:LASPointP)
	}

	/**
	 * Assigned exactly once in the static block below and read by each message's getDescriptor.
	 */
	private static final com.google.protobuf.Descriptors.Descriptor
			internal_static_LASPointListP_descriptor;
	/**
	 * Reflection table for LASPointListP, built in the static block and bound to the classes
	 * lazily by ensureFieldAccessorsInitialized.
	 */
	private static
	com.google.protobuf.GeneratedMessage.FieldAccessorTable
			internal_static_LASPointListP_fieldAccessorTable;
	private static final com.google.protobuf.Descriptors.Descriptor
			internal_static_LASPointBlockP_descriptor;
	private static
	com.google.protobuf.GeneratedMessage.FieldAccessorTable
			internal_static_LASPointBlockP_fieldAccessorTable;
	private static final com.google.protobuf.Descriptors.Descriptor
			internal_static_LASPointP_descriptor;
	private static
	com.google.protobuf.GeneratedMessage.FieldAccessorTable
			internal_static_LASPointP_fieldAccessorTable;

	/**
	 * Returns the file descriptor set by the assigner while the static block runs.
	 */
	public static com.google.protobuf.Descriptors.FileDescriptor
	getDescriptor() {
		return descriptor;
	}

	/**
	 * Not assigned directly; the assigner callback stores the root descriptor here during
	 * internalBuildGeneratedFileFrom.
	 */
	private static com.google.protobuf.Descriptors.FileDescriptor
			descriptor;

	static {
		// Serialized schema held as several string literals, which the library joins and parses.
		// Tags, field order and names are read from it, so it must stay in step with the classes
		// above.
		String[] descriptorData = {
				"\n\017las-point.proto\"\312\001\n\rLASPointListP\022\017\n" +
						"\007xOffset\030\001 \002(\001\022\017\n\007yOffset\030\002 \002(\001\022\017\n\007zOffset\030" +
						"\003 \002(\001\022\016\n\006xScale\030\004 \002(\001\022\016\n\006yScale\030\005 \002(\001\022\016\n\006" +
						"zScale\030\006 \002(\001\022\017\n\007tOffset\030\007 \002(\001\022\016\n\006tScale\030" +
						"\010 \002(\001\022\031\n\005point\030\t \003(\0132\n.LASPointP\022\f\n\004pnts" +
						"\030\n \001(\014\022\f\n\004json\030\013 \001(\t\"\264\001\n\016LASPointBlockP\022" +
						"\035\n\tpointList\030\001 \003(\0132\n.LASPointP\022\023\n\013globa" +
						"lHCode\030\002 \001(\014\022\f\n\004xMin\030\003 \001(\021\022\f\n\004xMax\030\004 \001(\021" +
						"\022\f\n\004yMin\030\005 \001(\021\022\f\n\004yMax\030\006 \001(\021\022\f\n\004zMin\030\007 \001" +
						"(\021\022\f\n\004zMax\030\010 \001(\021\022\f\n\004tMin\030\t \001(\001\022\f\n\004tMax\030",
				"\n \001(\001\"\354\005\n\tLASPointP\022\t\n\001x\030\001 \002(\005\022\t\n\001y\030\002 \002(\005" +
						"\022\t\n\001z\030\003 \002(\005\022\021\n\tintensity\030\004 \001(\r\022\024\n\freturn" +
						"Number\030\005 \001(\r\022\027\n\017numberOfReturns\030\006 \001(\r\022\031" +
						"\n\021scanDirectionFlag\030\007 \001(\010\022\030\n\020edgeOfFligh" +
						"tLine\030\010 \001(\010\022.\n\016classification\030\t \001(\0162\026.LA" +
						"SPointP.PointClassP\022\021\n\tsynthetic\030\n \001(\010\022" +
						"\020\n\010keyPoint\030\013 \001(\010\022\020\n\010withheld\030\014 \001(\010\022\025\n\rsc" +
						"anAngleRank\030\r \001(\005\022\025\n\rpointSourceID\030\016 \001(\r" +
						"\022\024\n\014gpsTimestamp\030\017 \001(\005\022\023\n\013spatialCode\030\020 \003" +
						"(\014\"\206\003\n\013PointClassP\022\024\n\020NEVER_CLASSIFIED\020\000\022\020" +
						"\n\014UNCLASSIFIED\020\001\022\n\n\006GROUND\020\002\022\022\n\016LOW_VEGE",
				"TATION\020\003\022\025\n\021MEDIUM_VEGETATION\020\004\022\023\n\017HIGH_V" +
						"EGETATION\020\005\022\014\n\010BUILDING\020\006\022\t\n\005NOISE\020\007\022\023\n\017" +
						"MODEL_KEY_POINT\020\010\022\t\n\005WATER\020\t\022\010\n\004RAIL\020\n\022\020\n" +
						"\014ROAD_SURFACE\020\013\022\016\n\nWIRE_GUARD\020\014\022\022\n\016WIRE_C" +
						"ONDUCTOR\020\r\022\026\n\022TRANSMISSION_TOWER\020\016\022\034\n\030WI" +
						"RE_STRUCTURE_CONNECTOR\020\017\022\017\n\013BRIDGE_DECK\020" +
						"\020\022\016\n\nHIGH_NOISE\020\021\022\021\n\rOVERLAP_POINT\020\022\022\014\n\010R" +
						"ESERVED\020\023\022\022\n\016USER_DEFINABLE\020\024B2\n umg.cor" +
						"e.lidar.protobuf.laspointB\016LASPointProto" +
						"s"
		};
		com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
				new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
					// Receives the built root descriptor and stores it. Returning null tells the
					// library that no extension registry needs to be filled.
					public com.google.protobuf.ExtensionRegistry assignDescriptors(
							com.google.protobuf.Descriptors.FileDescriptor root) {
						descriptor = root;
						return null;
					}
				};
		// Builds the descriptor from the serialized data with an empty dependency array, then
		// calls the assigner.
		com.google.protobuf.Descriptors.FileDescriptor
				.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[]{
				}, assigner);
		// Message types are looked up by position, so positions 0, 1 and 2 must match the order of
		// LASPointListP, LASPointBlockP and LASPointP in the schema.
		internal_static_LASPointListP_descriptor =
				getDescriptor().getMessageTypes().get(0);
		// The 11 camel-case names follow field numbers 1 to 11; the library uses them to find the
		// has, get and set methods by reflection.
		internal_static_LASPointListP_fieldAccessorTable = new
				com.google.protobuf.GeneratedMessage.FieldAccessorTable(
				internal_static_LASPointListP_descriptor,
				new String[]{"XOffset", "YOffset", "ZOffset", "XScale", "YScale", "ZScale", "TOffset", "TScale", "Point", "Pnts", "Json",});
		internal_static_LASPointBlockP_descriptor =
				getDescriptor().getMessageTypes().get(1);
		// The 10 names follow field numbers 1 to 10 of the block message and must match its
		// accessor names, such as PointList for getPointListList.
		internal_static_LASPointBlockP_fieldAccessorTable = new
				com.google.protobuf.GeneratedMessage.FieldAccessorTable(
				internal_static_LASPointBlockP_descriptor,
				new String[]{"PointList", "GlobalHCode", "XMin", "XMax", "YMin", "YMax", "ZMin", "ZMax", "TMin", "TMax",});
		internal_static_LASPointP_descriptor =
				getDescriptor().getMessageTypes().get(2);
		// The 16 names follow field numbers 1 to 16 of the point message; SpatialCode maps to the
		// repeated-field accessors rather than has and get.
		internal_static_LASPointP_fieldAccessorTable = new
				com.google.protobuf.GeneratedMessage.FieldAccessorTable(
				internal_static_LASPointP_descriptor,
				new String[]{"X", "Y", "Z", "Intensity", "ReturnNumber", "NumberOfReturns", "ScanDirectionFlag", "EdgeOfFlightLine", "Classification", "Synthetic", "KeyPoint", "Withheld", "ScanAngleRank", "PointSourceID", "GpsTimestamp", "SpatialCode",});
	}

	// @@protoc_insertion_point(outer_class_scope)
}
