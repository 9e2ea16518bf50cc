package umg.core.lidar.protobuf.pulsewaves;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder for the four message types and the schema data they share; its private constructor
 * means it only serves as a namespace and never has instances.
 */
public final class PWProtos {
    private PWProtos() {
    }

    /**
     * The body is empty, so any registry passed in, including null, is left exactly as it was.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * Read-only view shared by PWListP and PWListP.Builder, so code that only reads fields can
     * take either one without building; each has method reports a presence bit, and each get
     * method returns 0.0 when the field is absent.
     */
    public interface PWListPOrBuilder
            extends MessageOrBuilder {

        boolean hasXOffset();

        double getXOffset();

        boolean hasYOffset();

        double getYOffset();

        boolean hasZOffset();

        double getZOffset();

        boolean hasXScale();

        double getXScale();

        boolean hasYScale();

        double getYScale();

        boolean hasZScale();

        double getZScale();

        boolean hasTOffset();

        double getTOffset();

        boolean hasTScale();

        double getTScale();

        /**
         * On the message this is the list stored at parse or build time; on the builder it is a
         * read-only view of whichever storage mode the builder is currently in.
         */
        List<PWProtos.PulseP> 
                getPulseList();

        PWProtos.PulseP getPulse(int index);

        int getPulseCount();

        List<? extends PWProtos.PulsePOrBuilder> 
                getPulseOrBuilderList();

        PWProtos.PulsePOrBuilder getPulseOrBuilder(
                int index);
    }

    /**
     * Immutable top-level message: fields 1 to 8 are doubles read and written as 8-byte fixed
     * values, and field 9 is a repeated nested PulseP. Instances come only from the stream
     * constructor, from Builder.buildPartial, or from the shared default instance.
     */
    public static final class PWListP extends
            GeneratedMessage
            implements PWListPOrBuilder {

        /**
         * Used by Builder.buildPartial, which assigns every field and the bit field directly after
         * this call; only the unknown fields are taken here.
         */
        private PWListP(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only by the static block to create the default instance; the boolean is ignored and
         * the field values are filled in afterwards by initFields.
         */
        private PWListP(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }
        /**
         * Shared empty instance; Builder.mergeFrom compares against it by identity to return
         * early, so merging the default instance costs nothing.
         */
        private static final PWListP defaultInstance;

        public static PWListP getDefaultInstance() {
            return defaultInstance;
        }

        public PWListP getDefaultInstanceForType() {
            return defaultInstance;
        }
        /**
         * Holds any tag the parser's switch does not recognise; writeTo emits them after the known
         * fields and getSerializedSize counts them, so they survive a parse-and-write round trip.
         */
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tags until readTag returns 0 at end of input, or until parseUnknownField returns
         * false on an end-group tag. Each tag is the field number shifted left by three, OR'd with
         * the wire type: 9 is (1 << 3) | 1, field 1 as a fixed 64-bit value, and 74 is (9 << 3) |
         * 2, field 9 as a length-delimited nested message.
         */
        private PWListP(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Sets every field to its default before the loop, so a field absent from the input
            // reads as 0.0 and pulse_ starts as the shared immutable empty list.
            initFields();
            // Local flag, separate from the presence bits: bit 0x100 records whether pulse_ has
            // already been replaced by a fresh ArrayList during this parse.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // The default branch appears first, but a Java switch matches by value, so the
                    // numbered cases below still take priority over it.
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
                        case 9: {
                            // Presence is recorded before the value is read; if field 1 occurs
                            // twice in the input, the second value overwrites the first.
                            bitField0_ |= 0x00000001;
                            xOffset_ = input.readDouble();
                            break;
                        }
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
                        case 65: {
                            bitField0_ |= 0x00000080;
                            tScale_ = input.readDouble();
                            break;
                        }
                        case 74: {
                            // The first pulse allocates a new ArrayList and later pulses append to
                            // it; with no field 9 in the input, pulse_ stays the shared empty list
                            // and no allocation happens.
                            if ((mutable_bitField0_ & 0x00000100)
                                    != 0x00000100) {
                                pulse_ = new ArrayList<PWProtos.PulseP>();
                                mutable_bitField0_ |= 0x00000100;
                            }
                            // readMessage limits reading to the nested length prefix and parses
                            // through PulseP's parsePartialFrom path, so a nested pulse lacking
                            // required fields is still accepted at this level.
                            pulse_.add(input.readMessage(
                                    PWProtos.PulseP.PARSER,
                                    extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches whatever has been read so far to the exception, so Builder.mergeFrom
                // can merge the partial message before it rethrows.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Converts any other I/O failure into InvalidProtocolBufferException, so callers
                // handle one exception type and still receive the partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so the message never exposes a mutable
                // list, even one carried by an exception.
                if ((mutable_bitField0_ & 0x00000100) == 0x00000100) {
                    pulse_ = Collections.unmodifiableList(pulse_);
                }
                // Built in the finally block, so unknown fields read before an error are also kept
                // on the partial message.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the descriptor set up in the outer class's static block; the outer class must be
         * fully initialised first, which happens once any nested class refers to it.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return PWProtos.internal_static_PWListP_descriptor;
        }

        /**
         * ensureFieldAccessorsInitialized resolves the reflective getters and setters on first use
         * and returns the same table on later calls; reflection-based operations in
         * GeneratedMessage depend on this table.
         */
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PWProtos.internal_static_PWListP_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PWProtos.PWListP.class,
                            PWProtos.PWListP.Builder.class);
        }

        @Override
        public Parser<PWListP> getParserForType() {
            return PARSER;
        }

        /**
         * Shared parser for all the parseFrom overloads. Its parsePartialFrom skips the
         * required-field check, while AbstractParser's parseFrom variants run isInitialized on the
         * result and throw if it fails.
         */
        public static Parser<PWListP> PARSER =
                new AbstractParser<PWListP>() {

                    @Override
                    public PWListP parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws
                            InvalidProtocolBufferException {
                        return new
                                PWListP(input, extensionRegistry);
                    }
                };
        /**
         * Presence bits for the eight doubles, 0x1 for xOffset through 0x80 for tScale; the
         * repeated pulse field has no bit in the message.
         */
        private int bitField0_;
        public static final int XOFFSET_FIELD_NUMBER = 1;
        private double xOffset_;

        @Override
        public boolean hasXOffset() {
            // Reports presence only: a field explicitly set to 0.0 returns true here, while an
            // absent field also reads as 0.0 from the getter.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public double getXOffset() {
            return xOffset_;
        }

        public static final int YOFFSET_FIELD_NUMBER = 2;
        private double yOffset_;

        @Override
        public boolean hasYOffset() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public double getYOffset() {
            return yOffset_;
        }

        public static final int ZOFFSET_FIELD_NUMBER = 3;
        private double zOffset_;

        @Override
        public boolean hasZOffset() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        @Override
        public double getZOffset() {
            return zOffset_;
        }

        public static final int XSCALE_FIELD_NUMBER = 4;
        private double xScale_;

        @Override
        public boolean hasXScale() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        @Override
        public double getXScale() {
            return xScale_;
        }

        public static final int YSCALE_FIELD_NUMBER = 5;
        private double yScale_;

        @Override
        public boolean hasYScale() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        @Override
        public double getYScale() {
            return yScale_;
        }

        public static final int ZSCALE_FIELD_NUMBER = 6;
        private double zScale_;

        @Override
        public boolean hasZScale() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        @Override
        public double getZScale() {
            return zScale_;
        }

        public static final int TOFFSET_FIELD_NUMBER = 7;
        private double tOffset_;

        @Override
        public boolean hasTOffset() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        @Override
        public double getTOffset() {
            return tOffset_;
        }

        public static final int TSCALE_FIELD_NUMBER = 8;
        private double tScale_;

        @Override
        public boolean hasTScale() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        @Override
        public double getTScale() {
            return tScale_;
        }

        public static final int PULSE_FIELD_NUMBER = 9;
        private List<PWProtos.PulseP> pulse_;

        /**
         * Returns the stored list without copying; in every path that builds a message, this is
         * the empty list, an unmodifiable wrap, another message's list, or a RepeatedFieldBuilder
         * result, so callers cannot change the message through it.
         */
        @Override
        public List<PWProtos.PulseP> getPulseList() {
            return pulse_;
        }

        /**
         * Returns the same list as getPulseList, typed as the OrBuilder view; the wildcard type
         * lets messages and builders share one interface signature.
         */
        @Override
        public
        List<? extends PWProtos.PulsePOrBuilder>
        getPulseOrBuilderList() {
            return pulse_;
        }

        @Override
        public int getPulseCount() {
            // A message with no pulses returns 0 here, because initFields or the parser leaves an
            // empty list and never null.
            return pulse_.size();
        }

        @Override
        public PWProtos.PulseP getPulse(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to getPulseCount() - 1; no
            // bounds check is added here.
            return pulse_.get(index);
        }

        @Override
        public PWProtos.PulsePOrBuilder getPulseOrBuilder(
                int index) {
            return pulse_.get(index);
        }

        /**
         * Restores schema defaults; the stream constructor and the static block call it, and the
         * builder path skips it because buildPartial overwrites every field.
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
            pulse_ = Collections.emptyList();
        }
        /**
         * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true. Caching
         * works because a built message's fields never change.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * True only when all eight doubles are present and every nested pulse passes its own
         * check; an empty pulse list passes. For example, a message with xOffset through tScale
         * set and no pulses returns true, and the same message without tScale returns false and
         * caches 0.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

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
            // Stops at the first invalid pulse, so a list of a thousand pulses whose second one is
            // incomplete is scanned only up to that entry.
            for (int i = 0; i < getPulseCount(); i++) {
                if (!getPulse(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Called for its side effect: it fills the size caches of this message and its nested
            // messages, which writeMessage reads when it writes each pulse's length prefix.
            getSerializedSize();
            // Fields are written in ascending field-number order, and absent ones are skipped
            // entirely rather than written as zero.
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
            // Each pulse is written as its own tag-9 record; there is no count field, so a reader
            // rebuilds the list by collecting repeated tags.
            for (int i = 0; i < pulse_.size(); i++) {
                output.writeMessage(9, pulse_.get(i));
            }
            // Unknown fields go last, after all known fields, whatever their original position in
            // the input.
            getUnknownFields().writeTo(output);
        }
        /**
         * -1 means not yet computed; a computed size is stored once and reused by later writeTo
         * calls.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            // Returns the cached value straight away after the first computation, which works
            // because the message cannot change.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Each present double costs one tag byte plus eight value bytes: computeDoubleSize(1,
            // x) is 9, so a message with all eight doubles and no pulses measures 72 bytes.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeDoubleSize(1, xOffset_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeDoubleSize(2, yOffset_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeDoubleSize(3, zOffset_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeDoubleSize(4, xScale_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeDoubleSize(5, yScale_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeDoubleSize(6, zScale_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeDoubleSize(7, tOffset_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeDoubleSize(8, tScale_);
            }
            // Each pulse adds a one-byte tag, a varint length and the pulse's own size: a 20-byte
            // pulse costs 1 + 1 + 20 = 22, and a 200-byte pulse needs a two-byte length varint,
            // costing 203.
            for (int i = 0; i < pulse_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(9, pulse_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }
        private static final long serialVersionUID = 0L;

        /**
         * Hands Java serialization to GeneratedMessage.writeReplace, which substitutes a proxy
         * carrying the protobuf bytes, so the serialised form does not depend on this class's
         * private fields.
         */
        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * All the parseFrom overloads delegate to PARSER and so check required fields; a caller
         * that wants to keep an incomplete message must use Builder.mergeFrom and buildPartial
         * instead.
         */
        public static PWProtos.PWListP parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PWProtos.PWListP parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PWProtos.PWListP parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PWProtos.PWListP parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PWProtos.PWListP parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static PWProtos.PWListP parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix, then that many bytes; following AbstractParser, it returns
         * null when the stream is already at its end before the prefix.
         */
        public static PWProtos.PWListP parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static PWProtos.PWListP parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Reads until the CodedInputStream reports end of input or a limit set by the caller, so a
         * caller sharing the stream must bound it first.
         */
        public static PWProtos.PWListP parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static PWProtos.PWListP parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Each call returns a separate builder with all presence bits clear and an empty pulse
         * list.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the fields present in the prototype; the prototype's pulse list is shared
         * rather than copied until the builder first changes it.
         */
        public static Builder newBuilder(PWProtos.PWListP prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The builder starts as a copy of this message, so editing it and calling build yields
            // a new message and leaves this one unchanged.
            return newBuilder(this);
        }

        /**
         * Used when this message type sits inside a parent builder: the parent reference lets
         * changes here reach the parent through onChanged.
         */
        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of PWListP. Bits 0x1 to 0x80 mark the doubles as present, and bit
         * 0x100 means pulse_ is an ArrayList this builder owns. Pulses are stored in one of two
         * modes: the plain list pulse_, or pulseBuilder_ once getPulseFieldBuilder has run, after
         * which pulse_ is null and every pulse method takes the builder branch.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<PWProtos.PWListP.Builder>
                implements PWProtos.PWListPOrBuilder {

            public static final Descriptors.Descriptor
            getDescriptor() {
                return PWProtos.internal_static_PWListP_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PWProtos.internal_static_PWListP_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PWProtos.PWListP.class,
                                PWProtos.PWListP.Builder.class);
            }

            /**
             * Builder created with a parent; the parent is notified through onChanged when this
             * builder's contents change.
             */
            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * When GeneratedMessage.alwaysUseFieldBuilders is true, switches to
             * RepeatedFieldBuilder mode at construction; otherwise the builder starts in
             * plain-list mode.
             */
            private void maybeForceBuilderInitialization() {
                if (PWProtos.PWListP
                        .alwaysUseFieldBuilders) {
                    getPulseFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * In RepeatedFieldBuilder mode the nested builder is cleared rather than dropped, so
             * the builder stays in that mode and keeps its parent link; in list mode the shared
             * empty list replaces the old list and the ownership bit is cleared.
             */
            @Override
            public Builder clear() {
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
                if (pulseBuilder_ == null) {
                    pulse_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000100);
                } else {
                    pulseBuilder_.clear();
                }
                return this;
            }

            /**
             * Goes through buildPartial, which freezes the list and clears bit 0x100, so both
             * builders then share one unmodifiable list and each copies it before its next change.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return PWProtos.internal_static_PWListP_descriptor;
            }

            @Override
            public PWProtos.PWListP getDefaultInstanceForType() {
                return PWProtos.PWListP.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException when any of the eight doubles is absent or any
             * pulse is incomplete; buildPartial returns the same message without this check.
             */
            @Override
            public PWProtos.PWListP build() {
                PWProtos.PWListP result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Creates the message, copies each double, and sets its presence bit only when this
             * builder has it. The pulse ownership bit 0x100 is never carried into the message.
             */
            @Override
            public PWProtos.PWListP buildPartial() {
                PWProtos.PWListP result = new
                        PWProtos.PWListP(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // The value is copied even when its bit is clear; in that case it is 0.0, because
                // a field's bit is only ever removed by the clear methods, and they also reset the
                // value.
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
                // In list mode, a list this builder owns is wrapped as unmodifiable and ownership
                // is given up, so the built message cannot be changed by later edits: the next add
                // copies the list first.
                if (pulseBuilder_ == null) {
                    if (((bitField0_ & 0x00000100) == 0x00000100)) {
                        pulse_ = Collections.unmodifiableList(pulse_);
                        bitField0_ = (bitField0_ & ~0x00000100);
                    }
                    result.pulse_ = pulse_;
                } else {
                    // In RepeatedFieldBuilder mode the nested builder produces the list, building
                    // any child builders it holds.
                    result.pulse_ = pulseBuilder_.build();
                }
                // Presence bits are assigned last, after all values, from the local copy built
                // above.
                result.bitField0_ = to_bitField0_;
                // Tells the base builder that its contents have been built, which resets its
                // change-tracking state.
                onBuilt();
                return result;
            }

            /**
             * Takes the typed path for a PWListP; any other Message goes to the base class's
             * reflective, descriptor-driven merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof PWProtos.PWListP) {
                    return mergeFrom((PWProtos.PWListP) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Overwrites each double that is present in other, leaves the doubles absent in other
             * alone, appends other's pulses after the existing ones, and merges unknown fields.
             * Merging {xOffset=1} into {xOffset=5, yOffset=2} gives {xOffset=1, yOffset=2}.
             */
            public Builder mergeFrom(PWProtos.PWListP other) {
                if (other == PWProtos.PWListP.getDefaultInstance())
                    return this;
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
                if (pulseBuilder_ == null) {
                    // When this builder has no pulses yet, it shares other's immutable list and
                    // clears the ownership bit instead of copying. Merging [a, b] into an empty
                    // builder shares the list; a later addPulse(c) then copies it to a new
                    // ArrayList [a, b, c] and leaves other's list untouched.
                    if (!other.pulse_.isEmpty()) {
                        if (pulse_.isEmpty()) {
                            pulse_ = other.pulse_;
                            bitField0_ = (bitField0_ & ~0x00000100);
                        } else {
                            // Otherwise the list is made private first, so addAll never writes
                            // into a list shared with another message or builder.
                            ensurePulseIsMutable();
                            pulse_.addAll(other.pulse_);
                        }
                        onChanged();
                    }
                } else {
                    // In RepeatedFieldBuilder mode with no current pulses, the old builder is
                    // disposed and the shared list is adopted as in list mode; a new
                    // RepeatedFieldBuilder is created only when alwaysUseFieldBuilders is set.
                    if (!other.pulse_.isEmpty()) {
                        if (pulseBuilder_.isEmpty()) {
                            pulseBuilder_.dispose();
                            pulseBuilder_ = null;
                            pulse_ = other.pulse_;
                            bitField0_ = (bitField0_ & ~0x00000100);
                            pulseBuilder_ =
                                    PWProtos.PWListP.alwaysUseFieldBuilders ? getPulseFieldBuilder() : null;
                        } else {
                            // Appends other's pulses after this builder's pulses, keeping their
                            // order.
                            pulseBuilder_.addAllMessages(other.pulse_);
                        }
                    }
                }
                // Unknown fields from other are combined with this builder's own, so none read by
                // either side is dropped.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Same rules as the message's check, but recomputed on each call because the builder
             * can change between calls.
             */
            @Override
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
                for (int i = 0; i < getPulseCount(); i++) {
                    if (!getPulse(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses a whole message from the stream and merges it into this builder. On a parse
             * error the partial message carried by the exception is merged in the finally block
             * before the exception continues, so the builder keeps every field read before the
             * failure.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Stays null if parsePartialFrom throws something other than
                // InvalidProtocolBufferException, so the finally block then merges nothing.
                PWProtos.PWListP parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PWProtos.PWListP) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder presence and ownership bits: 0x1 to 0x80 mark the doubles as present in the
             * same order as the message's bits, and 0x100 means pulse_ is a private ArrayList.
             */
            private int bitField0_;
            private double xOffset_;

            @Override
            public boolean hasXOffset() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            @Override
            public double getXOffset() {
                return xOffset_;
            }

            /**
             * Sets the presence bit together with the value, so even 0.0 counts as present and is
             * written out; onChanged notifies a parent builder, if any.
             */
            public Builder setXOffset(double value) {
                bitField0_ |= 0x00000001;
                xOffset_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears presence and resets the value to 0.0; because the field is required, build
             * fails until it is set again.
             */
            public Builder clearXOffset() {
                bitField0_ = (bitField0_ & ~0x00000001);
                xOffset_ = 0D;
                onChanged();
                return this;
            }

            private double yOffset_;

            @Override
            public boolean hasYOffset() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            @Override
            public double getYOffset() {
                return yOffset_;
            }

            public Builder setYOffset(double value) {
                bitField0_ |= 0x00000002;
                yOffset_ = value;
                onChanged();
                return this;
            }

            public Builder clearYOffset() {
                bitField0_ = (bitField0_ & ~0x00000002);
                yOffset_ = 0D;
                onChanged();
                return this;
            }

            private double zOffset_;

            @Override
            public boolean hasZOffset() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            @Override
            public double getZOffset() {
                return zOffset_;
            }

            public Builder setZOffset(double value) {
                bitField0_ |= 0x00000004;
                zOffset_ = value;
                onChanged();
                return this;
            }

            public Builder clearZOffset() {
                bitField0_ = (bitField0_ & ~0x00000004);
                zOffset_ = 0D;
                onChanged();
                return this;
            }

            private double xScale_;

            @Override
            public boolean hasXScale() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            @Override
            public double getXScale() {
                return xScale_;
            }

            public Builder setXScale(double value) {
                bitField0_ |= 0x00000008;
                xScale_ = value;
                onChanged();
                return this;
            }

            public Builder clearXScale() {
                bitField0_ = (bitField0_ & ~0x00000008);
                xScale_ = 0D;
                onChanged();
                return this;
            }

            private double yScale_;

            @Override
            public boolean hasYScale() {
                return
                        ((bitField0_ & 0x00000010) == 0x00000010);
            }

            @Override
            public double getYScale() {
                return yScale_;
            }

            public Builder setYScale(double value) {
                bitField0_ |= 0x00000010;
                yScale_ = value;
                onChanged();
                return this;
            }

            public Builder clearYScale() {
                bitField0_ = (bitField0_ & ~0x00000010);
                yScale_ = 0D;
                onChanged();
                return this;
            }

            private double zScale_;

            @Override
            public boolean hasZScale() {
                return
                        ((bitField0_ & 0x00000020) == 0x00000020);
            }

            @Override
            public double getZScale() {
                return zScale_;
            }

            public Builder setZScale(double value) {
                bitField0_ |= 0x00000020;
                zScale_ = value;
                onChanged();
                return this;
            }

            public Builder clearZScale() {
                bitField0_ = (bitField0_ & ~0x00000020);
                zScale_ = 0D;
                onChanged();
                return this;
            }

            private double tOffset_;

            @Override
            public boolean hasTOffset() {
                return
                        ((bitField0_ & 0x00000040) == 0x00000040);
            }

            @Override
            public double getTOffset() {
                return tOffset_;
            }

            public Builder setTOffset(double value) {
                bitField0_ |= 0x00000040;
                tOffset_ = value;
                onChanged();
                return this;
            }

            public Builder clearTOffset() {
                bitField0_ = (bitField0_ & ~0x00000040);
                tOffset_ = 0D;
                onChanged();
                return this;
            }

            private double tScale_;

            @Override
            public boolean hasTScale() {
                return
                        ((bitField0_ & 0x00000080) == 0x00000080);
            }

            @Override
            public double getTScale() {
                return tScale_;
            }

            public Builder setTScale(double value) {
                bitField0_ |= 0x00000080;
                tScale_ = value;
                onChanged();
                return this;
            }

            public Builder clearTScale() {
                bitField0_ = (bitField0_ & ~0x00000080);
                tScale_ = 0D;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared immutable empty list; the first change goes through
             * ensurePulseIsMutable, which replaces it with an owned copy.
             */
            private List<PWProtos.PulseP> pulse_ =
                    Collections.emptyList();

            /**
             * Copy-on-write: copies the current list into a new ArrayList only when bit 0x100 is
             * clear. The list may belong to another message or builder at that point, so writing
             * to it directly could change that other owner's contents.
             */
            private void ensurePulseIsMutable() {
                if (!((bitField0_ & 0x00000100) == 0x00000100)) {
                    pulse_ =
                            new ArrayList<PWProtos.PulseP>(pulse_);
                    bitField0_ |= 0x00000100;
                }
            }
            /**
             * Null while the builder is in plain-list mode; once set, it is never set back to
             * null, except briefly inside mergeFrom, and pulse_ then stays null.
             */
            private RepeatedFieldBuilder<
                    PWProtos.PulseP, PWProtos.PulseP.Builder,
                    PWProtos.PulsePOrBuilder>
                    pulseBuilder_;

            /**
             * In list mode, returns an unmodifiable view over the current list object; in builder
             * mode, returns RepeatedFieldBuilder's message list.
             */
            @Override
            public List<PWProtos.PulseP> getPulseList() {
                if (pulseBuilder_ == null) {
                    return Collections.unmodifiableList(pulse_);
                } else {
                    return pulseBuilder_.getMessageList();
                }
            }

            @Override
            public int getPulseCount() {
                if (pulseBuilder_ == null) {
                    return pulse_.size();
                } else {
                    return pulseBuilder_.getCount();
                }
            }

            @Override
            public PWProtos.PulseP getPulse(int index) {
                if (pulseBuilder_ == null) {
                    return pulse_.get(index);
                } else {
                    return pulseBuilder_.getMessage(index);
                }
            }

            /**
             * In list mode, a null value is rejected before the list is copied, so a failing call
             * leaves the builder's storage as it was; an index outside the current size throws
             * from ArrayList.set after the copy.
             */
            public Builder setPulse(
                    int index, PWProtos.PulseP value) {
                if (pulseBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePulseIsMutable();
                    pulse_.set(index, value);
                    onChanged();
                } else {
                    pulseBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * The child builder is built right away and its result stored, so later changes to
             * that child builder are not seen here; build throws if the child lacks required
             * fields.
             */
            public Builder setPulse(
                    int index,
                    PWProtos.PulseP.Builder builder) {
                if (pulseBuilder_ == null) {
                    ensurePulseIsMutable();
                    pulse_.set(index, builder.build());
                    onChanged();
                } else {
                    pulseBuilder_.setMessage(index, builder.build());
                }
                return this;
            }

            /**
             * Appends at the end, so calling it for pulses p1 then p2 gives [p1, p2]; a null value
             * throws NullPointerException before any copy in list mode.
             */
            public Builder addPulse(
                    PWProtos.PulseP value) {
                if (pulseBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePulseIsMutable();
                    pulse_.add(value);
                    onChanged();
                } else {
                    pulseBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Inserts at the index and shifts later entries right; the index can be anything from
             * 0 to the current count inclusive, as ArrayList.add allows.
             */
            public Builder addPulse(
                    int index, PWProtos.PulseP value) {
                if (pulseBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePulseIsMutable();
                    pulse_.add(index, value);
                    onChanged();
                } else {
                    pulseBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addPulse(
                    PWProtos.PulseP.Builder builder) {
                if (pulseBuilder_ == null) {
                    ensurePulseIsMutable();
                    pulse_.add(builder.build());
                    onChanged();
                } else {
                    pulseBuilder_.addMessage(builder.build());
                }
                return this;
            }

            public Builder addPulse(
                    int index,
                    PWProtos.PulseP.Builder builder) {
                if (pulseBuilder_ == null) {
                    ensurePulseIsMutable();
                    pulse_.add(index, builder.build());
                    onChanged();
                } else {
                    pulseBuilder_.addMessage(index, builder.build());
                }
                return this;
            }

            /**
             * Appends every element of values in iteration order through
             * AbstractMessageLite.Builder.addAll, after first making the list private.
             */
            public Builder addAllPulse(
                    Iterable<? extends PWProtos.PulseP> values) {
                if (pulseBuilder_ == null) {
                    ensurePulseIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, pulse_);
                    onChanged();
                } else {
                    pulseBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * In list mode, goes back to the shared empty list rather than emptying the owned
             * ArrayList, which leaves alone any list already handed to a built message.
             */
            public Builder clearPulse() {
                if (pulseBuilder_ == null) {
                    pulse_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000100);
                    onChanged();
                } else {
                    pulseBuilder_.clear();
                }
                return this;
            }

            /**
             * Removes and shifts later entries left; an index equal to or beyond the count throws
             * IndexOutOfBoundsException after the copy-on-write step.
             */
            public Builder removePulse(int index) {
                if (pulseBuilder_ == null) {
                    ensurePulseIsMutable();
                    pulse_.remove(index);
                    onChanged();
                } else {
                    pulseBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Switches this builder to RepeatedFieldBuilder mode for good, and returns a live
             * child builder whose later edits appear in the next build.
             */
            public PWProtos.PulseP.Builder getPulseBuilder(
                    int index) {
                return getPulseFieldBuilder().getBuilder(index);
            }

            /**
             * In builder mode this can return the child builder itself rather than a built
             * message, so the value reflects later edits to that child.
             */
            @Override
            public PWProtos.PulsePOrBuilder getPulseOrBuilder(
                    int index) {
                if (pulseBuilder_ == null) {
                    return pulse_.get(index);
                } else {
                    return pulseBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends PWProtos.PulsePOrBuilder>
            getPulseOrBuilderList() {
                if (pulseBuilder_ != null) {
                    return pulseBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(pulse_);
                }
            }

            /**
             * Appends a builder started from the empty PulseP; build fails until the caller sets
             * that pulse's required fields.
             */
            public PWProtos.PulseP.Builder addPulseBuilder() {
                return getPulseFieldBuilder().addBuilder(
                        PWProtos.PulseP.getDefaultInstance());
            }

            public PWProtos.PulseP.Builder addPulseBuilder(
                    int index) {
                return getPulseFieldBuilder().addBuilder(
                        index, PWProtos.PulseP.getDefaultInstance());
            }

            /**
             * Returns builders for every pulse, which converts any pulse stored as a built message
             * into an editable builder.
             */
            public List<PWProtos.PulseP.Builder>
            getPulseBuilderList() {
                return getPulseFieldBuilder().getBuilderList();
            }
            /**
             * Creates the RepeatedFieldBuilder from the current list, telling it whether this
             * builder owns that list (bit 0x100) so it knows whether it must copy before writing,
             * and passing the parent link and clean state. It then sets pulse_ to null, so no
             * list-mode branch can run again.
             */
            private RepeatedFieldBuilder<
                    PWProtos.PulseP, PWProtos.PulseP.Builder,
                    PWProtos.PulsePOrBuilder>
            getPulseFieldBuilder() {
                if (pulseBuilder_ == null) {
                    pulseBuilder_ = new RepeatedFieldBuilder<
                            PWProtos.PulseP, PWProtos.PulseP.Builder,
                            PWProtos.PulsePOrBuilder>(
                            pulse_,
                            ((bitField0_ & 0x00000100) == 0x00000100),
                            getParentForChildren(),
                            isClean());
                    pulse_ = null;
                }
                return pulseBuilder_;
            }
        }

        static {
            // Creates the shared default with every double at 0.0, no presence bits, an empty
            // pulse list and the empty unknown-field set.
            defaultInstance = new PWListP(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view shared by PulseP and its Builder; the int getters return the raw 32-bit
     * values, so unsigned fields above 2147483647 come back negative.
     */
    public interface PulsePOrBuilder
            extends MessageOrBuilder {

        boolean hasTimestamp();

        long getTimestamp();

        List<PWProtos.ChannelP>
        getChannelsList();

        PWProtos.ChannelP getChannels(int index);

        int getChannelsCount();

        List<? extends PWProtos.ChannelPOrBuilder>
        getChannelsOrBuilderList();

        PWProtos.ChannelPOrBuilder getChannelsOrBuilder(
                int index);

        boolean hasAnchorX();

        int getAnchorX();

        boolean hasAnchorY();

        int getAnchorY();

        boolean hasAnchorZ();

        int getAnchorZ();

        boolean hasTargetX();

        int getTargetX();

        boolean hasTargetY();

        int getTargetY();

        boolean hasTargetZ();

        int getTargetZ();

        boolean hasFirstReturningSample();

        int getFirstReturningSample();

        boolean hasLastReturningSample();

        int getLastReturningSample();

        boolean hasPulseDescriptorIndex();

        int getPulseDescriptorIndex();

        boolean hasEdgeOfScanLine();

        boolean getEdgeOfScanLine();

        boolean hasScanDirection();

        boolean getScanDirection();

        boolean hasMirroFacet();

        int getMirroFacet();

        boolean hasIntensity();

        int getIntensity();

        boolean hasClassification();

        int getClassification();
    }

    /**
     * Immutable message with a uint64 timestamp as field 1, repeated ChannelP as field 2, int32
     * anchor and target coordinates as fields 3 to 8, and unsigned counts, indices and two
     * booleans as fields 9 to 16.
     */
    public static final class PulseP extends
            GeneratedMessage
            implements PulsePOrBuilder {

        private PulseP(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private PulseP(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }
        private static final PulseP defaultInstance;

        public static PulseP getDefaultInstance() {
            return defaultInstance;
        }

        public PulseP getDefaultInstanceForType() {
            return defaultInstance;
        }
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Tags are the field number shifted left by three, OR'd with the wire type: 8 is field 1
         * as a varint, 18 is field 2 length-delimited, 24 to 120 in steps of 8 are fields 3 to 15
         * as varints, and 128 is field 16, whose tag needs two bytes on the wire.
         */
        private PulseP(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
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
                            // A uint64 is held in a Java long, so values above 9223372036854775807
                            // read back as negative numbers with the same bits.
                            timestamp_ = input.readUInt64();
                            break;
                        }
                        case 18: {
                            // Local bit 0x2 tracks whether channels_ has been given a fresh
                            // ArrayList; it is unrelated to bit 0x2 in bitField0_, which marks
                            // anchorX as present.
                            if ((mutable_bitField0_ & 0x00000002)
                                    != 0x00000002) {
                                channels_ = new ArrayList<PWProtos.ChannelP>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            channels_.add(input.readMessage(
                                    PWProtos.ChannelP.PARSER,
                                    extensionRegistry));
                            break;
                        }
                        case 24: {
                            bitField0_ |= 0x00000002;
                            // int32 is read as a varint; a negative value takes ten bytes on the
                            // wire, because it is sign-extended to 64 bits.
                            anchorX_ = input.readInt32();
                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000004;
                            anchorY_ = input.readInt32();
                            break;
                        }
                        case 40: {
                            bitField0_ |= 0x00000008;
                            anchorZ_ = input.readInt32();
                            break;
                        }
                        case 48: {
                            bitField0_ |= 0x00000010;
                            targetX_ = input.readInt32();
                            break;
                        }
                        case 56: {
                            bitField0_ |= 0x00000020;
                            targetY_ = input.readInt32();
                            break;
                        }
                        case 64: {
                            bitField0_ |= 0x00000040;
                            targetZ_ = input.readInt32();
                            break;
                        }
                        case 72: {
                            bitField0_ |= 0x00000080;
                            // uint32 is stored in a Java int, so a value of 2147483648 or more
                            // reads back negative; the same holds for the other readUInt32 fields
                            // below.
                            firstReturningSample_ = input.readUInt32();
                            break;
                        }
                        case 80: {
                            bitField0_ |= 0x00000100;
                            lastReturningSample_ = input.readUInt32();
                            break;
                        }
                        case 88: {
                            bitField0_ |= 0x00000200;
                            pulseDescriptorIndex_ = input.readUInt32();
                            break;
                        }
                        case 96: {
                            bitField0_ |= 0x00000400;
                            // Any non-zero varint reads as true.
                            edgeOfScanLine_ = input.readBool();
                            break;
                        }
                        case 104: {
                            bitField0_ |= 0x00000800;
                            scanDirection_ = input.readBool();
                            break;
                        }
                        case 112: {
                            bitField0_ |= 0x00001000;
                            mirroFacet_ = input.readUInt32();
                            break;
                        }
                        case 120: {
                            bitField0_ |= 0x00002000;
                            intensity_ = input.readUInt32();
                            break;
                        }
                        case 128: {
                            bitField0_ |= 0x00004000;
                            classification_ = input.readUInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs even when parsing fails, so a partial message carried by an exception still
                // exposes only an unmodifiable channels list.
                if ((mutable_bitField0_ & 0x00000002) == 0x00000002) {
                    channels_ = Collections.unmodifiableList(channels_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return PWProtos.internal_static_PulseP_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PWProtos.internal_static_PulseP_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PWProtos.PulseP.class,
                            PWProtos.PulseP.Builder.class);
        }

        @Override
        public Parser<PulseP> getParserForType() {
            return PARSER;
        }

        public static Parser<PulseP> PARSER =
                new AbstractParser<PulseP>() {

                    @Override
                    public PulseP parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws
                            InvalidProtocolBufferException {
                        return new
                                PulseP(input, extensionRegistry);
                    }
                };
        /**
         * Message presence bits: 0x1 timestamp, 0x2 anchorX, and so on up to 0x4000
         * classification; channels has no bit. The builder's layout is shifted by one position,
         * and buildPartial converts between the two.
         */
        private int bitField0_;
        public static final int TIMESTAMP_FIELD_NUMBER = 1;
        private long timestamp_;

        @Override
        public boolean hasTimestamp() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public long getTimestamp() {
            return timestamp_;
        }

        public static final int CHANNELS_FIELD_NUMBER = 2;
        private List<PWProtos.ChannelP> channels_;

        /**
         * Returns the stored list without copying; every construction path leaves it unmodifiable
         * or empty, so the message's contents cannot change through it.
         */
        @Override
        public List<PWProtos.ChannelP> getChannelsList() {
            return channels_;
        }

        @Override
        public
        List<? extends PWProtos.ChannelPOrBuilder>
        getChannelsOrBuilderList() {
            return channels_;
        }

        @Override
        public int getChannelsCount() {
            return channels_.size();
        }

        @Override
        public PWProtos.ChannelP getChannels(int index) {
            return channels_.get(index);
        }

        @Override
        public PWProtos.ChannelPOrBuilder getChannelsOrBuilder(
                int index) {
            return channels_.get(index);
        }

        public static final int ANCHORX_FIELD_NUMBER = 3;
        private int anchorX_;

        @Override
        public boolean hasAnchorX() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public int getAnchorX() {
            return anchorX_;
        }

        public static final int ANCHORY_FIELD_NUMBER = 4;
        private int anchorY_;

        @Override
        public boolean hasAnchorY() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        @Override
        public int getAnchorY() {
            return anchorY_;
        }

        public static final int ANCHORZ_FIELD_NUMBER = 5;
        private int anchorZ_;

        @Override
        public boolean hasAnchorZ() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        @Override
        public int getAnchorZ() {
            return anchorZ_;
        }

        public static final int TARGETX_FIELD_NUMBER = 6;
        private int targetX_;

        @Override
        public boolean hasTargetX() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        @Override
        public int getTargetX() {
            return targetX_;
        }

        public static final int TARGETY_FIELD_NUMBER = 7;
        private int targetY_;

        @Override
        public boolean hasTargetY() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        @Override
        public int getTargetY() {
            return targetY_;
        }

        public static final int TARGETZ_FIELD_NUMBER = 8;
        private int targetZ_;

        @Override
        public boolean hasTargetZ() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        @Override
        public int getTargetZ() {
            return targetZ_;
        }

        public static final int FIRSTRETURNINGSAMPLE_FIELD_NUMBER = 9;
        private int firstReturningSample_;

        @Override
        public boolean hasFirstReturningSample() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        @Override
        public int getFirstReturningSample() {
            return firstReturningSample_;
        }

        public static final int LASTRETURNINGSAMPLE_FIELD_NUMBER = 10;
        private int lastReturningSample_;

        @Override
        public boolean hasLastReturningSample() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        @Override
        public int getLastReturningSample() {
            return lastReturningSample_;
        }

        public static final int PULSEDESCRIPTORINDEX_FIELD_NUMBER = 11;
        private int pulseDescriptorIndex_;

        @Override
        public boolean hasPulseDescriptorIndex() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        @Override
        public int getPulseDescriptorIndex() {
            return pulseDescriptorIndex_;
        }

        public static final int EDGEOFSCANLINE_FIELD_NUMBER = 12;
        private boolean edgeOfScanLine_;

        @Override
        public boolean hasEdgeOfScanLine() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        @Override
        public boolean getEdgeOfScanLine() {
            return edgeOfScanLine_;
        }

        public static final int SCANDIRECTION_FIELD_NUMBER = 13;
        private boolean scanDirection_;

        @Override
        public boolean hasScanDirection() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }

        @Override
        public boolean getScanDirection() {
            return scanDirection_;
        }

        public static final int MIRROFACET_FIELD_NUMBER = 14;
        private int mirroFacet_;

        @Override
        public boolean hasMirroFacet() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }

        @Override
        public int getMirroFacet() {
            return mirroFacet_;
        }

        public static final int INTENSITY_FIELD_NUMBER = 15;
        private int intensity_;

        @Override
        public boolean hasIntensity() {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }

        @Override
        public int getIntensity() {
            return intensity_;
        }

        public static final int CLASSIFICATION_FIELD_NUMBER = 16;
        private int classification_;

        @Override
        public boolean hasClassification() {
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }

        @Override
        public int getClassification() {
            return classification_;
        }

        /**
         * Defaults: zeros, false and an empty channels list; the stream constructor and the static
         * block rely on this to start from a known state.
         */
        private void initFields() {
            timestamp_ = 0L;
            channels_ = Collections.emptyList();
            anchorX_ = 0;
            anchorY_ = 0;
            anchorZ_ = 0;
            targetX_ = 0;
            targetY_ = 0;
            targetZ_ = 0;
            firstReturningSample_ = 0;
            lastReturningSample_ = 0;
            pulseDescriptorIndex_ = 0;
            edgeOfScanLine_ = false;
            scanDirection_ = false;
            mirroFacet_ = 0;
            intensity_ = 0;
            classification_ = 0;
        }
        /**
         * Cache for isInitialized, set once per message; -1 means not yet computed.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Requires the three anchor coordinates, the three target coordinates and the first and
         * last returning sample; timestamp, descriptor index, the two flags, facet, intensity and
         * classification may be absent. Every channel must also pass its own check.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasAnchorX()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasAnchorY()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasAnchorZ()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasTargetX()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasTargetY()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasTargetZ()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasFirstReturningSample()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasLastReturningSample()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // An incomplete channel makes the whole pulse incomplete, and through PWListP's check
            // the whole list as well.
            for (int i = 0; i < getChannelsCount(); i++) {
                if (!getChannels(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the size caches of this pulse and its channels before the channels' length
            // prefixes are written.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, timestamp_);
            }
            // Channels are written right after the timestamp, so the output stays in ascending
            // field-number order 1, 2, 3 and onward.
            for (int i = 0; i < channels_.size(); i++) {
                output.writeMessage(2, channels_.get(i));
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(3, anchorX_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(4, anchorY_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt32(5, anchorZ_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt32(6, targetX_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(7, targetY_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeInt32(8, targetZ_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeUInt32(9, firstReturningSample_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeUInt32(10, lastReturningSample_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeUInt32(11, pulseDescriptorIndex_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeBool(12, edgeOfScanLine_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeBool(13, scanDirection_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeUInt32(14, mirroFacet_);
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                output.writeUInt32(15, intensity_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                output.writeUInt32(16, classification_);
            }
            // Unknown fields follow field 16 in the output.
            getUnknownFields().writeTo(output);
        }
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // A uint64 costs one tag byte plus its varint length: a timestamp of 1000000 needs
            // three varint bytes, so 4 bytes in all.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeUInt64Size(1, timestamp_);
            }
            for (int i = 0; i < channels_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, channels_.get(i));
            }
            // Int32 size depends on sign: anchorX = 100 costs 1 + 1 = 2 bytes, while anchorX = -1
            // costs 1 + 10 = 11 bytes.
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt32Size(3, anchorX_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeInt32Size(4, anchorY_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeInt32Size(5, anchorZ_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeInt32Size(6, targetX_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeInt32Size(7, targetY_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeInt32Size(8, targetZ_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeUInt32Size(9, firstReturningSample_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                        .computeUInt32Size(10, lastReturningSample_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream
                        .computeUInt32Size(11, pulseDescriptorIndex_);
            }
            // A boolean costs a one-byte tag and a one-byte value whether it is true or false, as
            // long as its presence bit is set.
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream
                        .computeBoolSize(12, edgeOfScanLine_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += CodedOutputStream
                        .computeBoolSize(13, scanDirection_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += CodedOutputStream
                        .computeUInt32Size(14, mirroFacet_);
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                size += CodedOutputStream
                        .computeUInt32Size(15, intensity_);
            }
            // Field 16's tag is 128, which is two varint bytes, so classification = 5 costs 2 + 1
            // = 3 bytes.
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                size += CodedOutputStream
                        .computeUInt32Size(16, classification_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }
        private static final long serialVersionUID = 0L;

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * All parse overloads run the required-field check through PARSER and throw when an
         * anchor, target or returning-sample field is absent.
         */
        public static PWProtos.PulseP parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PWProtos.PulseP parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PWProtos.PulseP parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PWProtos.PulseP parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PWProtos.PulseP parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static PWProtos.PulseP parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static PWProtos.PulseP parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static PWProtos.PulseP parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static PWProtos.PulseP parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static PWProtos.PulseP parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(PWProtos.PulseP prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of PulseP. Builder bits are 0x1 timestamp, 0x2 for the channels list
         * being owned, 0x4 anchorX, and so on up to 0x8000 classification, so each scalar after
         * the timestamp sits one bit higher than in the message.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<PWProtos.PulseP.Builder>
                implements PWProtos.PulsePOrBuilder {

            public static final Descriptors.Descriptor
            getDescriptor() {
                return PWProtos.internal_static_PulseP_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PWProtos.internal_static_PulseP_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PWProtos.PulseP.class,
                                PWProtos.PulseP.Builder.class);
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * With alwaysUseFieldBuilders set, the builder starts in RepeatedFieldBuilder mode for
             * channels; otherwise it starts with the plain list.
             */
            private void maybeForceBuilderInitialization() {
                if (PWProtos.PulseP
                        .alwaysUseFieldBuilders) {
                    getChannelsFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Clears each value together with its builder-layout bit; the bit cleared for
             * classification is 0x8000, not the message's 0x4000.
             */
            @Override
            public Builder clear() {
                super.clear();
                timestamp_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                if (channelsBuilder_ == null) {
                    channels_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    channelsBuilder_.clear();
                }
                anchorX_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                anchorY_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                anchorZ_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                targetX_ = 0;
                bitField0_ = (bitField0_ & ~0x00000020);
                targetY_ = 0;
                bitField0_ = (bitField0_ & ~0x00000040);
                targetZ_ = 0;
                bitField0_ = (bitField0_ & ~0x00000080);
                firstReturningSample_ = 0;
                bitField0_ = (bitField0_ & ~0x00000100);
                lastReturningSample_ = 0;
                bitField0_ = (bitField0_ & ~0x00000200);
                pulseDescriptorIndex_ = 0;
                bitField0_ = (bitField0_ & ~0x00000400);
                edgeOfScanLine_ = false;
                bitField0_ = (bitField0_ & ~0x00000800);
                scanDirection_ = false;
                bitField0_ = (bitField0_ & ~0x00001000);
                mirroFacet_ = 0;
                bitField0_ = (bitField0_ & ~0x00002000);
                intensity_ = 0;
                bitField0_ = (bitField0_ & ~0x00004000);
                classification_ = 0;
                bitField0_ = (bitField0_ & ~0x00008000);
                return this;
            }

            /**
             * buildPartial freezes the channels list first, so the original and the clone share it
             * until one of them changes it.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return PWProtos.internal_static_PulseP_descriptor;
            }

            @Override
            public PWProtos.PulseP getDefaultInstanceForType() {
                return PWProtos.PulseP.getDefaultInstance();
            }

            @Override
            public PWProtos.PulseP build() {
                PWProtos.PulseP result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies values and shifts each scalar's bit down by one position for the message
             * layout: builder anchorX at 0x4 becomes message 0x2, lastReturningSample at 0x200
             * becomes 0x100, and classification at 0x8000 becomes 0x4000. The timestamp keeps bit
             * 0x1.
             */
            @Override
            public PWProtos.PulseP buildPartial() {
                PWProtos.PulseP result = new
                        PWProtos.PulseP(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.timestamp_ = timestamp_;
                // An owned channels list is wrapped as unmodifiable and ownership is dropped, so
                // later builder changes copy the list instead of reaching the built message.
                if (channelsBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        channels_ = Collections.unmodifiableList(channels_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.channels_ = channels_;
                } else {
                    result.channels_ = channelsBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.anchorX_ = anchorX_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.anchorY_ = anchorY_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.anchorZ_ = anchorZ_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.targetX_ = targetX_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.targetY_ = targetY_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.targetZ_ = targetZ_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.firstReturningSample_ = firstReturningSample_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.lastReturningSample_ = lastReturningSample_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.pulseDescriptorIndex_ = pulseDescriptorIndex_;
                if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.edgeOfScanLine_ = edgeOfScanLine_;
                if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                    to_bitField0_ |= 0x00000800;
                }
                result.scanDirection_ = scanDirection_;
                if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
                    to_bitField0_ |= 0x00001000;
                }
                result.mirroFacet_ = mirroFacet_;
                if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
                    to_bitField0_ |= 0x00002000;
                }
                result.intensity_ = intensity_;
                if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
                    to_bitField0_ |= 0x00004000;
                }
                result.classification_ = classification_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof PWProtos.PulseP) {
                    return mergeFrom((PWProtos.PulseP) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Present scalars in other overwrite this builder's values; channels are appended
             * after the existing ones, and an empty builder list takes other's list without
             * copying.
             */
            public Builder mergeFrom(PWProtos.PulseP other) {
                if (other == PWProtos.PulseP.getDefaultInstance())
                    return this;
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (channelsBuilder_ == null) {
                    if (!other.channels_.isEmpty()) {
                        // Sharing other's list while clearing bit 0x2 is what makes the next
                        // change copy it first, leaving the other message's list untouched.
                        if (channels_.isEmpty()) {
                            channels_ = other.channels_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureChannelsIsMutable();
                            channels_.addAll(other.channels_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.channels_.isEmpty()) {
                        // In builder mode with no current channels, the RepeatedFieldBuilder is
                        // replaced so it wraps other's list, instead of creating one child builder
                        // per channel.
                        if (channelsBuilder_.isEmpty()) {
                            channelsBuilder_.dispose();
                            channelsBuilder_ = null;
                            channels_ = other.channels_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            channelsBuilder_ =
                                    PWProtos.PulseP.alwaysUseFieldBuilders ? getChannelsFieldBuilder() : null;
                        } else {
                            channelsBuilder_.addAllMessages(other.channels_);
                        }
                    }
                }
                if (other.hasAnchorX()) {
                    setAnchorX(other.getAnchorX());
                }
                if (other.hasAnchorY()) {
                    setAnchorY(other.getAnchorY());
                }
                if (other.hasAnchorZ()) {
                    setAnchorZ(other.getAnchorZ());
                }
                if (other.hasTargetX()) {
                    setTargetX(other.getTargetX());
                }
                if (other.hasTargetY()) {
                    setTargetY(other.getTargetY());
                }
                if (other.hasTargetZ()) {
                    setTargetZ(other.getTargetZ());
                }
                if (other.hasFirstReturningSample()) {
                    setFirstReturningSample(other.getFirstReturningSample());
                }
                if (other.hasLastReturningSample()) {
                    setLastReturningSample(other.getLastReturningSample());
                }
                if (other.hasPulseDescriptorIndex()) {
                    setPulseDescriptorIndex(other.getPulseDescriptorIndex());
                }
                if (other.hasEdgeOfScanLine()) {
                    setEdgeOfScanLine(other.getEdgeOfScanLine());
                }
                if (other.hasScanDirection()) {
                    setScanDirection(other.getScanDirection());
                }
                if (other.hasMirroFacet()) {
                    setMirroFacet(other.getMirroFacet());
                }
                if (other.hasIntensity()) {
                    setIntensity(other.getIntensity());
                }
                if (other.hasClassification()) {
                    setClassification(other.getClassification());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Recomputed on every call because builder contents can change; same required set as
             * the message's check.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasAnchorX()) {
                    return false;
                }
                if (!hasAnchorY()) {
                    return false;
                }
                if (!hasAnchorZ()) {
                    return false;
                }
                if (!hasTargetX()) {
                    return false;
                }
                if (!hasTargetY()) {
                    return false;
                }
                if (!hasTargetZ()) {
                    return false;
                }
                if (!hasFirstReturningSample()) {
                    return false;
                }
                if (!hasLastReturningSample()) {
                    return false;
                }
                for (int i = 0; i < getChannelsCount(); i++) {
                    if (!getChannels(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * On a parse error, the fields read so far are merged before the exception is
             * rethrown, so the builder may hold a partial pulse.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PWProtos.PulseP parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PWProtos.PulseP) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Bit layout differs from the message: 0x2 here marks channels_ as owned, not anchorX
             * as present.
             */
            private int bitField0_;
            private long timestamp_;

            @Override
            public boolean hasTimestamp() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            @Override
            public long getTimestamp() {
                return timestamp_;
            }

            /**
             * Stores the 64-bit pattern as given; a negative long is written as a ten-byte uint64
             * varint.
             */
            public Builder setTimestamp(long value) {
                bitField0_ |= 0x00000001;
                timestamp_ = value;
                onChanged();
                return this;
            }

            public Builder clearTimestamp() {
                bitField0_ = (bitField0_ & ~0x00000001);
                timestamp_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared immutable empty list; it is copied before the first change.
             */
            private List<PWProtos.ChannelP> channels_ =
                    Collections.emptyList();

            /**
             * Copies before the first write whenever channels_ may be shared with a message or
             * another builder, which is what bit 0x2 being clear means.
             */
            private void ensureChannelsIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    channels_ =
                            new ArrayList<PWProtos.ChannelP>(channels_);
                    bitField0_ |= 0x00000002;
                }
            }
            private RepeatedFieldBuilder<
                    PWProtos.ChannelP, PWProtos.ChannelP.Builder,
                    PWProtos.ChannelPOrBuilder>
                    channelsBuilder_;

            @Override
            public List<PWProtos.ChannelP> getChannelsList() {
                if (channelsBuilder_ == null) {
                    return Collections.unmodifiableList(channels_);
                } else {
                    return channelsBuilder_.getMessageList();
                }
            }

            @Override
            public int getChannelsCount() {
                if (channelsBuilder_ == null) {
                    return channels_.size();
                } else {
                    return channelsBuilder_.getCount();
                }
            }

            @Override
            public PWProtos.ChannelP getChannels(int index) {
                if (channelsBuilder_ == null) {
                    return channels_.get(index);
                } else {
                    return channelsBuilder_.getMessage(index);
                }
            }

            /**
             * In list mode a null value is rejected before any copy; an index beyond the current
             * list size throws from ArrayList.set.
             */
            public Builder setChannels(
                    int index, PWProtos.ChannelP value) {
                if (channelsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureChannelsIsMutable();
                    channels_.set(index, value);
                    onChanged();
                } else {
                    channelsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setChannels(
                    int index,
                    PWProtos.ChannelP.Builder builder) {
                if (channelsBuilder_ == null) {
                    ensureChannelsIsMutable();
                    channels_.set(index, builder.build());
                    onChanged();
                } else {
                    channelsBuilder_.setMessage(index, builder.build());
                }
                return this;
            }

            public Builder addChannels(
                    PWProtos.ChannelP value) {
                if (channelsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureChannelsIsMutable();
                    channels_.add(value);
                    onChanged();
                } else {
                    channelsBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addChannels(
                    int index, PWProtos.ChannelP value) {
                if (channelsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureChannelsIsMutable();
                    channels_.add(index, value);
                    onChanged();
                } else {
                    channelsBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * The child builder is built at the moment of the call, so an incomplete child throws
             * here rather than at the pulse's build.
             */
            public Builder addChannels(
                    PWProtos.ChannelP.Builder builder) {
                if (channelsBuilder_ == null) {
                    ensureChannelsIsMutable();
                    channels_.add(builder.build());
                    onChanged();
                } else {
                    channelsBuilder_.addMessage(builder.build());
                }
                return this;
            }

            public Builder addChannels(
                    int index,
                    PWProtos.ChannelP.Builder builder) {
                if (channelsBuilder_ == null) {
                    ensureChannelsIsMutable();
                    channels_.add(index, builder.build());
                    onChanged();
                } else {
                    channelsBuilder_.addMessage(index, builder.build());
                }
                return this;
            }

            public Builder addAllChannels(
                    Iterable<? extends PWProtos.ChannelP> values) {
                if (channelsBuilder_ == null) {
                    ensureChannelsIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, channels_);
                    onChanged();
                } else {
                    channelsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * In list mode, switches to the shared empty list without emptying the owned list,
             * which may already be held by a built message.
             */
            public Builder clearChannels() {
                if (channelsBuilder_ == null) {
                    channels_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    channelsBuilder_.clear();
                }
                return this;
            }

            public Builder removeChannels(int index) {
                if (channelsBuilder_ == null) {
                    ensureChannelsIsMutable();
                    channels_.remove(index);
                    onChanged();
                } else {
                    channelsBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Switches channels storage to RepeatedFieldBuilder mode permanently and returns an
             * editable child builder.
             */
            public PWProtos.ChannelP.Builder getChannelsBuilder(
                    int index) {
                return getChannelsFieldBuilder().getBuilder(index);
            }

            @Override
            public PWProtos.ChannelPOrBuilder getChannelsOrBuilder(
                    int index) {
                if (channelsBuilder_ == null) {
                    return channels_.get(index);
                } else {
                    return channelsBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends PWProtos.ChannelPOrBuilder>
            getChannelsOrBuilderList() {
                if (channelsBuilder_ != null) {
                    return channelsBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(channels_);
                }
            }

            /**
             * Appends a builder for an empty channel; its channel and sampleUnit must be set
             * before the pulse builds.
             */
            public PWProtos.ChannelP.Builder addChannelsBuilder() {
                return getChannelsFieldBuilder().addBuilder(
                        PWProtos.ChannelP.getDefaultInstance());
            }

            public PWProtos.ChannelP.Builder addChannelsBuilder(
                    int index) {
                return getChannelsFieldBuilder().addBuilder(
                        index, PWProtos.ChannelP.getDefaultInstance());
            }

            public List<PWProtos.ChannelP.Builder>
            getChannelsBuilderList() {
                return getChannelsFieldBuilder().getBuilderList();
            }
            /**
             * Hands the current list, its ownership flag, the parent link and the clean state to a
             * new RepeatedFieldBuilder, then sets channels_ to null so list-mode code is never
             * reached again.
             */
            private RepeatedFieldBuilder<
                    PWProtos.ChannelP, PWProtos.ChannelP.Builder,
                    PWProtos.ChannelPOrBuilder>
            getChannelsFieldBuilder() {
                if (channelsBuilder_ == null) {
                    channelsBuilder_ = new RepeatedFieldBuilder<
                            PWProtos.ChannelP, PWProtos.ChannelP.Builder,
                            PWProtos.ChannelPOrBuilder>(
                            channels_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    channels_ = null;
                }
                return channelsBuilder_;
            }
            private int anchorX_;

            @Override
            public boolean hasAnchorX() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            @Override
            public int getAnchorX() {
                return anchorX_;
            }

            /**
             * Uses builder bit 0x4; buildPartial turns it into message bit 0x2 for hasAnchorX.
             */
            public Builder setAnchorX(int value) {
                bitField0_ |= 0x00000004;
                anchorX_ = value;
                onChanged();
                return this;
            }

            /**
             * Clearing a required coordinate makes build fail until it is set again.
             */
            public Builder clearAnchorX() {
                bitField0_ = (bitField0_ & ~0x00000004);
                anchorX_ = 0;
                onChanged();
                return this;
            }

            private int anchorY_;

            @Override
            public boolean hasAnchorY() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            @Override
            public int getAnchorY() {
                return anchorY_;
            }

            public Builder setAnchorY(int value) {
                bitField0_ |= 0x00000008;
                anchorY_ = value;
                onChanged();
                return this;
            }

            public Builder clearAnchorY() {
                bitField0_ = (bitField0_ & ~0x00000008);
                anchorY_ = 0;
                onChanged();
                return this;
            }

            private int anchorZ_;

            @Override
            public boolean hasAnchorZ() {
                return
                        ((bitField0_ & 0x00000010) == 0x00000010);
            }

            @Override
            public int getAnchorZ() {
                return anchorZ_;
            }

            public Builder setAnchorZ(int value) {
                bitField0_ |= 0x00000010;
                anchorZ_ = value;
                onChanged();
                return this;
            }

            public Builder clearAnchorZ() {
                bitField0_ = (bitField0_ & ~0x00000010);
                anchorZ_ = 0;
                onChanged();
                return this;
            }

            private int targetX_;

            @Override
            public boolean hasTargetX() {
                return
                        ((bitField0_ & 0x00000020) == 0x00000020);
            }

            @Override
            public int getTargetX() {
                return targetX_;
            }

            public Builder setTargetX(int value) {
                bitField0_ |= 0x00000020;
                targetX_ = value;
                onChanged();
                return this;
            }

            public Builder clearTargetX() {
                bitField0_ = (bitField0_ & ~0x00000020);
                targetX_ = 0;
                onChanged();
                return this;
            }

            private int targetY_;

            @Override
            public boolean hasTargetY() {
                return
                        ((bitField0_ & 0x00000040) == 0x00000040);
            }

            @Override
            public int getTargetY() {
                return targetY_;
            }

            public Builder setTargetY(int value) {
                bitField0_ |= 0x00000040;
                targetY_ = value;
                onChanged();
                return this;
            }

            public Builder clearTargetY() {
                bitField0_ = (bitField0_ & ~0x00000040);
                targetY_ = 0;
                onChanged();
                return this;
            }

            private int targetZ_;

            @Override
            public boolean hasTargetZ() {
                return
                        ((bitField0_ & 0x00000080) == 0x00000080);
            }

            @Override
            public int getTargetZ() {
                return targetZ_;
            }

            public Builder setTargetZ(int value) {
                bitField0_ |= 0x00000080;
                targetZ_ = value;
                onChanged();
                return this;
            }

            public Builder clearTargetZ() {
                bitField0_ = (bitField0_ & ~0x00000080);
                targetZ_ = 0;
                onChanged();
                return this;
            }

            private int firstReturningSample_;

            @Override
            public boolean hasFirstReturningSample() {
                return
                        ((bitField0_ & 0x00000100) == 0x00000100);
            }

            @Override
            public int getFirstReturningSample() {
                return firstReturningSample_;
            }

            /**
             * Stores the raw int; a caller passing a negative value gets a uint32 read back as
             * that same negative int, but on the wire it is written as a large unsigned number.
             */
            public Builder setFirstReturningSample(int value) {
                bitField0_ |= 0x00000100;
                firstReturningSample_ = value;
                onChanged();
                return this;
            }

            public Builder clearFirstReturningSample() {
                bitField0_ = (bitField0_ & ~0x00000100);
                firstReturningSample_ = 0;
                onChanged();
                return this;
            }

            private int lastReturningSample_;

            @Override
            public boolean hasLastReturningSample() {
                return
                        ((bitField0_ & 0x00000200) == 0x00000200);
            }

            @Override
            public int getLastReturningSample() {
                return lastReturningSample_;
            }

            public Builder setLastReturningSample(int value) {
                bitField0_ |= 0x00000200;
                lastReturningSample_ = value;
                onChanged();
                return this;
            }

            public Builder clearLastReturningSample() {
                bitField0_ = (bitField0_ & ~0x00000200);
                lastReturningSample_ = 0;
                onChanged();
                return this;
            }

            private int pulseDescriptorIndex_;

            @Override
            public boolean hasPulseDescriptorIndex() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }

            @Override
            public int getPulseDescriptorIndex() {
                return pulseDescriptorIndex_;
            }

            /**
             * Optional field: clearing it only drops it from the output, and build still succeeds.
             */
            public Builder setPulseDescriptorIndex(int value) {
                bitField0_ |= 0x00000400;
                pulseDescriptorIndex_ = value;
                onChanged();
                return this;
            }

            public Builder clearPulseDescriptorIndex() {
                bitField0_ = (bitField0_ & ~0x00000400);
                pulseDescriptorIndex_ = 0;
                onChanged();
                return this;
            }

            private boolean edgeOfScanLine_;

            @Override
            public boolean hasEdgeOfScanLine() {
                return ((bitField0_ & 0x00000800) == 0x00000800);
            }

            @Override
            public boolean getEdgeOfScanLine() {
                return edgeOfScanLine_;
            }

            /**
             * Presence is kept apart from the value, so an explicit false is still written,
             * costing two bytes, while a cleared flag writes nothing.
             */
            public Builder setEdgeOfScanLine(boolean value) {
                bitField0_ |= 0x00000800;
                edgeOfScanLine_ = value;
                onChanged();
                return this;
            }

            public Builder clearEdgeOfScanLine() {
                bitField0_ = (bitField0_ & ~0x00000800);
                edgeOfScanLine_ = false;
                onChanged();
                return this;
            }

            private boolean scanDirection_;

            @Override
            public boolean hasScanDirection() {
                return ((bitField0_ & 0x00001000) == 0x00001000);
            }

            @Override
            public boolean getScanDirection() {
                return scanDirection_;
            }

            public Builder setScanDirection(boolean value) {
                bitField0_ |= 0x00001000;
                scanDirection_ = value;
                onChanged();
                return this;
            }

            public Builder clearScanDirection() {
                bitField0_ = (bitField0_ & ~0x00001000);
                scanDirection_ = false;
                onChanged();
                return this;
            }

            private int mirroFacet_;

            @Override
            public boolean hasMirroFacet() {
                return ((bitField0_ & 0x00002000) == 0x00002000);
            }

            @Override
            public int getMirroFacet() {
                return mirroFacet_;
            }

            public Builder setMirroFacet(int value) {
                bitField0_ |= 0x00002000;
                mirroFacet_ = value;
                onChanged();
                return this;
            }

            public Builder clearMirroFacet() {
                bitField0_ = (bitField0_ & ~0x00002000);
                mirroFacet_ = 0;
                onChanged();
                return this;
            }

            private int intensity_;

            @Override
            public boolean hasIntensity() {
                return
                        ((bitField0_ & 0x00004000) == 0x00004000);
            }

            @Override
            public int getIntensity() {
                return intensity_;
            }

            public Builder setIntensity(int value) {
                bitField0_ |= 0x00004000;
                intensity_ = value;
                onChanged();
                return this;
            }

            public Builder clearIntensity() {
                bitField0_ = (bitField0_ & ~0x00004000);
                intensity_ = 0;
                onChanged();
                return this;
            }

            private int classification_;

            @Override
            public boolean hasClassification() {
                return
                        ((bitField0_ & 0x00008000) == 0x00008000);
            }

            @Override
            public int getClassification() {
                return classification_;
            }

            /**
             * Sets builder bit 0x8000, which buildPartial maps to message bit 0x4000; a value of 0
             * that has been set is still written with its two-byte tag.
             */
            public Builder setClassification(int value) {
                bitField0_ |= 0x00008000;
                classification_ = value;
                onChanged();
                return this;
            }

            public Builder clearClassification() {
                bitField0_ = (bitField0_ & ~0x00008000);
                classification_ = 0;
                onChanged();
                return this;
            }
        }

        static {
            // Default pulse: all values zero or false, no presence bits, an empty channels list.
            defaultInstance = new PulseP(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view shared by ChannelP and its Builder, covering the channel number, the float
     * sample unit and the list of wave segments.
     */
    public interface ChannelPOrBuilder
            extends MessageOrBuilder {

        boolean hasChannel();

        int getChannel();

        boolean hasSampleUnit();

        float getSampleUnit();

        List<PWProtos.WaveSegmentP>
        getWaveSegmentList();

        PWProtos.WaveSegmentP getWaveSegment(int index);

        int getWaveSegmentCount();

        List<? extends PWProtos.WaveSegmentPOrBuilder>
        getWaveSegmentOrBuilderList();

        PWProtos.WaveSegmentPOrBuilder getWaveSegmentOrBuilder(
                int index);
    }

    /**
     * Immutable message with a uint32 channel as field 1, a 32-bit float sample unit as field 2,
     * and repeated WaveSegmentP as field 3.
     */
    public static final class ChannelP extends
            GeneratedMessage
            implements ChannelPOrBuilder {

        private ChannelP(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private ChannelP(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }
        private static final ChannelP defaultInstance;

        public static ChannelP getDefaultInstance() {
            return defaultInstance;
        }

        public ChannelP getDefaultInstanceForType() {
            return defaultInstance;
        }
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Tag 8 is (1 << 3) | 0, the channel as a varint; 21 is (2 << 3) | 5, the float as a fixed
         * 32-bit value; 26 is (3 << 3) | 2, a nested segment with a length prefix.
         */
        private ChannelP(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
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
                            channel_ = input.readUInt32();
                            break;
                        }
                        case 21: {
                            bitField0_ |= 0x00000002;
                            // Reads four little-endian bytes as an IEEE float, so NaN and
                            // infinities arrive unchanged.
                            sampleUnit_ = input.readFloat();
                            break;
                        }
                        case 26: {
                            // The first segment allocates the list and later ones append; a
                            // channel with no segments keeps the shared empty list.
                            if ((mutable_bitField0_ & 0x00000004)
                                    != 0x00000004) {
                                waveSegment_ =
                                        new ArrayList<PWProtos.WaveSegmentP>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            waveSegment_.add(input.readMessage(
                                    PWProtos.WaveSegmentP.PARSER,
                                    extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Wraps the list even on failure, so a partial channel also exposes an
                // unmodifiable segment list.
                if ((mutable_bitField0_ & 0x00000004) == 0x00000004) {
                    waveSegment_ = Collections.unmodifiableList(waveSegment_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return PWProtos.internal_static_ChannelP_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PWProtos.internal_static_ChannelP_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PWProtos.ChannelP.class,
                            PWProtos.ChannelP.Builder.class);
        }

        @Override
        public Parser<ChannelP> getParserForType() {
            return PARSER;
        }

        public static Parser<ChannelP> PARSER =
                new AbstractParser<ChannelP>() {

                    @Override
                    public ChannelP parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws
                            InvalidProtocolBufferException {
                        return new
                                ChannelP(input, extensionRegistry);
                    }
                };
        /**
         * Bits 0x1 channel and 0x2 sampleUnit; the segment list has no presence bit.
         */
        private int bitField0_;
        public static final int CHANNEL_FIELD_NUMBER = 1;
        private int channel_;

        @Override
        public boolean hasChannel() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public int getChannel() {
            return channel_;
        }

        public static final int SAMPLEUNIT_FIELD_NUMBER = 2;
        private float sampleUnit_;

        @Override
        public boolean hasSampleUnit() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public float getSampleUnit() {
            return sampleUnit_;
        }

        public static final int WAVESEGMENT_FIELD_NUMBER = 3;
        private List<PWProtos.WaveSegmentP> waveSegment_;

        @Override
        public List<PWProtos.WaveSegmentP>
        getWaveSegmentList() {
            return waveSegment_;
        }

        @Override
        public
        List<? extends PWProtos.WaveSegmentPOrBuilder>
        getWaveSegmentOrBuilderList() {
            return waveSegment_;
        }

        @Override
        public int getWaveSegmentCount() {
            return waveSegment_.size();
        }

        @Override
        public PWProtos.WaveSegmentP getWaveSegment(int index) {
            return waveSegment_.get(index);
        }

        @Override
        public PWProtos.WaveSegmentPOrBuilder getWaveSegmentOrBuilder(
                int index) {
            return waveSegment_.get(index);
        }

        private void initFields() {
            channel_ = 0;
            sampleUnit_ = 0F;
            waveSegment_ = Collections.emptyList();
        }
        private byte memoizedIsInitialized = -1;

        /**
         * Both channel and sampleUnit must be present, and each segment must have its duration; an
         * empty segment list passes.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasChannel()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasSampleUnit()) {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getWaveSegmentCount(); i++) {
                if (!getWaveSegment(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills nested size caches before each segment's length prefix is written.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt32(1, channel_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeFloat(2, sampleUnit_);
            }
            for (int i = 0; i < waveSegment_.size(); i++) {
                output.writeMessage(3, waveSegment_.get(i));
            }
            getUnknownFields().writeTo(output);
        }
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // A channel number costs 1 + its varint length: channel 3 costs 2 bytes, channel 300
            // costs 3.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeUInt32Size(1, channel_);
            }
            // A float always costs 1 + 4 = 5 bytes, whatever its value.
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeFloatSize(2, sampleUnit_);
            }
            // Each segment adds a tag, a varint length and its body: a 12-byte segment costs 1 + 1
            // + 12 = 14.
            for (int i = 0; i < waveSegment_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, waveSegment_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }
        private static final long serialVersionUID = 0L;

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static PWProtos.ChannelP parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PWProtos.ChannelP parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PWProtos.ChannelP parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PWProtos.ChannelP parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PWProtos.ChannelP parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static PWProtos.ChannelP parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static PWProtos.ChannelP parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static PWProtos.ChannelP parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static PWProtos.ChannelP parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static PWProtos.ChannelP parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(PWProtos.ChannelP prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of ChannelP: bit 0x1 channel, 0x2 sampleUnit, 0x4 for owning the
         * segment list, which can be a plain list or a RepeatedFieldBuilder, as with the other
         * repeated fields.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<PWProtos.ChannelP.Builder>
                implements PWProtos.ChannelPOrBuilder {

            public static final Descriptors.Descriptor
            getDescriptor() {
                return PWProtos.internal_static_ChannelP_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PWProtos.internal_static_ChannelP_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PWProtos.ChannelP.class,
                                PWProtos.ChannelP.Builder.class);
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (PWProtos.ChannelP
                        .alwaysUseFieldBuilders) {
                    getWaveSegmentFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets the two scalars and their bits; segment storage is emptied either by
             * switching back to the shared empty list or by clearing the RepeatedFieldBuilder.
             */
            @Override
            public Builder clear() {
                super.clear();
                channel_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                sampleUnit_ = 0F;
                bitField0_ = (bitField0_ & ~0x00000002);
                if (waveSegmentBuilder_ == null) {
                    waveSegment_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000004);
                } else {
                    waveSegmentBuilder_.clear();
                }
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return PWProtos.internal_static_ChannelP_descriptor;
            }

            @Override
            public PWProtos.ChannelP getDefaultInstanceForType() {
                return PWProtos.ChannelP.getDefaultInstance();
            }

            @Override
            public PWProtos.ChannelP build() {
                PWProtos.ChannelP result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Channel and sampleUnit keep the same bit positions in message and builder, so their
             * bits are copied one to one; ownership bit 0x4 is dropped after the owned list has
             * been wrapped.
             */
            @Override
            public PWProtos.ChannelP buildPartial() {
                PWProtos.ChannelP result = new
                        PWProtos.ChannelP(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.channel_ = channel_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.sampleUnit_ = sampleUnit_;
                if (waveSegmentBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) == 0x00000004)) {
                        waveSegment_ = Collections.unmodifiableList(waveSegment_);
                        bitField0_ = (bitField0_ & ~0x00000004);
                    }
                    result.waveSegment_ = waveSegment_;
                } else {
                    result.waveSegment_ = waveSegmentBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof PWProtos.ChannelP) {
                    return mergeFrom((PWProtos.ChannelP) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Present scalars overwrite; segments are appended, sharing other's list outright when
             * this builder has none, and copying first otherwise.
             */
            public Builder mergeFrom(PWProtos.ChannelP other) {
                if (other == PWProtos.ChannelP.getDefaultInstance())
                    return this;
                if (other.hasChannel()) {
                    setChannel(other.getChannel());
                }
                if (other.hasSampleUnit()) {
                    setSampleUnit(other.getSampleUnit());
                }
                if (waveSegmentBuilder_ == null) {
                    if (!other.waveSegment_.isEmpty()) {
                        if (waveSegment_.isEmpty()) {
                            waveSegment_ = other.waveSegment_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                        } else {
                            ensureWaveSegmentIsMutable();
                            waveSegment_.addAll(other.waveSegment_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.waveSegment_.isEmpty()) {
                        if (waveSegmentBuilder_.isEmpty()) {
                            waveSegmentBuilder_.dispose();
                            waveSegmentBuilder_ = null;
                            waveSegment_ = other.waveSegment_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                            waveSegmentBuilder_ =
                                    PWProtos.ChannelP.alwaysUseFieldBuilders ? getWaveSegmentFieldBuilder() : null;
                        } else {
                            waveSegmentBuilder_.addAllMessages(other.waveSegment_);
                        }
                    }
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Recomputed on each call; the same rules as the message's check, without caching.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasChannel()) {
                    return false;
                }
                if (!hasSampleUnit()) {
                    return false;
                }
                for (int i = 0; i < getWaveSegmentCount(); i++) {
                    if (!getWaveSegment(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * A partial channel read before a parse error is merged in before the exception
             * reaches the caller.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PWProtos.ChannelP parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PWProtos.ChannelP) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0_;
            private int channel_;

            @Override
            public boolean hasChannel() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            @Override
            public int getChannel() {
                return channel_;
            }

            public Builder setChannel(int value) {
                bitField0_ |= 0x00000001;
                channel_ = value;
                onChanged();
                return this;
            }

            public Builder clearChannel() {
                bitField0_ = (bitField0_ & ~0x00000001);
                channel_ = 0;
                onChanged();
                return this;
            }
            private float sampleUnit_;

            @Override
            public boolean hasSampleUnit() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            @Override
            public float getSampleUnit() {
                return sampleUnit_;
            }

            /**
             * NaN counts as a set value: the bit is set and NaN is written as four bytes.
             */
            public Builder setSampleUnit(float value) {
                bitField0_ |= 0x00000002;
                sampleUnit_ = value;
                onChanged();
                return this;
            }

            public Builder clearSampleUnit() {
                bitField0_ = (bitField0_ & ~0x00000002);
                sampleUnit_ = 0F;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared immutable empty list.
             */
            private List<PWProtos.WaveSegmentP> waveSegment_ =
                    Collections.emptyList();

            /**
             * Copies before the first change while bit 0x4 is clear, so a list shared with a
             * message or another builder is never changed.
             */
            private void ensureWaveSegmentIsMutable() {
                if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                    waveSegment_ =
                            new ArrayList<PWProtos.WaveSegmentP>(waveSegment_);
                    bitField0_ |= 0x00000004;
                }
            }
            private RepeatedFieldBuilder<
                    PWProtos.WaveSegmentP, PWProtos.WaveSegmentP.Builder,
                    PWProtos.WaveSegmentPOrBuilder>
                    waveSegmentBuilder_;

            @Override
            public List<PWProtos.WaveSegmentP> getWaveSegmentList() {
                if (waveSegmentBuilder_ == null) {
                    return Collections.unmodifiableList(waveSegment_);
                } else {
                    return waveSegmentBuilder_.getMessageList();
                }
            }

            @Override
            public int getWaveSegmentCount() {
                if (waveSegmentBuilder_ == null) {
                    return waveSegment_.size();
                } else {
                    return waveSegmentBuilder_.getCount();
                }
            }

            @Override
            public PWProtos.WaveSegmentP getWaveSegment(int index) {
                if (waveSegmentBuilder_ == null) {
                    return waveSegment_.get(index);
                } else {
                    return waveSegmentBuilder_.getMessage(index);
                }
            }

            /**
             * A null segment is rejected in list mode before the list is copied; an out-of-range
             * index throws from ArrayList.set.
             */
            public Builder setWaveSegment(
                    int index, PWProtos.WaveSegmentP value) {
                if (waveSegmentBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureWaveSegmentIsMutable();
                    waveSegment_.set(index, value);
                    onChanged();
                } else {
                    waveSegmentBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setWaveSegment(
                    int index,
                    PWProtos.WaveSegmentP.Builder builder) {
                if (waveSegmentBuilder_ == null) {
                    ensureWaveSegmentIsMutable();
                    waveSegment_.set(index, builder.build());
                    onChanged();
                } else {
                    waveSegmentBuilder_.setMessage(index, builder.build());
                }
                return this;
            }

            public Builder addWaveSegment(
                    PWProtos.WaveSegmentP value) {
                if (waveSegmentBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureWaveSegmentIsMutable();
                    waveSegment_.add(value);
                    onChanged();
                } else {
                    waveSegmentBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addWaveSegment(
                    int index, PWProtos.WaveSegmentP value) {
                if (waveSegmentBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureWaveSegmentIsMutable();
                    waveSegment_.add(index, value);
                    onChanged();
                } else {
                    waveSegmentBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addWaveSegment(
                    PWProtos.WaveSegmentP.Builder builder) {
                if (waveSegmentBuilder_ == null) {
                    ensureWaveSegmentIsMutable();
                    waveSegment_.add(builder.build());
                    onChanged();
                } else {
                    waveSegmentBuilder_.addMessage(builder.build());
                }
                return this;
            }

            public Builder addWaveSegment(
                    int index,
                    PWProtos.WaveSegmentP.Builder builder) {
                if (waveSegmentBuilder_ == null) {
                    ensureWaveSegmentIsMutable();
                    waveSegment_.add(index, builder.build());
                    onChanged();
                } else {
                    waveSegmentBuilder_.addMessage(index, builder.build());
                }
                return this;
            }

            /**
             * Appends each supplied segment in iteration order after making the list private.
             */
            public Builder addAllWaveSegment(
                    Iterable<? extends PWProtos.WaveSegmentP> values) {
                if (waveSegmentBuilder_ == null) {
                    ensureWaveSegmentIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, waveSegment_);
                    onChanged();
                } else {
                    waveSegmentBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Going back to the shared empty list leaves any list already captured by a built
             * message unchanged.
             */
            public Builder clearWaveSegment() {
                if (waveSegmentBuilder_ == null) {
                    waveSegment_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000004);
                    onChanged();
                } else {
                    waveSegmentBuilder_.clear();
                }
                return this;
            }

            public Builder removeWaveSegment(int index) {
                if (waveSegmentBuilder_ == null) {
                    ensureWaveSegmentIsMutable();
                    waveSegment_.remove(index);
                    onChanged();
                } else {
                    waveSegmentBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Switches segment storage to RepeatedFieldBuilder mode for good and returns an
             * editable child builder.
             */
            public PWProtos.WaveSegmentP.Builder getWaveSegmentBuilder(
                    int index) {
                return getWaveSegmentFieldBuilder().getBuilder(index);
            }

            @Override
            public PWProtos.WaveSegmentPOrBuilder getWaveSegmentOrBuilder(
                    int index) {
                if (waveSegmentBuilder_ == null) {
                    return waveSegment_.get(index);
                } else {
                    return waveSegmentBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends PWProtos.WaveSegmentPOrBuilder>
            getWaveSegmentOrBuilderList() {
                if (waveSegmentBuilder_ != null) {
                    return waveSegmentBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(waveSegment_);
                }
            }

            /**
             * Appends an empty segment builder; durationFromAnchor must be set on it before the
             * channel can build.
             */
            public PWProtos.WaveSegmentP.Builder addWaveSegmentBuilder() {
                return getWaveSegmentFieldBuilder().addBuilder(
                        PWProtos.WaveSegmentP.getDefaultInstance());
            }

            public PWProtos.WaveSegmentP.Builder addWaveSegmentBuilder(
                    int index) {
                return getWaveSegmentFieldBuilder().addBuilder(
                        index, PWProtos.WaveSegmentP.getDefaultInstance());
            }

            public List<PWProtos.WaveSegmentP.Builder>
            getWaveSegmentBuilderList() {
                return getWaveSegmentFieldBuilder().getBuilderList();
            }
            /**
             * Transfers the list, its ownership flag, the parent link and the clean state to a new
             * RepeatedFieldBuilder, then sets waveSegment_ to null so list-mode branches are
             * skipped from then on.
             */
            private RepeatedFieldBuilder<
                    PWProtos.WaveSegmentP, PWProtos.WaveSegmentP.Builder,
                    PWProtos.WaveSegmentPOrBuilder>
            getWaveSegmentFieldBuilder() {
                if (waveSegmentBuilder_ == null) {
                    waveSegmentBuilder_ = new RepeatedFieldBuilder<
                            PWProtos.WaveSegmentP, PWProtos.WaveSegmentP.Builder,
                            PWProtos.WaveSegmentPOrBuilder>(
                            waveSegment_,
                            ((bitField0_ & 0x00000004) == 0x00000004),
                            getParentForChildren(),
                            isClean());
                    waveSegment_ = null;
                }
                return waveSegmentBuilder_;
            }
        }

        static {
            // Default channel: channel 0, sampleUnit 0.0, no presence bits, an empty segment list.
            defaultInstance = new ChannelP(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view of a segment's float duration and its list of unsigned ints; getEcho unboxes
     * from the stored Integer list.
     */
    public interface WaveSegmentPOrBuilder
            extends MessageOrBuilder {

        boolean hasDurationFromAnchor();

        float getDurationFromAnchor();

        List<Integer> getEchoList();

        int getEchoCount();

        int getEcho(int index);
    }

    /**
     * Immutable leaf message: field 1 is a required 32-bit float and field 2 is a repeated uint32
     * list that the parser accepts in either packed or unpacked form.
     */
    public static final class WaveSegmentP extends
            GeneratedMessage
            implements WaveSegmentPOrBuilder {

        private WaveSegmentP(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private WaveSegmentP(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }
        private static final WaveSegmentP defaultInstance;

        public static WaveSegmentP getDefaultInstance() {
            return defaultInstance;
        }

        public WaveSegmentP getDefaultInstanceForType() {
            return defaultInstance;
        }
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Accepts the echo list in both encodings, even mixed in one input: tag 16 carries one
         * value per tag, and tag 18 carries a length-prefixed run of values; both append to the
         * same list in input order.
         */
        private WaveSegmentP(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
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
                        // 13 is (1 << 3) | 5, field 1 as a fixed 32-bit float; a repeated
                        // occurrence overwrites the earlier value.
                        case 13: {
                            bitField0_ |= 0x00000001;
                            durationFromAnchor_ = input.readFloat();
                            break;
                        }
                        // Unpacked form: tag 16 is (2 << 3) | 0, so each value arrives with its
                        // own tag byte.
                        case 16: {
                            if ((mutable_bitField0_ & 0x00000002)
                                    != 0x00000002) {
                                echo_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            echo_.add(input.readUInt32());
                            break;
                        }
                        // Packed form: tag 18 is (2 << 3) | 2, followed by a byte length and then
                        // varints. For bytes 0x12 0x03 0x01 0x96 0x01, the length is 3 and the
                        // values are 1 and 150.
                        case 18: {
                            int length = input.readRawVarint32();
                            // pushLimit makes the stream report end of data at the end of this
                            // run, so the while loop below stops exactly there; it returns the
                            // outer limit for popLimit.
                            int limit = input.pushLimit(length);
                            // A packed run of zero length allocates nothing, so an input holding
                            // only an empty run leaves the shared empty list.
                            if ((mutable_bitField0_ & 0x00000002)
                                    != 0x00000002 && input.getBytesUntilLimit() > 0) {
                                echo_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                echo_.add(input.readUInt32());
                            }
                            // Restores the enclosing limit; without this, reading the fields after
                            // the run would stop early.
                            input.popLimit(limit);
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Wraps the echo list as unmodifiable even when parsing stops on an error.
                if ((mutable_bitField0_ & 0x00000002) == 0x00000002) {
                    echo_ = Collections.unmodifiableList(echo_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return PWProtos.internal_static_WaveSegmentP_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PWProtos.internal_static_WaveSegmentP_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PWProtos.WaveSegmentP.class,
                            PWProtos.WaveSegmentP.Builder.class);
        }

        @Override
        public Parser<WaveSegmentP> getParserForType() {
            return PARSER;
        }

        public static Parser<WaveSegmentP> PARSER =
                new AbstractParser<WaveSegmentP>() {

                    @Override
                    public WaveSegmentP parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws
                            InvalidProtocolBufferException {
                        return new
                                WaveSegmentP(input, extensionRegistry);
                    }
                };
        /**
         * Only bit 0x1 is used, for durationFromAnchor; the echo list has no presence bit.
         */
        private int bitField0_;
        public static final int DURATIONFROMANCHOR_FIELD_NUMBER = 1;
        private float durationFromAnchor_;

        @Override
        public boolean hasDurationFromAnchor() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public float getDurationFromAnchor() {
            return durationFromAnchor_;
        }

        public static final int ECHO_FIELD_NUMBER = 2;
        /**
         * Values are boxed Integers holding the raw 32-bit pattern, so a uint32 above 2147483647
         * reads back negative.
         */
        private List<Integer> echo_;

        @Override
        public List<Integer>
        getEchoList() {
            return echo_;
        }

        @Override
        public int getEchoCount() {
            return echo_.size();
        }

        @Override
        public int getEcho(int index) {
            // Unboxes the stored Integer; an index outside the list throws
            // IndexOutOfBoundsException.
            return echo_.get(index);
        }

        private void initFields() {
            durationFromAnchor_ = 0F;
            echo_ = Collections.emptyList();
        }
        private byte memoizedIsInitialized = -1;

        /**
         * Only durationFromAnchor is required; any number of echo values, including none, passes.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasDurationFromAnchor()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Always writes echo unpacked, one tag-16 record per value, even when the input was
            // packed, so the output can be larger than the input.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeFloat(1, durationFromAnchor_);
            }
            for (int i = 0; i < echo_.size(); i++) {
                output.writeUInt32(2, echo_.get(i));
            }
            getUnknownFields().writeTo(output);
        }
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeFloatSize(1, durationFromAnchor_);
            }
            {
                // Sums the varint lengths of all values without tags: for echo [1, 150, 300], that
                // is 1 + 2 + 2 = 5.
                int dataSize = 0;
                for (int i = 0; i < echo_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeUInt32SizeNoTag(echo_.get(i));
                }
                size += dataSize;
                // Adds one byte per value for tag 16, which fits in a single byte; for [1, 150,
                // 300] the echo part totals 5 + 3 = 8 bytes.
                size += 1 * getEchoList().size();
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }
        private static final long serialVersionUID = 0L;

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static PWProtos.WaveSegmentP parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PWProtos.WaveSegmentP parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PWProtos.WaveSegmentP parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PWProtos.WaveSegmentP parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PWProtos.WaveSegmentP parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static PWProtos.WaveSegmentP parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static PWProtos.WaveSegmentP parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static PWProtos.WaveSegmentP parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static PWProtos.WaveSegmentP parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static PWProtos.WaveSegmentP parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(PWProtos.WaveSegmentP prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of WaveSegmentP. Bit 0x1 marks the duration present and 0x2 means
         * echo_ is an owned ArrayList; echo has only plain-list storage and no
         * RepeatedFieldBuilder mode.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<PWProtos.WaveSegmentP.Builder>
                implements PWProtos.WaveSegmentPOrBuilder {

            public static final Descriptors.Descriptor
            getDescriptor() {
                return PWProtos.internal_static_WaveSegmentP_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PWProtos.internal_static_WaveSegmentP_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PWProtos.WaveSegmentP.class,
                                PWProtos.WaveSegmentP.Builder.class);
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (PWProtos.WaveSegmentP
                        .alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets the duration and its bit, and goes back to the shared empty echo list with
             * the ownership bit cleared.
             */
            @Override
            public Builder clear() {
                super.clear();
                durationFromAnchor_ = 0F;
                bitField0_ = (bitField0_ & ~0x00000001);
                echo_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return PWProtos.internal_static_WaveSegmentP_descriptor;
            }

            @Override
            public PWProtos.WaveSegmentP getDefaultInstanceForType() {
                return PWProtos.WaveSegmentP.getDefaultInstance();
            }

            @Override
            public PWProtos.WaveSegmentP build() {
                PWProtos.WaveSegmentP result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the duration bit unchanged, wraps an owned echo list as unmodifiable, and
             * gives up ownership, so the next addEcho copies the list instead of changing the
             * built message.
             */
            @Override
            public PWProtos.WaveSegmentP buildPartial() {
                PWProtos.WaveSegmentP result = new
                        PWProtos.WaveSegmentP(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.durationFromAnchor_ = durationFromAnchor_;
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    echo_ = Collections.unmodifiableList(echo_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.echo_ = echo_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof PWProtos.WaveSegmentP) {
                    return mergeFrom((PWProtos.WaveSegmentP) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * A present duration overwrites the current one; echo values are appended, sharing
             * other's list when this builder has none and copying first otherwise.
             */
            public Builder mergeFrom(PWProtos.WaveSegmentP other) {
                if (other == PWProtos.WaveSegmentP.getDefaultInstance())
                    return this;
                if (other.hasDurationFromAnchor()) {
                    setDurationFromAnchor(other.getDurationFromAnchor());
                }
                if (!other.echo_.isEmpty()) {
                    if (echo_.isEmpty()) {
                        echo_ = other.echo_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureEchoIsMutable();
                        echo_.addAll(other.echo_);
                    }
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Recomputed on each call; only the duration's presence matters.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasDurationFromAnchor()) {
                    return false;
                }
                return true;
            }

            /**
             * If parsing fails, the duration and echo values read so far are merged before the
             * exception is rethrown.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PWProtos.WaveSegmentP parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PWProtos.WaveSegmentP) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0_;
            private float durationFromAnchor_;

            @Override
            public boolean hasDurationFromAnchor() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            @Override
            public float getDurationFromAnchor() {
                return durationFromAnchor_;
            }

            /**
             * Sets presence together with the value, so 0.0 is still written as five bytes.
             */
            public Builder setDurationFromAnchor(float value) {
                bitField0_ |= 0x00000001;
                durationFromAnchor_ = value;
                onChanged();
                return this;
            }

            public Builder clearDurationFromAnchor() {
                bitField0_ = (bitField0_ & ~0x00000001);
                durationFromAnchor_ = 0F;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared immutable empty list; changes go through ensureEchoIsMutable.
             */
            private List<Integer> echo_ = Collections.emptyList();

            /**
             * Copies before the first write whenever the list may be shared, which is what bit 0x2
             * being clear means.
             */
            private void ensureEchoIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    echo_ =
                            new ArrayList<Integer>(echo_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * Wraps the list object held at the time of the call; a later addEcho shows through
             * this view only if that list was already the builder's own copy, because otherwise
             * the builder moves to a fresh copy.
             */
            @Override
            public List<Integer>
            getEchoList() {
                return Collections.unmodifiableList(echo_);
            }

            @Override
            public int getEchoCount() {
                return echo_.size();
            }

            @Override
            public int getEcho(int index) {
                return echo_.get(index);
            }

            /**
             * Autoboxes the value into the owned list; an index outside the current size throws
             * IndexOutOfBoundsException after the copy step.
             */
            public Builder setEcho(
                    int index, int value) {
                ensureEchoIsMutable();
                echo_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * Appends one value; calling it with 7 and then 9 gives echo [7, 9] and writes two
             * tag-16 records.
             */
            public Builder addEcho(int value) {
                ensureEchoIsMutable();
                echo_.add(value);
                onChanged();
                return this;
            }

            /**
             * Makes the list private first, then appends each value in iteration order through
             * AbstractMessageLite.Builder.addAll.
             */
            public Builder addAllEcho(
                    Iterable<? extends Integer> values) {
                ensureEchoIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, echo_);
                onChanged();
                return this;
            }

            /**
             * Switches to the shared empty list and clears ownership, which leaves alone any list
             * already held by a built message.
             */
            public Builder clearEcho() {
                echo_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }
        }

        static {
            // Default segment: duration 0.0, not present, and an empty echo list.
            defaultInstance = new WaveSegmentP(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Returns the schema descriptor that the static block below sets through the assigner
     * callback.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Each message descriptor is taken by index from the file descriptor's message types in the
     * static block; the four classes' getDescriptor methods return these fields.
     */
    private static final Descriptors.Descriptor
            internal_static_PWListP_descriptor;
    /**
     * Each table maps the capitalised field names below to reflective accessors; they are resolved
     * lazily by ensureFieldAccessorsInitialized in each class's internalGetFieldAccessorTable.
     */
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_PWListP_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_PulseP_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_PulseP_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_ChannelP_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_ChannelP_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_WaveSegmentP_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_WaveSegmentP_fieldAccessorTable;
    /**
     * Set once, inside the assigner callback during class initialisation, before any of the
     * per-message descriptors below are read.
     */
    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized schema for all four messages, kept as escaped string chunks and joined by the
        // Java compiler; internalBuildGeneratedFileFrom parses it, so its contents must match the
        // field numbers and types used by the parsing and writing code above.
        String[] descriptorData = {
                "\n\020pulsewaves.proto\"\245\001\n\007PWListP\022\017\n\007xOffset" +
                        "\030\001 \002(\001\022\017\n\007yOffset\030\002 \002(\001\022\017\n\007zOffset\030\003 \002(\001\022\016" +
                        "\n\006xScale\030\004 \002(\001\022\016\n\006yScale\030\005 \002(\001\022\016\n\006zScale\030\006" +
                        " \002(\001\022\017\n\007tOffset\030\007 \002(\001\022\016\n\006tScale\030\010 \002(\001\022\026\n\005p" +
                        "ulse\030\t \003(\0132\007.PulseP\"\345\002\n\006PulseP\022\021\n\ttimesta" +
                        "mp\030\001 \001(\004\022\033\n\010channels\030\002 \003(\0132\t.ChannelP\022\017\n\007" +
                        "anchorX\030\003 \002(\005\022\017\n\007anchorY\030\004 \002(\005\022\017\n\007anchorZ" +
                        "\030\005 \002(\005\022\017\n\007targetX\030\006 \002(\005\022\017\n\007targetY\030\007 \002(\005\022\017" +
                        "\n\007targetZ\030\010 \002(\005\022\034\n\024firstReturningSample\030" +
                        "\t \002(\r\022\033\n\023lastReturningSample\030\n \002(\r\022\034\n\024pul" +
                        "seDescriptorIndex\030\013 \001(\r\022\026\n\016edgeOfScanLin" +
                        "e\030\014 \001(\010\022\025\n\rscanDirection\030\r \001(\010\022\022\n\nmirroFa" +
                        "cet\030\016 \001(\r\022\021\n\tintensity\030\017 \001(\r\022\026\n\016classific" +
                        "ation\030\020 \001(\r\"S\n\010ChannelP\022\017\n\007channel\030\001 \002(\r" +
                        "\022\022\n\nsampleUnit\030\002 \002(\002\022\"\n\013waveSegment\030\003 \003(\013" +
                        "2\r.WaveSegmentP\"8\n\014WaveSegmentP\022\032\n\022durat" +
                        "ionFromAnchor\030\001 \002(\002\022\014\n\004echo\030\002 \003(\rB.\n\"um" +
                        "g.core.lidar.protobuf.pulsewavesB\010PWProt" +
                        "os"
        };
        // Callback run while the file descriptor is built: it stores the root descriptor, and
        // returns null because no extensions need registering.
        Descriptors.FileDescriptor.InternalDescriptorAssigner
                assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(
                    Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        // Builds the descriptor with an empty dependency array, so the schema refers to no other
        // files.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        }, assigner);
        // Index 0 is taken as PWListP's type, and 1 to 3 as PulseP, ChannelP and WaveSegmentP; the
        // order in the serialized schema must match these indexes.
        internal_static_PWListP_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names must match the accessor suffixes used by PWListP and its Builder, such as
        // hasXOffset and getXOffset, because the table looks those methods up reflectively by
        // name.
        internal_static_PWListP_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_PWListP_descriptor,
                new String[]{"XOffset", "YOffset", "ZOffset", "XScale", "YScale", "ZScale", "TOffset", "TScale", "Pulse"});
        internal_static_PulseP_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // Sixteen names in field-number order; for a repeated field such as Channels, the lookup
        // covers the list, count and indexed accessors rather than has methods.
        internal_static_PulseP_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_PulseP_descriptor,
                new String[]{"Timestamp", "Channels", "AnchorX", "AnchorY", "AnchorZ", "TargetX", "TargetY", "TargetZ", "FirstReturningSample", "LastReturningSample", "PulseDescriptorIndex", "EdgeOfScanLine", "ScanDirection", "MirroFacet", "Intensity", "Classification"});
        internal_static_ChannelP_descriptor =
                getDescriptor().getMessageTypes().get(2);
        // Channel, SampleUnit and WaveSegment line up with the three ChannelP fields, numbered 1
        // to 3.
        internal_static_ChannelP_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ChannelP_descriptor,
                new String[]{"Channel", "SampleUnit", "WaveSegment"});
        internal_static_WaveSegmentP_descriptor =
                getDescriptor().getMessageTypes().get(3);
        // DurationFromAnchor and Echo line up with WaveSegmentP's two fields; Echo resolves to the
        // getEchoList, getEchoCount and getEcho accessors.
        internal_static_WaveSegmentP_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_WaveSegmentP_descriptor,
                new String[]{"DurationFromAnchor", "Echo"});
    }
}
