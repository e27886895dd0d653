/*
 * Defines the protocol buffer messages for a text-to-speech exchange on the lite runtime.
 * TTsRequest carries the text and synthesis settings. TTsReply returns a status code with the
 * audio held as a string. TTsStreamReply returns a status code, PCM format details and a list of
 * voice_item chunks, each a sequence number with raw bytes. Each message keeps one frozen static
 * default instance that its builders, its parser and its clear methods for string or bytes fields
 * draw on. Builders change a message only through its private setters, and dynamicMethod
 * dispatches parsing, merging and freezing by tag and by method kind.
 */
package tts;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Holds the message types and keeps no state of its own; the private constructor below stops it
 * from being instantiated.
 */
public final class QcloudTts {
    private QcloudTts() {

    }

    /**
     * Adds nothing to the registry because none of the messages below declares extensions, so
     * calling it leaves the registry as it was.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view implemented by both voice_item and its Builder, so code that only reads a
     * chunk can take either one without building first.
     */
    public interface voice_itemOrBuilder extends
            // @@protoc_insertion_point(interface_extends:voice_item)
            MessageLiteOrBuilder {

        /**
         * <pre>
         *音频分片序号
         * </pre>
         *
         * <code>uint32 inner_seq = 1;</code>
         */
        int getInnerSeq();

        /**
         * <code>bytes voice = 2;</code>
         */
        ByteString getVoice();
    }

    /**
     * <pre>
     *每片音频情况信息
     * </pre>
     * <p>
     * Protobuf type {@code voice_item}
     */
    public static final class voice_item extends
            GeneratedMessageLite<
                    voice_item, voice_item.Builder> implements
            // @@protoc_insertion_point(message_implements:voice_item)
            voice_itemOrBuilder {
        /**
         * Each field number is shifted left three bits and combined with the wire type to form its
         * tag. So inner_seq, a varint, becomes tag 8 (1 << 3 | 0), and voice, length-delimited,
         * becomes tag 18 (2 << 3 | 2), the two values matched in the parse switch.
         */
        public static final int INNER_SEQ_FIELD_NUMBER = 1;
        public static final int VOICE_FIELD_NUMBER = 2;
        /**
         * Shared frozen chunk with sequence 0 and no bytes. Builders, the parser and clearVoice
         * all start from it, so it must never change after the static block below.
         */
        private static final voice_item DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new voice_item();
            // Freezing happens in the static initializer, before the class can hand the instance
            // to any caller, so no code ever sees the shared default in a mutable state.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Holds an unsigned 32-bit value in a signed Java int. Values above 2147483647 read back
         * negative, so 4294967295 is returned as -1, yet writeUInt32 still encodes those bits as
         * the unsigned number.
         */
        private int innerSeq_;
        /**
         * Starts as the shared empty ByteString, the same value the default instance holds; an
         * empty value is left out of writeTo output entirely.
         */
        private ByteString voice_ = ByteString.EMPTY;
        /**
         * Created lazily in the GET_PARSER case; volatile so that a thread seeing it non-null also
         * sees the parser fully constructed.
         */
        private static volatile Parser<voice_item> PARSER;

        /**
         * Private, so instances come only from the default instance, NEW_MUTABLE_INSTANCE and
         * builders.
         */
        private voice_item() {
        }

        public static voice_item getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Goes through getParserForType, which ends in the GET_PARSER case of dynamicMethod and so
         * always yields the one shared parser.
         */
        public static Parser<voice_item> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Each parseFrom overload passes DEFAULT_INSTANCE to the inherited static helper, which
         * makes a new instance from it and fills it through the MERGE_FROM_STREAM case.
         */
        public static voice_item parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * The registry reaches MERGE_FROM_STREAM but is not consulted there, since voice_item has
         * no nested messages or extensions.
         */
        public static voice_item parseFrom(ByteString data,
                                           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * An empty array parses to a message equal to the default, sequence 0 and no voice bytes,
         * because the first readTag already returns 0.
         */
        public static voice_item parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static voice_item parseFrom(byte[] data,
                                           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads until the stream ends, so the stream must hold exactly one message; to read
         * several messages from one stream use parseDelimitedFrom.
         */
        public static voice_item parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static voice_item parseFrom(InputStream input,
                                           ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Expects a varint length before the message bytes, the framing that writeDelimitedTo
         * produces. If the stream is already at its end, it returns null instead of throwing.
         */
        public static voice_item parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static voice_item parseDelimitedFrom(InputStream input,
                                                    ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads from the stream's current position until tag 0 or an end-group tag, leaving the
         * stream positioned where reading stopped.
         */
        public static voice_item parseFrom(
                CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static voice_item parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The returned builder starts with every field at its default; none of its setters can
         * reach DEFAULT_INSTANCE itself.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merges the prototype into an empty builder, so each nonzero scalar and non-empty bytes
         * value is taken from it. A field the prototype leaves at zero stays zero either way, so
         * the result equals the prototype.
         */
        public static Builder newBuilder(voice_item prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        /**
         * <pre>
         *音频分片序号
         * </pre>
         *
         * <code>uint32 inner_seq = 1;</code>
         */
        public int getInnerSeq() {
            // Returns 0 both when the field was never set and when it was set to 0, since the two
            // cannot be told apart on the wire.
            return innerSeq_;
        }

        /**
         * <pre>
         *音频分片序号
         * </pre>
         *
         * <code>uint32 inner_seq = 1;</code>
         */
        private void setInnerSeq(int value) {

            // Private: outside code sets the field through Builder.setInnerSeq, which runs
            // copyOnWrite first. Setting 0 has the same wire effect as clearing, because zero is
            // not written.
            innerSeq_ = value;
        }

        /**
         * <pre>
         *音频分片序号
         * </pre>
         *
         * <code>uint32 inner_seq = 1;</code>
         */
        private void clearInnerSeq() {

            // Zero is the proto3 default, so after this call inner_seq is absent from the bytes
            // writeTo produces.
            innerSeq_ = 0;
        }

        /**
         * <code>bytes voice = 2;</code>
         */
        public ByteString getVoice() {
            // Returns the stored ByteString itself; ByteString is immutable, so the caller cannot
            // change the chunk through it.
            return voice_;
        }

        /**
         * <code>bytes voice = 2;</code>
         */
        private void setVoice(ByteString value) {
            // Null is rejected here rather than stored, because writeTo, getSerializedSize and
            // VISIT all dereference the field; clearVoice is the way to empty it.
            if (value == null) {
                throw new NullPointerException();
            }

            voice_ = value;
        }

        /**
         * <code>bytes voice = 2;</code>
         */
        private void clearVoice() {

            // Takes the value from the default instance, the shared empty ByteString, instead of
            // allocating a new empty one.
            voice_ = getDefaultInstance().getVoice();
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Must test the same conditions in the same order as getSerializedSize, because an
            // enclosing message writes this chunk's length from getSerializedSize before writeTo
            // emits the bytes; a mismatch corrupts the enclosing message.
            if (innerSeq_ != 0) {
                output.writeUInt32(1, innerSeq_);
            }
            // Empty bytes are skipped, so a chunk with no audio serializes to just its sequence
            // number, or to zero bytes if the sequence is also 0.
            if (!voice_.isEmpty()) {
                output.writeBytes(2, voice_);
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize starts at -1 in the base class. After the first call the
            // total is cached, which stays correct because a built message is no longer modified.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (innerSeq_ != 0) {
                // For inner_seq 300 this adds 3: one byte for tag 8 and two varint bytes for 300,
                // since values of 128 and up need a second byte.
                size += CodedOutputStream
                        .computeUInt32Size(1, innerSeq_);
            }
            if (!voice_.isEmpty()) {
                // For 5 voice bytes this adds 7: one tag byte, one length byte and the five data
                // bytes; lengths of 128 or more need a second length byte.
                size += CodedOutputStream
                        .computeBytesSize(2, voice_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Single hook through which the lite base class asks for per-type behavior: each
         * MethodToInvoke constant selects one job, and any constant not listed ends in
         * UnsupportedOperationException.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Gives parsing and builders a fresh instance with every field at its default.
                    return new voice_item();
                }
                case IS_INITIALIZED: {
                    // Returns a non-null object for every instance regardless of field values; no
                    // field is checked here.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze: an int and an immutable ByteString cannot be changed
                    // after build, unlike the list in TTsStreamReply.
                    return null;
                }
                case NEW_BUILDER: {
                    // Builder's constructor is private, so this case is how the base class obtains
                    // a new builder.
                    return new Builder();
                }
                case VISIT: {
                    // arg0 is the visitor that decides how each pair of values combines and arg1
                    // is the other message. Each field goes in with a flag saying whether it holds
                    // a non-default value; under a merge, a set field in other replaces this one,
                    // and an unset one leaves this value.
                    Visitor visitor = (Visitor) arg0;
                    voice_item other = (voice_item) arg1;
                    innerSeq_ = visitor.visitInt(innerSeq_ != 0, innerSeq_,
                            other.innerSeq_ != 0, other.innerSeq_);
                    voice_ = visitor.visitByteString(
                            voice_ != ByteString.EMPTY,
                            voice_, other.voice_ != ByteString.EMPTY, other.voice_);
                    MergeFromVisitor mergeFromVisitor =
                            MergeFromVisitor.INSTANCE;
                    // Returns this instance, which now holds the combined values.
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // Reads tags until end of input. Any tag can appear more than once, and a
                    // repeated scalar tag overwrites the earlier value, so the last occurrence
                    // wins.
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    // Not consulted anywhere in this case, since voice_item has no nested message
                    // fields to pass it to.
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // readTag returns 0 at end of input, which ends the loop; an empty
                            // buffer therefore leaves every field at its default.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown or mistyped tags are skipped and not kept, so they
                                    // are lost on a parse-and-write round trip; field 1 sent
                                    // length-delimited gives tag 10 rather than 8 and lands here.
                                    // skipField returns false on an end-group tag, which also ends
                                    // this message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {
                                    // A varint longer than 32 bits is cut to its low 32 bits
                                    // rather than rejected, so the stored value can differ from
                                    // what the sender meant.
                                    innerSeq_ = input.readUInt32();
                                    break;
                                }
                                case 18: {

                                    // Reads a varint length and then that many bytes; a length
                                    // running past the end of input raises
                                    // InvalidProtocolBufferException, caught below.
                                    voice_ = input.readBytes();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the parse error is
                            // wrapped unchecked, with the partly filled message attached so a
                            // caller can see what was read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O failures become InvalidProtocolBufferException first,
                            // keeping only the message text, so callers face one exception type
                            // for both kinds of failure.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // Also reached by fall-through when the MERGE_FROM_STREAM loop ends, since that
                // case has no return statement of its own.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: the unlocked read keeps the usual path free of
                    // locking, and the second check under the class lock stops two threads from
                    // each creating a parser.
                    if (PARSER == null) {
                        synchronized (voice_item.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default: {
                    // Any other method kind is refused rather than given a default answer.
                    throw new UnsupportedOperationException();
                }
            }
        }

        /**
         * Protobuf type {@code voice_item}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        voice_item, Builder> implements
                // @@protoc_insertion_point(builder_implements:voice_item)
                voice_itemOrBuilder {
            // Construct using voice_item.newBuilder()
            private Builder() {
                // The builder is tied to the shared default instance as its template; its own
                // writes never reach that shared object.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *音频分片序号
             * </pre>
             *
             * <code>uint32 inner_seq = 1;</code>
             */
            public int getInnerSeq() {
                // Reads go straight to the instance being built and need no copy.
                return instance.getInnerSeq();
            }

            /**
             * <pre>
             *音频分片序号
             * </pre>
             *
             * <code>uint32 inner_seq = 1;</code>
             */
            public Builder setInnerSeq(int value) {
                // copyOnWrite must run before the private setter: if build() has already handed
                // out the current instance, it switches the builder to a fresh copy so that
                // message stays unchanged.
                copyOnWrite();
                instance.setInnerSeq(value);
                return this;
            }

            /**
             * <pre>
             *音频分片序号
             * </pre>
             *
             * <code>uint32 inner_seq = 1;</code>
             */
            public Builder clearInnerSeq() {
                // Same copy step as the setter, since clearing an instance already returned by
                // build() would change that message.
                copyOnWrite();
                instance.clearInnerSeq();
                return this;
            }

            /**
             * <code>bytes voice = 2;</code>
             */
            public ByteString getVoice() {
                // Reads the current bytes without copying; the instance's ByteString cannot be
                // changed through the result.
                return instance.getVoice();
            }

            /**
             * <code>bytes voice = 2;</code>
             */
            public Builder setVoice(ByteString value) {
                // A null value passes copyOnWrite and then throws NullPointerException in the
                // private setter, so the builder keeps its previous bytes.
                copyOnWrite();
                instance.setVoice(value);
                return this;
            }

            /**
             * <code>bytes voice = 2;</code>
             */
            public Builder clearVoice() {
                // Resets to the shared empty ByteString, after which voice is left out of the
                // serialized form.
                copyOnWrite();
                instance.clearVoice();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:voice_item)
        }
    }

    /**
     * Read-only view implemented by TTsStreamReply and its Builder. There is no field 3, so the
     * accessors cover field 1, the repeated field 2 and fields 4 to 7.
     */
    public interface TTsStreamReplyOrBuilder extends
            // @@protoc_insertion_point(interface_extends:TTsStreamReply)
            MessageLiteOrBuilder {

        /**
         * <pre>
         *当前响应id
         * </pre>
         *
         * <code>int32 out_seq = 1;</code>
         */
        int getOutSeq();

        /**
         * <pre>
         *具体的语音数据
         * </pre>
         *
         * <code>repeated .voice_item voice_data = 2;</code>
         */
        List<voice_item>
        getVoiceDataList();

        /**
         * <pre>
         *具体的语音数据
         * </pre>
         *
         * <code>repeated .voice_item voice_data = 2;</code>
         */
        voice_item getVoiceData(int index);

        /**
         * <pre>
         *具体的语音数据
         * </pre>
         *
         * <code>repeated .voice_item voice_data = 2;</code>
         */
        int getVoiceDataCount();

        /**
         * <code>uint32 pcm_sample_rate = 4;</code>
         */
        int getPcmSampleRate();

        /**
         * <code>uint32 pcm_sample_channels = 5;</code>
         */
        int getPcmSampleChannels();

        /**
         * <code>int32 code = 6;</code>
         */
        int getCode();

        /**
         * <code>int32 bit_rate = 7;</code>
         */
        int getBitRate();
    }

    /**
     * <pre>
     *tts合成响应
     * </pre>
     * <p>
     * Protobuf type {@code TTsStreamReply}
     */
    public static final class TTsStreamReply extends
            GeneratedMessageLite<
                    TTsStreamReply, TTsStreamReply.Builder>
            implements
            // @@protoc_insertion_point(message_implements:TTsStreamReply)
            TTsStreamReplyOrBuilder {
        /**
         * No field 3 exists. Fields 4 to 7 are varints, so their tags are 32, 40, 48 and 56, the
         * values matched in the parse switch below.
         */
        public static final int OUT_SEQ_FIELD_NUMBER = 1;
        public static final int VOICE_DATA_FIELD_NUMBER = 2;
        public static final int PCM_SAMPLE_RATE_FIELD_NUMBER = 4;
        public static final int PCM_SAMPLE_CHANNELS_FIELD_NUMBER = 5;
        public static final int CODE_FIELD_NUMBER = 6;
        public static final int BIT_RATE_FIELD_NUMBER = 7;
        /**
         * Frozen empty reply: no chunks and every number zero; builders, the parser and
         * clearVoiceData start from it.
         */
        private static final TTsStreamReply DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new TTsStreamReply();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Only touched in VISIT, where a merge ORs in the other message's bits.
         */
        private int bitField0_;
        /**
         * Signed int32: a negative out_seq costs ten varint bytes, because int32 values are
         * sign-extended to 64 bits before encoding.
         */
        private int outSeq_;
        /**
         * Begins as the shared empty list, which reports itself unmodifiable, so
         * ensureVoiceDataIsMutable or the parse loop swaps in a private copy before the first add.
         */
        private Internal.ProtobufList<voice_item> voiceData_ =
                emptyProtobufList();
        /**
         * Unsigned like inner_seq, so it never needs ten bytes: any value up to 4294967295 fits in
         * at most five varint bytes.
         */
        private int pcmSampleRate_;
        private int pcmSampleChannels_;
        /**
         * Signed int32; a negative code is written and read back intact, but costs ten varint
         * bytes plus its tag.
         */
        private int code_;
        private int bitRate_;
        /**
         * Built once on first use in GET_PARSER and shared by every thread afterwards.
         */
        private static volatile Parser<TTsStreamReply> PARSER;

        private TTsStreamReply() {
        }

        public static TTsStreamReply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Same parser instance on every call, created on first use.
         */
        public static Parser<TTsStreamReply> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Parses one complete reply; each nested voice_item is read through voice_item's own
         * parser.
         */
        public static TTsStreamReply parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TTsStreamReply parseFrom(ByteString data,
                                               ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TTsStreamReply parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * The registry is handed on to each nested voice_item read, where it is not consulted.
         */
        public static TTsStreamReply parseFrom(byte[] data,
                                               ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the stream to its end, so the stream must hold a single reply and nothing after
         * it.
         */
        public static TTsStreamReply parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsStreamReply parseFrom(InputStream input,
                                               ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Suits a stream carrying replies one after another, each preceded by its varint length;
         * call it repeatedly until it returns null at end of stream.
         */
        public static TTsStreamReply parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsStreamReply parseDelimitedFrom(InputStream input,
                                                        ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TTsStreamReply parseFrom(
                CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsStreamReply parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts with an empty chunk list and all numbers at zero.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merging appends the prototype's voice_data items to the builder's empty list, so the
         * result holds the same chunks in the same order.
         */
        public static Builder newBuilder(TTsStreamReply prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        /**
         * <pre>
         *当前响应id
         * </pre>
         *
         * <code>int32 out_seq = 1;</code>
         */
        public int getOutSeq() {
            // Zero means either unset or set to 0; the two look the same after a round trip.
            return outSeq_;
        }

        /**
         * <pre>
         *当前响应id
         * </pre>
         *
         * <code>int32 out_seq = 1;</code>
         */
        private void setOutSeq(int value) {

            outSeq_ = value;
        }

        /**
         * <pre>
         *当前响应id
         * </pre>
         *
         * <code>int32 out_seq = 1;</code>
         */
        private void clearOutSeq() {

            outSeq_ = 0;
        }

        /**
         * <pre>
         *具体的语音数据
         * </pre>
         *
         * <code>repeated .voice_item voice_data = 2;</code>
         */
        public List<voice_item> getVoiceDataList() {
            // Returns the backing list itself. On a built message that list has been frozen by
            // MAKE_IMMUTABLE, so add or set on it throws instead of changing the message.
            return voiceData_;
        }

        /**
         * <pre>
         *具体的语音数据
         * </pre>
         *
         * <code>repeated .voice_item voice_data = 2;</code>
         */
        public List<? extends voice_itemOrBuilder>
        getVoiceDataOrBuilderList() {
            // Same list object as getVoiceDataList, typed through the read-only interface.
            return voiceData_;
        }

        /**
         * <pre>
         *具体的语音数据
         * </pre>
         *
         * <code>repeated .voice_item voice_data = 2;</code>
         */
        public int getVoiceDataCount() {
            // Zero for a reply with no chunks, including the default instance.
            return voiceData_.size();
        }

        /**
         * <pre>
         *具体的语音数据
         * </pre>
         *
         * <code>repeated .voice_item voice_data = 2;</code>
         */
        public voice_item getVoiceData(int index) {
            // Throws IndexOutOfBoundsException for an index below 0 or at or above
            // getVoiceDataCount.
            return voiceData_.get(index);
        }

        /**
         * <pre>
         *具体的语音数据
         * </pre>
         *
         * <code>repeated .voice_item voice_data = 2;</code>
         */
        public voice_itemOrBuilder getVoiceDataOrBuilder(
                int index) {
            return voiceData_.get(index);
        }

        /**
         * Every private list mutator calls this first. If the list is the shared empty list or was
         * frozen, it is replaced by a modifiable copy holding the same items, so the old list
         * stays as it was for anyone still holding it.
         */
        private void ensureVoiceDataIsMutable() {
            if (!voiceData_.isModifiable()) {
                voiceData_ =
                        GeneratedMessageLite.mutableCopy(voiceData_);
            }
        }

        /**
         * <pre>
         *具体的语音数据
         * </pre>
         *
         * <code>repeated .voice_item voice_data = 2;</code>
         */
        private void setVoiceData(
                int index, voice_item value) {
            // Null is refused before the copy is made, so a rejected call leaves the list
            // untouched.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureVoiceDataIsMutable();
            // Replaces an existing slot only: index must be between 0 and size minus 1, and this
            // cannot append.
            voiceData_.set(index, value);
        }

        /**
         * <pre>
         *具体的语音数据
         * </pre>
         *
         * <code>repeated .voice_item voice_data = 2;</code>
         */
        private void setVoiceData(
                int index, voice_item.Builder builderForValue) {
            ensureVoiceDataIsMutable();
            // The nested builder is built at this moment; later changes to that builder do not
            // reach the stored item.
            voiceData_.set(index, builderForValue.build());
        }

        /**
         * <pre>
         *具体的语音数据
         * </pre>
         *
         * <code>repeated .voice_item voice_data = 2;</code>
         */
        private void addVoiceData(voice_item value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureVoiceDataIsMutable();
            // Appends at the end, so the chunk is written after all chunks already in the list.
            voiceData_.add(value);
        }

        /**
         * <pre>
         *具体的语音数据
         * </pre>
         *
         * <code>repeated .voice_item voice_data = 2;</code>
         */
        private void addVoiceData(int index, voice_item value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureVoiceDataIsMutable();
            // Inserts before the item now at index and shifts later items up; index may equal the
            // size, which appends. List order is the order chunks are written in.
            voiceData_.add(index, value);
        }

        /**
         * <pre>
         *具体的语音数据
         * </pre>
         *
         * <code>repeated .voice_item voice_data = 2;</code>
         */
        private void addVoiceData(
                voice_item.Builder builderForValue) {
            ensureVoiceDataIsMutable();
            // Builds the item now and appends it; later use of builderForValue leaves this item
            // unchanged.
            voiceData_.add(builderForValue.build());
        }

        /**
         * <pre>
         *具体的语音数据
         * </pre>
         *
         * <code>repeated .voice_item voice_data = 2;</code>
         */
        private void addVoiceData(
                int index, voice_item.Builder builderForValue) {
            ensureVoiceDataIsMutable();
            voiceData_.add(index, builderForValue.build());
        }

        /**
         * <pre>
         *具体的语音数据
         * </pre>
         *
         * <code>repeated .voice_item voice_data = 2;</code>
         */
        private void addAllVoiceData(
                Iterable<? extends voice_item> values) {
            ensureVoiceDataIsMutable();
            // Appends the given items in iteration order after the existing ones.
            AbstractMessageLite.addAll(
                    values, voiceData_);
        }

        /**
         * <pre>
         *具体的语音数据
         * </pre>
         *
         * <code>repeated .voice_item voice_data = 2;</code>
         */
        private void clearVoiceData() {
            // Swaps in the shared empty list instead of emptying the current one, which may be
            // frozen or shared; the next add makes a fresh copy again.
            voiceData_ = emptyProtobufList();
        }

        /**
         * <pre>
         *具体的语音数据
         * </pre>
         *
         * <code>repeated .voice_item voice_data = 2;</code>
         */
        private void removeVoiceData(int index) {
            ensureVoiceDataIsMutable();
            // Shifts later items down by one; index must be within the current size.
            voiceData_.remove(index);
        }

        /**
         * <code>uint32 pcm_sample_rate = 4;</code>
         */
        public int getPcmSampleRate() {
            // Zero means either unset or a rate of 0.
            return pcmSampleRate_;
        }

        /**
         * <code>uint32 pcm_sample_rate = 4;</code>
         */
        private void setPcmSampleRate(int value) {

            // Private; outside code sets the rate through the builder, which copies first.
            pcmSampleRate_ = value;
        }

        /**
         * <code>uint32 pcm_sample_rate = 4;</code>
         */
        private void clearPcmSampleRate() {

            // After clearing, field 4 is absent from the output.
            pcmSampleRate_ = 0;
        }

        /**
         * <code>uint32 pcm_sample_channels = 5;</code>
         */
        public int getPcmSampleChannels() {
            // Unsigned 32-bit value held in a signed int, like the sample rate.
            return pcmSampleChannels_;
        }

        /**
         * <code>uint32 pcm_sample_channels = 5;</code>
         */
        private void setPcmSampleChannels(int value) {

            // Private; set through Builder.setPcmSampleChannels.
            pcmSampleChannels_ = value;
        }

        /**
         * <code>uint32 pcm_sample_channels = 5;</code>
         */
        private void clearPcmSampleChannels() {

            // Zero is the default, so field 5 disappears from the output.
            pcmSampleChannels_ = 0;
        }

        /**
         * <code>int32 code = 6;</code>
         */
        public int getCode() {
            // Zero is not written, so a reply with code 0 and every other field at its default
            // serializes to zero bytes and parses back equal to the default.
            return code_;
        }

        /**
         * <code>int32 code = 6;</code>
         */
        private void setCode(int value) {

            // Private; set through Builder.setCode after copyOnWrite.
            code_ = value;
        }

        /**
         * <code>int32 code = 6;</code>
         */
        private void clearCode() {

            // Zero is the default, so field 6 is dropped from the output.
            code_ = 0;
        }

        /**
         * <code>int32 bit_rate = 7;</code>
         */
        public int getBitRate() {
            // Signed int32; negative values take ten varint bytes on the wire.
            return bitRate_;
        }

        /**
         * <code>int32 bit_rate = 7;</code>
         */
        private void setBitRate(int value) {

            // Private; set through Builder.setBitRate.
            bitRate_ = value;
        }

        /**
         * <code>int32 bit_rate = 7;</code>
         */
        private void clearBitRate() {

            // Zero is the default, so field 7 is dropped from the output.
            bitRate_ = 0;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields go out in field-number order: 1, each voice_data item as field 2, then 4 to
            // 7. Each item is written as a length-delimited submessage whose length comes from
            // that item's getSerializedSize.
            if (outSeq_ != 0) {
                output.writeInt32(1, outSeq_);
            }
            // One tag per item, in list order, so an empty list writes nothing and a reader
            // rebuilds the same order.
            for (int i = 0; i < voiceData_.size(); i++) {
                output.writeMessage(2, voiceData_.get(i));
            }
            if (pcmSampleRate_ != 0) {
                output.writeUInt32(4, pcmSampleRate_);
            }
            if (pcmSampleChannels_ != 0) {
                output.writeUInt32(5, pcmSampleChannels_);
            }
            if (code_ != 0) {
                output.writeInt32(6, code_);
            }
            if (bitRate_ != 0) {
                output.writeInt32(7, bitRate_);
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached after the first call, as in voice_item; valid because a built reply and its
            // frozen list no longer change.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (outSeq_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(1, outSeq_);
            }
            for (int i = 0; i < voiceData_.size(); i++) {
                // For an item whose own size is 7 this adds 9: a tag byte for field 2, one length
                // byte for 7, and the 7 bytes; items of 128 bytes or more need two length bytes.
                size += CodedOutputStream
                        .computeMessageSize(2, voiceData_.get(i));
            }
            if (pcmSampleRate_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(4, pcmSampleRate_);
            }
            if (pcmSampleChannels_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(5, pcmSampleChannels_);
            }
            if (code_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(6, code_);
            }
            if (bitRate_ != 0) {
                // A negative bit_rate adds 11 here: one tag byte plus a ten-byte varint.
                size += CodedOutputStream
                        .computeInt32Size(7, bitRate_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Same dispatch as voice_item's, with extra work for the repeated field in the freeze,
            // merge and parse cases.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TTsStreamReply();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the list so a built reply cannot be changed through
                    // getVoiceDataList; the scalar fields need nothing.
                    voiceData_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    TTsStreamReply other = (TTsStreamReply) arg1;
                    // Under a merge, a nonzero scalar in other replaces this one's value, and
                    // other's voice_data items are appended after the existing ones rather than
                    // replacing them.
                    outSeq_ = visitor.visitInt(outSeq_ != 0, outSeq_,
                            other.outSeq_ != 0, other.outSeq_);
                    voiceData_ = visitor.visitList(voiceData_,
                            other.voiceData_);
                    pcmSampleRate_ = visitor.visitInt(pcmSampleRate_ != 0, pcmSampleRate_,
                            other.pcmSampleRate_ != 0, other.pcmSampleRate_);
                    pcmSampleChannels_ = visitor.visitInt(pcmSampleChannels_ != 0, pcmSampleChannels_,
                            other.pcmSampleChannels_ != 0, other.pcmSampleChannels_);
                    code_ = visitor.visitInt(code_ != 0, code_,
                            other.code_ != 0, other.code_);
                    bitRate_ = visitor.visitInt(bitRate_ != 0, bitRate_,
                            other.bitRate_ != 0, other.bitRate_);
                    // Only a merge copies the other message's bits in; other visitors leave
                    // bitField0_ alone.
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Field 2 may occur many times and each occurrence adds one item, while a repeated
                // scalar tag keeps only its last value.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {
                                    outSeq_ = input.readInt32();
                                    break;
                                }
                                case 18: {
                                    // Copy before the first add, for the same reason as in
                                    // ensureVoiceDataIsMutable: the list may be the shared empty
                                    // one.
                                    if (!voiceData_.isModifiable()) {
                                        voiceData_ =
                                                GeneratedMessageLite.mutableCopy(voiceData_);
                                    }
                                    // readMessage reads the length prefix, limits input to that
                                    // many bytes and parses one voice_item with its parser; a
                                    // length running past the end raises
                                    // InvalidProtocolBufferException.
                                    voiceData_.add(
                                            input.readMessage(voice_item.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 32 is field 4 as a varint (4 << 3 | 0); the same pattern
                                // gives 40, 48 and 56 for fields 5, 6 and 7.
                                case 32: {
                                    pcmSampleRate_ = input.readUInt32();
                                    break;
                                }
                                case 40: {

                                    pcmSampleChannels_ = input.readUInt32();
                                    break;
                                }
                                case 48: {
                                    // readInt32 keeps the low 32 bits of the varint, so the
                                    // ten-byte encoding of a negative code comes back as that
                                    // negative int.
                                    code_ = input.readInt32();
                                    break;
                                }
                                case 56: {

                                    bitRate_ = input.readInt32();
                                    break;
                                }

                            }
                        } catch (InvalidProtocolBufferException e) {
                            // As in voice_item, the failure is wrapped unchecked with the partly
                            // read reply attached; chunks read before the error are already in its
                            // list.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // Also reached by fall-through once the parse loop above ends.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Same double-checked creation as in voice_item, locking on this class
                    // instead.
                    if (PARSER == null) {
                        synchronized (TTsStreamReply.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }

        /**
         * <pre>
         *tts合成响应
         * </pre>
         * <p>
         * Protobuf type {@code TTsStreamReply}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TTsStreamReply, Builder> implements
                // @@protoc_insertion_point(builder_implements:TTsStreamReply)
                TTsStreamReplyOrBuilder {
            // Construct using TTsStreamReply.newBuilder()
            private Builder() {
                // The builder uses the shared default reply as its template and never writes to
                // it.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *当前响应id
             * </pre>
             *
             * <code>int32 out_seq = 1;</code>
             */
            public int getOutSeq() {
                return instance.getOutSeq();
            }

            /**
             * <pre>
             *当前响应id
             * </pre>
             *
             * <code>int32 out_seq = 1;</code>
             */
            public Builder setOutSeq(int value) {
                // copyOnWrite keeps any reply already returned by build() unchanged before the
                // value is stored.
                copyOnWrite();
                instance.setOutSeq(value);
                return this;
            }

            /**
             * <pre>
             *当前响应id
             * </pre>
             *
             * <code>int32 out_seq = 1;</code>
             */
            public Builder clearOutSeq() {
                // Copies first, then resets out_seq to 0 so field 1 is left out of the output.
                copyOnWrite();
                instance.clearOutSeq();
                return this;
            }

            /**
             * <pre>
             *具体的语音数据
             * </pre>
             *
             * <code>repeated .voice_item voice_data = 2;</code>
             */
            public List<voice_item> getVoiceDataList() {
                // Wrapped unmodifiable so a caller cannot change the builder's list without
                // passing through copyOnWrite. The view follows the list object held now; a later
                // setter may switch to a new list object that the view does not follow.
                return Collections.unmodifiableList(
                        instance.getVoiceDataList());
            }

            /**
             * <pre>
             *具体的语音数据
             * </pre>
             *
             * <code>repeated .voice_item voice_data = 2;</code>
             */
            public int getVoiceDataCount() {
                // Counts the items in the instance being built.
                return instance.getVoiceDataCount();
            }

            /**
             * <pre>
             *具体的语音数据
             * </pre>
             *
             * <code>repeated .voice_item voice_data = 2;</code>
             */
            public voice_item getVoiceData(int index) {
                // Same index rule as the message: 0 up to count minus 1.
                return instance.getVoiceData(index);
            }

            /**
             * <pre>
             *具体的语音数据
             * </pre>
             *
             * <code>repeated .voice_item voice_data = 2;</code>
             */
            public Builder setVoiceData(
                    int index, voice_item value) {
                // Index must name an existing item; an out-of-range index throws after
                // copyOnWrite, leaving the builder's items as they were.
                copyOnWrite();
                instance.setVoiceData(index, value);
                return this;
            }

            /**
             * <pre>
             *具体的语音数据
             * </pre>
             *
             * <code>repeated .voice_item voice_data = 2;</code>
             */
            public Builder setVoiceData(
                    int index, voice_item.Builder builderForValue) {
                copyOnWrite();
                instance.setVoiceData(index, builderForValue);
                return this;
            }

            /**
             * <pre>
             *具体的语音数据
             * </pre>
             *
             * <code>repeated .voice_item voice_data = 2;</code>
             */
            public Builder addVoiceData(voice_item value) {
                // Appends one chunk; null throws NullPointerException and adds nothing.
                copyOnWrite();
                instance.addVoiceData(value);
                return this;
            }

            /**
             * <pre>
             *具体的语音数据
             * </pre>
             *
             * <code>repeated .voice_item voice_data = 2;</code>
             */
            public Builder addVoiceData(
                    int index, voice_item value) {
                // Inserts at index, shifting later chunks up; index may equal the current count.
                copyOnWrite();
                instance.addVoiceData(index, value);
                return this;
            }

            /**
             * <pre>
             *具体的语音数据
             * </pre>
             *
             * <code>repeated .voice_item voice_data = 2;</code>
             */
            public Builder addVoiceData(
                    voice_item.Builder builderForValue) {
                // The item is built from builderForValue now, so later changes to that builder do
                // not reach this list.
                copyOnWrite();
                instance.addVoiceData(builderForValue);
                return this;
            }

            /**
             * <pre>
             *具体的语音数据
             * </pre>
             *
             * <code>repeated .voice_item voice_data = 2;</code>
             */
            public Builder addVoiceData(
                    int index, voice_item.Builder builderForValue) {
                // Builds the item now and inserts it at index.
                copyOnWrite();
                instance.addVoiceData(index, builderForValue);
                return this;
            }

            /**
             * <pre>
             *具体的语音数据
             * </pre>
             *
             * <code>repeated .voice_item voice_data = 2;</code>
             */
            public Builder addAllVoiceData(
                    Iterable<? extends voice_item> values) {
                // Appends in iteration order; to replace the list, call clearVoiceData first.
                copyOnWrite();
                instance.addAllVoiceData(values);
                return this;
            }

            /**
             * <pre>
             *具体的语音数据
             * </pre>
             *
             * <code>repeated .voice_item voice_data = 2;</code>
             */
            public Builder clearVoiceData() {
                // Leaves the builder with the shared empty list, so the next add copies afresh.
                copyOnWrite();
                instance.clearVoiceData();
                return this;
            }

            /**
             * <pre>
             *具体的语音数据
             * </pre>
             *
             * <code>repeated .voice_item voice_data = 2;</code>
             */
            public Builder removeVoiceData(int index) {
                // Removes one chunk and shifts later ones down; index must be below the current
                // count.
                copyOnWrite();
                instance.removeVoiceData(index);
                return this;
            }


            /**
             * <code>uint32 pcm_sample_rate = 4;</code>
             */
            public int getPcmSampleRate() {
                return instance.getPcmSampleRate();
            }

            /**
             * <code>uint32 pcm_sample_rate = 4;</code>
             */
            public Builder setPcmSampleRate(int value) {
                // Takes an int; a rate above 2147483647 is passed as the negative int with the
                // same 32 bits, so -1 stands for 4294967295.
                copyOnWrite();
                instance.setPcmSampleRate(value);
                return this;
            }

            /**
             * <code>uint32 pcm_sample_rate = 4;</code>
             */
            public Builder clearPcmSampleRate() {
                // Copies first, then resets the rate to 0 so field 4 is not written.
                copyOnWrite();
                instance.clearPcmSampleRate();
                return this;
            }


            /**
             * <code>uint32 pcm_sample_channels = 5;</code>
             */
            public int getPcmSampleChannels() {
                return instance.getPcmSampleChannels();
            }

            /**
             * <code>uint32 pcm_sample_channels = 5;</code>
             */
            public Builder setPcmSampleChannels(int value) {
                // Copies first, then stores the channel count as an unsigned 32-bit value.
                copyOnWrite();
                instance.setPcmSampleChannels(value);
                return this;
            }

            /**
             * <code>uint32 pcm_sample_channels = 5;</code>
             */
            public Builder clearPcmSampleChannels() {
                copyOnWrite();
                instance.clearPcmSampleChannels();
                return this;
            }


            /**
             * <code>int32 code = 6;</code>
             */
            public int getCode() {
                return instance.getCode();
            }

            /**
             * <code>int32 code = 6;</code>
             */
            public Builder setCode(int value) {
                // Copies first; a code of 0 is not written to the wire.
                copyOnWrite();
                instance.setCode(value);
                return this;
            }

            /**
             * <code>int32 code = 6;</code>
             */
            public Builder clearCode() {
                copyOnWrite();
                instance.clearCode();
                return this;
            }


            /**
             * <code>int32 bit_rate = 7;</code>
             */
            public int getBitRate() {
                return instance.getBitRate();
            }

            /**
             * <code>int32 bit_rate = 7;</code>
             */
            public Builder setBitRate(int value) {
                // Copies first; negative values are stored and cost ten varint bytes when written.
                copyOnWrite();
                instance.setBitRate(value);
                return this;
            }

            /**
             * <code>int32 bit_rate = 7;</code>
             */
            public Builder clearBitRate() {
                // Copies first, then resets bit_rate to 0.
                copyOnWrite();
                instance.clearBitRate();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:TTsStreamReply)
        }
    }

    /**
     * Read-only view for TTsReply and its Builder; audio is exposed both as a String and as its
     * UTF-8 bytes.
     */
    public interface TTsReplyOrBuilder extends
            // @@protoc_insertion_point(interface_extends:TTsReply)
            MessageLiteOrBuilder {

        /**
         * <code>int32 code = 1;</code>
         */
        int getCode();

        /**
         * <pre>
         *音频数据
         * </pre>
         *
         * <code>string audio = 3;</code>
         */
        String getAudio();

        /**
         * <pre>
         *音频数据
         * </pre>
         *
         * <code>string audio = 3;</code>
         */
        ByteString getAudioBytes();
    }

    /**
     * <pre>
     *tts合成响应
     * </pre>
     * <p>
     * Protobuf type {@code TTsReply}
     */
    public static final class TTsReply extends
            GeneratedMessageLite<
                    TTsReply, TTsReply.Builder> implements
            // @@protoc_insertion_point(message_implements:TTsReply)
            TTsReplyOrBuilder {
        /**
         * There is no field 2. The parse switch matches tag 8 for code (1 << 3 | 0) and tag 26 for
         * audio (3 << 3 | 2, length-delimited).
         */
        public static final int CODE_FIELD_NUMBER = 1;
        public static final int AUDIO_FIELD_NUMBER = 3;
        /**
         * Frozen reply with code 0 and empty audio; the builders, the parser and clearAudio all
         * use it.
         */
        private static final TTsReply DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new TTsReply();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private int code_;
        /**
         * Holds decoded text, and the field only carries valid UTF-8: parsing and setAudioBytes
         * both reject malformed bytes.
         */
        private String audio_;
        private static volatile Parser<TTsReply> PARSER;

        private TTsReply() {
            // Set to the empty string so writeTo, getSerializedSize and VISIT can call isEmpty
            // without a null check.
            audio_ = "";
        }

        public static TTsReply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser, created on first use in GET_PARSER.
         */
        public static Parser<TTsReply> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Parses one reply; audio that is not valid UTF-8 makes this throw
         * InvalidProtocolBufferException.
         */
        public static TTsReply parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TTsReply parseFrom(ByteString data,
                                         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TTsReply parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TTsReply parseFrom(byte[] data,
                                         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the stream to its end, so it must hold exactly one reply.
         */
        public static TTsReply parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsReply parseFrom(InputStream input,
                                         ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * For replies framed by a varint length; returns null when the stream is already at its
         * end.
         */
        public static TTsReply parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsReply parseDelimitedFrom(InputStream input,
                                                  ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TTsReply parseFrom(
                CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsReply parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts with code 0 and empty audio.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies nonzero code and non-empty audio from the prototype into a new builder.
         */
        public static Builder newBuilder(TTsReply prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        /**
         * <code>int32 code = 1;</code>
         */
        public int getCode() {
            // Zero means either unset or a code of 0.
            return code_;
        }

        /**
         * <code>int32 code = 1;</code>
         */
        private void setCode(int value) {

            // Private; set through Builder.setCode after copyOnWrite.
            code_ = value;
        }

        /**
         * <code>int32 code = 1;</code>
         */
        private void clearCode() {

            code_ = 0;
        }

        /**
         * <pre>
         *音频数据
         * </pre>
         *
         * <code>string audio = 3;</code>
         */
        public String getAudio() {
            // Returns the stored String; it is never null, because the setters reject null.
            return audio_;
        }

        /**
         * <pre>
         *音频数据
         * </pre>
         *
         * <code>string audio = 3;</code>
         */
        public ByteString
        getAudioBytes() {
            // Encodes audio_ to UTF-8 on every call and returns a new ByteString each time. A
            // 3-character ASCII string gives 3 bytes, while a non-ASCII character takes 2 to 4
            // bytes.
            return ByteString.copyFromUtf8(audio_);
        }

        /**
         * <pre>
         *音频数据
         * </pre>
         *
         * <code>string audio = 3;</code>
         */
        private void setAudio(
                String value) {
            // Null is rejected before the field changes, keeping the never-null rule.
            if (value == null) {
                throw new NullPointerException();
            }

            audio_ = value;
        }

        /**
         * <pre>
         *音频数据
         * </pre>
         *
         * <code>string audio = 3;</code>
         */
        private void clearAudio() {

            // The default instance's audio is the empty string set in its constructor.
            audio_ = getDefaultInstance().getAudio();
        }

        /**
         * <pre>
         *音频数据
         * </pre>
         *
         * <code>string audio = 3;</code>
         */
        private void setAudioBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws IllegalArgumentException here, before audio_ changes, so the
            // field never holds text decoded from malformed bytes.
            checkByteStringIsUtf8(value);

            audio_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Code goes first as field 1, then audio as field 3, matching the order used in
            // getSerializedSize.
            if (code_ != 0) {
                output.writeInt32(1, code_);
            }
            if (!audio_.isEmpty()) {
                // Written through getAudio, so the bytes match what getAudioBytes would return.
                output.writeString(3, getAudio());
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached after the first call; valid because a built reply does not change.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (code_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(1, code_);
            }
            if (!audio_.isEmpty()) {
                // For audio of 200 ASCII characters this adds 203: one byte for tag 26, two length
                // bytes since 200 is above 127, and the 200 text bytes.
                size += CodedOutputStream
                        .computeStringSize(3, getAudio());
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Same dispatch shape as voice_item; only the field handling differs.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TTsReply();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Nothing to freeze: an int and a String cannot be changed after build.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    TTsReply other = (TTsReply) arg1;
                    // Under a merge, a nonzero code or non-empty audio in other replaces this
                    // one's value; an empty audio in other never clears a set one.
                    code_ = visitor.visitInt(code_ != 0, code_,
                            other.code_ != 0, other.code_);
                    audio_ = visitor.visitString(
                            !audio_.isEmpty(), audio_,
                            !other.audio_.isEmpty(), other.audio_);
                    MergeFromVisitor mergeFromVisitor =
                            MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Returns 0 at end of input, which sets done and ends the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags, including the unused field 2, are skipped and
                                    // dropped.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    // Keeps the low 32 bits of the varint, so negative codes sent
                                    // as ten bytes come back intact.
                                    code_ = input.readInt32();
                                    break;
                                }
                                case 26: {
                                    // readStringRequireUtf8 throws InvalidProtocolBufferException
                                    // on malformed UTF-8 instead of putting in replacement
                                    // characters; the catch below wraps that error.
                                    String s = input.readStringRequireUtf8();

                                    audio_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped unchecked with the partly read reply attached, so code read
                            // before a bad audio string is still visible.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // Also reached by fall-through when the parse loop ends.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Created once under the class lock; later calls return the cached parser.
                    if (PARSER == null) {
                        synchronized (TTsReply.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }

        /**
         * <pre>
         *tts合成响应
         * </pre>
         * <p>
         * Protobuf type {@code TTsReply}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TTsReply, Builder> implements
                // @@protoc_insertion_point(builder_implements:TTsReply)
                TTsReplyOrBuilder {
            // Construct using TTsReply.newBuilder()
            private Builder() {
                // Writes from this builder never reach the shared default reply.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int32 code = 1;</code>
             */
            public int getCode() {
                return instance.getCode();
            }

            /**
             * <code>int32 code = 1;</code>
             */
            public Builder setCode(int value) {
                // Copies first, so a reply already returned by build() keeps its code.
                copyOnWrite();
                instance.setCode(value);
                return this;
            }

            /**
             * <code>int32 code = 1;</code>
             */
            public Builder clearCode() {
                // Copies first, then resets code to 0.
                copyOnWrite();
                instance.clearCode();
                return this;
            }

            /**
             * <pre>
             *音频数据
             * </pre>
             *
             * <code>string audio = 3;</code>
             */
            public String getAudio() {
                // Reads the text under construction without copying.
                return instance.getAudio();
            }

            /**
             * <pre>
             *音频数据
             * </pre>
             *
             * <code>string audio = 3;</code>
             */
            public ByteString
            getAudioBytes() {
                // Delegates to the instance, so it too builds a fresh UTF-8 copy on each call.
                return instance.getAudioBytes();
            }

            /**
             * <pre>
             *音频数据
             * </pre>
             *
             * <code>string audio = 3;</code>
             */
            public Builder setAudio(
                    String value) {
                // Null throws NullPointerException after copyOnWrite, leaving the audio text as it
                // was.
                copyOnWrite();
                instance.setAudio(value);
                return this;
            }

            /**
             * <pre>
             *音频数据
             * </pre>
             *
             * <code>string audio = 3;</code>
             */
            public Builder clearAudio() {
                // Copies first, then resets audio to the empty string.
                copyOnWrite();
                instance.clearAudio();
                return this;
            }

            /**
             * <pre>
             *音频数据
             * </pre>
             *
             * <code>string audio = 3;</code>
             */
            public Builder setAudioBytes(
                    ByteString value) {
                // For text already held as UTF-8 bytes: it is checked and decoded, and invalid
                // bytes throw IllegalArgumentException with the builder unchanged.
                copyOnWrite();
                instance.setAudioBytes(value);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:TTsReply)
        }
    }

    /**
     * Read-only view of a synthesis request for the message and its Builder; each string field can
     * also be read as UTF-8 bytes.
     */
    public interface TTsRequestOrBuilder extends
            // @@protoc_insertion_point(interface_extends:TTsRequest)
            MessageLiteOrBuilder {

        /**
         * <pre>
         *合成文本
         * </pre>
         *
         * <code>string text = 1;</code>
         */
        String getText();

        /**
         * <pre>
         *合成文本
         * </pre>
         *
         * <code>string text = 1;</code>
         */
        ByteString getTextBytes();

        /**
         * <pre>
         *合成音频的音量
         * </pre>
         *
         * <code>double volume = 2;</code>
         */
        double getVolume();

        /**
         * <pre>
         *合成音频的语速
         * </pre>
         *
         * <code>double speed = 3;</code>
         */
        double getSpeed();

        /**
         * <pre>
         *本次tts请求的唯一标识
         * </pre>
         *
         * <code>string task_id = 4;</code>
         */
        String getTaskId();

        /**
         * <pre>
         *本次tts请求的唯一标识
         * </pre>
         *
         * <code>string task_id = 4;</code>
         */
        ByteString getTaskIdBytes();

        /**
         * <pre>
         *tts模型配置类型
         * </pre>
         *
         * <code>int32 model_type = 5;</code>
         */
        int getModelType();

        /**
         * <pre>
         *tts音色配置类型
         * </pre>
         *
         * <code>int32 voice_type = 6;</code>
         */
        int getVoiceType();

        /**
         * <pre>
         *腾讯云的用户app id
         * </pre>
         *
         * <code>int32 appid = 7;</code>
         */
        int getAppid();

        /**
         * <pre>
         *腾讯云私有项目编号
         * </pre>
         *
         * <code>int32 projectid = 8;</code>
         */
        int getProjectid();

        /**
         * <pre>
         *客户端的ip
         * </pre>
         *
         * <code>string client_ip = 9;</code>
         */
        String getClientIp();

        /**
         * <pre>
         *客户端的ip
         * </pre>
         *
         * <code>string client_ip = 9;</code>
         */
        ByteString getClientIpBytes();

        /**
         * <pre>
         *首选语言类型
         * </pre>
         *
         * <code>int32 primary_language = 10;</code>
         */
        int getPrimaryLanguage();

        /**
         * <pre>
         *服务类型
         * </pre>
         *
         * <code>int32 request_type = 11;</code>
         */
        int getRequestType();

        /**
         * <code>int32 sample_rate = 12;</code>
         */
        int getSampleRate();
    }

    /**
     * <pre>
     *tts合成请求
     * </pre>
     * <p>
     * Protobuf type {@code TTsRequest}
     */
    public static final class TTsRequest extends
            GeneratedMessageLite<
                    TTsRequest, TTsRequest.Builder>
            implements
            // @@protoc_insertion_point(message_implements:TTsRequest)
            TTsRequestOrBuilder {
        /**
         * Fields run from 1 to 12 with no gaps. Each tag in the parse switch is number << 3 | wire
         * type, so text is 10, volume is 17 (fixed 64-bit) and sample_rate is 96.
         */
        public static final int TEXT_FIELD_NUMBER = 1;
        public static final int VOLUME_FIELD_NUMBER = 2;
        public static final int SPEED_FIELD_NUMBER = 3;
        public static final int TASK_ID_FIELD_NUMBER = 4;
        public static final int MODEL_TYPE_FIELD_NUMBER = 5;
        public static final int VOICE_TYPE_FIELD_NUMBER = 6;
        public static final int APPID_FIELD_NUMBER = 7;
        public static final int PROJECTID_FIELD_NUMBER = 8;
        public static final int CLIENT_IP_FIELD_NUMBER = 9;
        public static final int PRIMARY_LANGUAGE_FIELD_NUMBER = 10;
        public static final int REQUEST_TYPE_FIELD_NUMBER = 11;
        public static final int SAMPLE_RATE_FIELD_NUMBER = 12;
        /**
         * Frozen request with empty strings and every number zero; the builders, the parser and
         * the string clear methods use it.
         */
        private static final TTsRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new TTsRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Like the other two string fields, never null: the constructor sets it to empty and the
         * setters reject null.
         */
        private String text_;
        /**
         * A double is written as a fixed eight bytes, so a nonzero volume always costs 9 bytes on
         * the wire: one tag byte and eight data bytes.
         */
        private double volume_;
        /**
         * Same fixed 9-byte cost as volume whenever speed is nonzero.
         */
        private double speed_;
        private String taskId_;
        private int modelType_;
        private int voiceType_;
        /**
         * Signed int32 like the other int fields here: a negative value still serializes, taking
         * ten varint bytes plus its tag.
         */
        private int appid_;
        private int projectid_;
        private String clientIp_;
        private int primaryLanguage_;
        private int requestType_;
        private int sampleRate_;
        /**
         * Created lazily in GET_PARSER and then shared.
         */
        private static volatile Parser<TTsRequest> PARSER;

        private TTsRequest() {
            // All three string fields start empty rather than null, which writeTo,
            // getSerializedSize and VISIT rely on when they call isEmpty.
            text_ = "";
            taskId_ = "";
            clientIp_ = "";
        }

        public static TTsRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser for requests, created on first use.
         */
        public static Parser<TTsRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Throws InvalidProtocolBufferException if text, task_id or client_ip holds malformed
         * UTF-8.
         */
        public static TTsRequest parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TTsRequest parseFrom(ByteString data,
                                           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TTsRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TTsRequest parseFrom(byte[] data,
                                           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the stream to its end, so it must hold a single request.
         */
        public static TTsRequest parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsRequest parseFrom(InputStream input,
                                           ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * For requests framed by a varint length; returns null when the stream is already at its
         * end.
         */
        public static TTsRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsRequest parseDelimitedFrom(InputStream input,
                                                    ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TTsRequest parseFrom(
                CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts with every string empty and every number zero.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies each non-empty string and nonzero number from the prototype into a new builder.
         */
        public static Builder newBuilder(TTsRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        /**
         * <pre>
         *合成文本
         * </pre>
         *
         * <code>string text = 1;</code>
         */
        public String getText() {
            // Returns the stored String, never null.
            return text_;
        }

        /**
         * <pre>
         *合成文本
         * </pre>
         *
         * <code>string text = 1;</code>
         */
        public ByteString
        getTextBytes() {
            // Encodes to UTF-8 afresh on every call; the result is a new ByteString each time.
            return ByteString.copyFromUtf8(text_);
        }

        /**
         * <pre>
         *合成文本
         * </pre>
         *
         * <code>string text = 1;</code>
         */
        private void setText(
                String value) {
            // Null is rejected before the field changes.
            if (value == null) {
                throw new NullPointerException();
            }

            text_ = value;
        }

        /**
         * <pre>
         *合成文本
         * </pre>
         *
         * <code>string text = 1;</code>
         */
        private void clearText() {

            // Resets to the default instance's empty string, after which field 1 is not written.
            text_ = getDefaultInstance().getText();
        }

        /**
         * <pre>
         *合成文本
         * </pre>
         *
         * <code>string text = 1;</code>
         */
        private void setTextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException for malformed UTF-8 before text_ changes.
            checkByteStringIsUtf8(value);

            text_ = value.toStringUtf8();
        }

        /**
         * <pre>
         *合成音频的音量
         * </pre>
         *
         * <code>double volume = 2;</code>
         */
        public double getVolume() {
            // Returns 0.0 both when unset and when set to zero.
            return volume_;
        }

        /**
         * <pre>
         *合成音频的音量
         * </pre>
         *
         * <code>double volume = 2;</code>
         */
        private void setVolume(double value) {

            // Any double is stored as given, including negative values and NaN; no range check
            // happens here.
            volume_ = value;
        }

        /**
         * <pre>
         *合成音频的音量
         * </pre>
         *
         * <code>double volume = 2;</code>
         */
        private void clearVolume() {

            // 0D is the proto3 default, so after clearing, field 2 is left out of the output.
            volume_ = 0D;
        }

        /**
         * <pre>
         *合成音频的语速
         * </pre>
         *
         * <code>double speed = 3;</code>
         */
        public double getSpeed() {
            // Returns 0.0 both when unset and when set to zero.
            return speed_;
        }

        /**
         * <pre>
         *合成音频的语速
         * </pre>
         *
         * <code>double speed = 3;</code>
         */
        private void setSpeed(double value) {

            // Stored as given, with no range check.
            speed_ = value;
        }

        /**
         * <pre>
         *合成音频的语速
         * </pre>
         *
         * <code>double speed = 3;</code>
         */
        private void clearSpeed() {

            // Resets to 0.0, so field 3 is not written.
            speed_ = 0D;
        }

        /**
         * <pre>
         *本次tts请求的唯一标识
         * </pre>
         *
         * <code>string task_id = 4;</code>
         */
        public String getTaskId() {
            // Returns the stored String, empty if unset.
            return taskId_;
        }

        /**
         * <pre>
         *本次tts请求的唯一标识
         * </pre>
         *
         * <code>string task_id = 4;</code>
         */
        public ByteString
        getTaskIdBytes() {
            // Fresh UTF-8 encoding on every call.
            return ByteString.copyFromUtf8(taskId_);
        }

        /**
         * <pre>
         *本次tts请求的唯一标识
         * </pre>
         *
         * <code>string task_id = 4;</code>
         */
        private void setTaskId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Null is rejected before the field changes.
            taskId_ = value;
        }

        /**
         * <pre>
         *本次tts请求的唯一标识
         * </pre>
         *
         * <code>string task_id = 4;</code>
         */
        private void clearTaskId() {

            // Resets to the default's empty string, so field 4 is not written.
            taskId_ = getDefaultInstance().getTaskId();
        }

        /**
         * <pre>
         *本次tts请求的唯一标识
         * </pre>
         *
         * <code>string task_id = 4;</code>
         */
        private void setTaskIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            // Decoded only after checkByteStringIsUtf8 has passed, so malformed input leaves
            // taskId_ as it was.
            taskId_ = value.toStringUtf8();
        }

        /**
         * <pre>
         *tts模型配置类型
         * </pre>
         *
         * <code>int32 model_type = 5;</code>
         */
        public int getModelType() {
            // Returns 0 when unset.
            return modelType_;
        }

        /**
         * <pre>
         *tts模型配置类型
         * </pre>
         *
         * <code>int32 model_type = 5;</code>
         */
        private void setModelType(int value) {

            // Private; set through Builder.setModelType.
            modelType_ = value;
        }

        /**
         * <pre>
         *tts模型配置类型
         * </pre>
         *
         * <code>int32 model_type = 5;</code>
         */
        private void clearModelType() {

            modelType_ = 0;
        }

        /**
         * <pre>
         *tts音色配置类型
         * </pre>
         *
         * <code>int32 voice_type = 6;</code>
         */
        public int getVoiceType() {
            // Returns 0 when unset.
            return voiceType_;
        }

        /**
         * <pre>
         *tts音色配置类型
         * </pre>
         *
         * <code>int32 voice_type = 6;</code>
         */
        private void setVoiceType(int value) {

            // Private; set through Builder.setVoiceType.
            voiceType_ = value;
        }

        /**
         * <pre>
         *tts音色配置类型
         * </pre>
         *
         * <code>int32 voice_type = 6;</code>
         */
        private void clearVoiceType() {

            voiceType_ = 0;
        }

        /**
         * <pre>
         *腾讯云的用户app id
         * </pre>
         *
         * <code>int32 appid = 7;</code>
         */
        public int getAppid() {
            // Returns 0 when unset.
            return appid_;
        }

        /**
         * <pre>
         *腾讯云的用户app id
         * </pre>
         *
         * <code>int32 appid = 7;</code>
         */
        private void setAppid(int value) {

            // Private; set through Builder.setAppid.
            appid_ = value;
        }

        /**
         * <pre>
         *腾讯云的用户app id
         * </pre>
         *
         * <code>int32 appid = 7;</code>
         */
        private void clearAppid() {

            appid_ = 0;
        }

        /**
         * <pre>
         *腾讯云私有项目编号
         * </pre>
         *
         * <code>int32 projectid = 8;</code>
         */
        public int getProjectid() {
            // Returns 0 when unset.
            return projectid_;
        }

        /**
         * <pre>
         *腾讯云私有项目编号
         * </pre>
         *
         * <code>int32 projectid = 8;</code>
         */
        private void setProjectid(int value) {

            // Private; set through Builder.setProjectid.
            projectid_ = value;
        }

        /**
         * <pre>
         *腾讯云私有项目编号
         * </pre>
         *
         * <code>int32 projectid = 8;</code>
         */
        private void clearProjectid() {

            projectid_ = 0;
        }

        /**
         * <pre>
         *客户端的ip
         * </pre>
         *
         * <code>string client_ip = 9;</code>
         */
        public String getClientIp() {
            // Returns the stored String, empty if unset.
            return clientIp_;
        }

        /**
         * <pre>
         *客户端的ip
         * </pre>
         *
         * <code>string client_ip = 9;</code>
         */
        public ByteString
        getClientIpBytes() {
            // Fresh UTF-8 encoding on every call.
            return ByteString.copyFromUtf8(clientIp_);
        }

        /**
         * <pre>
         *客户端的ip
         * </pre>
         *
         * <code>string client_ip = 9;</code>
         */
        private void setClientIp(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored as given; no format check is made on the text.
            clientIp_ = value;
        }

        /**
         * <pre>
         *客户端的ip
         * </pre>
         *
         * <code>string client_ip = 9;</code>
         */
        private void clearClientIp() {

            // Resets to the default's empty string, so field 9 is not written.
            clientIp_ = getDefaultInstance().getClientIp();
        }

        /**
         * <pre>
         *客户端的ip
         * </pre>
         *
         * <code>string client_ip = 9;</code>
         */
        private void setClientIpBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            // Decoded only after the UTF-8 check has passed.
            clientIp_ = value.toStringUtf8();
        }

        /**
         * <pre>
         *首选语言类型
         * </pre>
         *
         * <code>int32 primary_language = 10;</code>
         */
        public int getPrimaryLanguage() {
            // Returns 0 when unset.
            return primaryLanguage_;
        }

        /**
         * <pre>
         *首选语言类型
         * </pre>
         *
         * <code>int32 primary_language = 10;</code>
         */
        private void setPrimaryLanguage(int value) {

            // Private; set through Builder.setPrimaryLanguage.
            primaryLanguage_ = value;
        }

        /**
         * <pre>
         *首选语言类型
         * </pre>
         *
         * <code>int32 primary_language = 10;</code>
         */
        private void clearPrimaryLanguage() {

            primaryLanguage_ = 0;
        }

        /**
         * <pre>
         *服务类型
         * </pre>
         *
         * <code>int32 request_type = 11;</code>
         */
        public int getRequestType() {
            // Returns 0 when unset.
            return requestType_;
        }

        /**
         * <pre>
         *服务类型
         * </pre>
         *
         * <code>int32 request_type = 11;</code>
         */
        private void setRequestType(int value) {

            // Private; set through Builder.setRequestType.
            requestType_ = value;
        }

        /**
         * <pre>
         *服务类型
         * </pre>
         *
         * <code>int32 request_type = 11;</code>
         */
        private void clearRequestType() {

            requestType_ = 0;
        }

        /**
         * <code>int32 sample_rate = 12;</code>
         */
        public int getSampleRate() {
            // Signed int32 here, unlike the unsigned pcm_sample_rate in the stream reply.
            return sampleRate_;
        }

        /**
         * <code>int32 sample_rate = 12;</code>
         */
        private void setSampleRate(int value) {

            // Private; set through Builder.setSampleRate.
            sampleRate_ = value;
        }

        /**
         * <code>int32 sample_rate = 12;</code>
         */
        private void clearSampleRate() {

            sampleRate_ = 0;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes fields 1 to 12 in order, each only when non-default; a request with only text
            // set serializes to the text field alone.
            if (!text_.isEmpty()) {
                output.writeString(1, getText());
            }
            // The != 0D test is false for both 0.0 and -0.0, so a negative-zero volume is not
            // written and parses back as 0.0; NaN differs from zero and is written.
            if (volume_ != 0D) {
                output.writeDouble(2, volume_);
            }
            if (speed_ != 0D) {
                output.writeDouble(3, speed_);
            }
            if (!taskId_.isEmpty()) {
                output.writeString(4, getTaskId());
            }
            if (modelType_ != 0) {
                output.writeInt32(5, modelType_);
            }
            if (voiceType_ != 0) {
                output.writeInt32(6, voiceType_);
            }
            if (appid_ != 0) {
                output.writeInt32(7, appid_);
            }
            if (projectid_ != 0) {
                output.writeInt32(8, projectid_);
            }
            // Empty client_ip is skipped like the other strings, so a reader sees an empty string.
            if (!clientIp_.isEmpty()) {
                output.writeString(9, getClientIp());
            }
            if (primaryLanguage_ != 0) {
                output.writeInt32(10, primaryLanguage_);
            }
            if (requestType_ != 0) {
                output.writeInt32(11, requestType_);
            }
            if (sampleRate_ != 0) {
                output.writeInt32(12, sampleRate_);
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached after the first call; valid because a built request does not change.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!text_.isEmpty()) {
                // For text of 5 ASCII characters this adds 7: tag 10 in one byte, one length byte
                // and five bytes of text.
                size += CodedOutputStream
                        .computeStringSize(1, getText());
            }
            if (volume_ != 0D) {
                // computeDoubleSize is always 9 here: one tag byte plus eight bytes, whatever the
                // value.
                size += CodedOutputStream
                        .computeDoubleSize(2, volume_);
            }
            if (speed_ != 0D) {
                size += CodedOutputStream
                        .computeDoubleSize(3, speed_);
            }
            if (!taskId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(4, getTaskId());
            }
            if (modelType_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(5, modelType_);
            }
            if (voiceType_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(6, voiceType_);
            }
            if (appid_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(7, appid_);
            }
            if (projectid_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(8, projectid_);
            }
            if (!clientIp_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(9, getClientIp());
            }
            if (primaryLanguage_ != 0) {
                // Field numbers up to 15 keep a one-byte tag, so fields 10 to 12 cost the same tag
                // size as field 1.
                size += CodedOutputStream
                        .computeInt32Size(10, primaryLanguage_);
            }
            if (requestType_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(11, requestType_);
            }
            if (sampleRate_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(12, sampleRate_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Same dispatch shape as the other messages; the parse case handles three wire types.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TTsRequest();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    TTsRequest other = (TTsRequest) arg1;
                    // Under a merge, each string from other replaces this one's only when
                    // non-empty, and each number only when nonzero, so merging can set fields but
                    // never clear them.
                    text_ = visitor.visitString(
                            !text_.isEmpty(), text_,
                            !other.text_.isEmpty(), other.text_);
                    volume_ = visitor.visitDouble(volume_ != 0D, volume_,
                            other.volume_ != 0D, other.volume_);
                    speed_ = visitor.visitDouble(speed_ != 0D, speed_,
                            other.speed_ != 0D, other.speed_);
                    taskId_ = visitor.visitString(
                            !taskId_.isEmpty(), taskId_,
                            !other.taskId_.isEmpty(), other.taskId_);
                    modelType_ = visitor.visitInt(modelType_ != 0, modelType_,
                            other.modelType_ != 0, other.modelType_);
                    voiceType_ = visitor.visitInt(voiceType_ != 0, voiceType_,
                            other.voiceType_ != 0, other.voiceType_);
                    appid_ = visitor.visitInt(appid_ != 0, appid_,
                            other.appid_ != 0, other.appid_);
                    projectid_ = visitor.visitInt(projectid_ != 0, projectid_,
                            other.projectid_ != 0, other.projectid_);
                    clientIp_ = visitor.visitString(
                            !clientIp_.isEmpty(), clientIp_,
                            !other.clientIp_.isEmpty(), other.clientIp_);
                    primaryLanguage_ = visitor.visitInt(primaryLanguage_ != 0, primaryLanguage_,
                            other.primaryLanguage_ != 0, other.primaryLanguage_);
                    requestType_ = visitor.visitInt(requestType_ != 0, requestType_,
                            other.requestType_ != 0, other.requestType_);
                    sampleRate_ = visitor.visitInt(sampleRate_ != 0, sampleRate_,
                            other.sampleRate_ != 0, other.sampleRate_);
                    MergeFromVisitor mergeFromVisitor =
                            MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Returns 0 at end of input, which ends the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown or mistyped tags are skipped and not kept; a volume
                                    // sent as a varint gives tag 16 instead of 17 and lands here.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    // Malformed UTF-8 in text throws
                                    // InvalidProtocolBufferException, wrapped by the catch below.
                                    String s = input.readStringRequireUtf8();

                                    text_ = s;
                                    break;
                                }
                                // Tag 17 is field 2 with wire type 1 (2 << 3 | 1): eight
                                // little-endian bytes holding the double.
                                case 17: {

                                    volume_ = input.readDouble();
                                    break;
                                }
                                // Tag 25 is field 3 with wire type 1 (3 << 3 | 1), another fixed
                                // eight-byte double.
                                case 25: {

                                    speed_ = input.readDouble();
                                    break;
                                }
                                // Tag 34 is field 4, length-delimited (4 << 3 | 2).
                                case 34: {
                                    String s = input.readStringRequireUtf8();

                                    taskId_ = s;
                                    break;
                                }
                                // Tags 40 to 64 are fields 5 to 8 as varints, each number times
                                // eight.
                                case 40: {

                                    modelType_ = input.readInt32();
                                    break;
                                }
                                case 48: {

                                    voiceType_ = input.readInt32();
                                    break;
                                }
                                case 56: {

                                    appid_ = input.readInt32();
                                    break;
                                }
                                case 64: {

                                    projectid_ = input.readInt32();
                                    break;
                                }
                                // Tag 74 is field 9 as a length-delimited string (9 << 3 | 2).
                                case 74: {
                                    String s = input.readStringRequireUtf8();

                                    clientIp_ = s;
                                    break;
                                }
                                // Tags 80 and 88 are fields 10 and 11 as varints.
                                case 80: {

                                    primaryLanguage_ = input.readInt32();
                                    break;
                                }
                                case 88: {

                                    requestType_ = input.readInt32();
                                    break;
                                }
                                // Tag 96 is field 12 as a varint (12 << 3 | 0), the largest tag
                                // here and still one byte.
                                case 96: {

                                    sampleRate_ = input.readInt32();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped unchecked with the partly read request attached, keeping
                            // fields read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // Also reached by fall-through when the parse loop ends.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Same double-checked creation as in the other messages, locking on this
                    // class.
                    if (PARSER == null) {
                        synchronized (TTsRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }

        /**
         * <pre>
         *tts合成请求
         * </pre>
         * <p>
         * Protobuf type {@code TTsRequest}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TTsRequest, Builder> implements
                // @@protoc_insertion_point(builder_implements:TTsRequest)
                TTsRequestOrBuilder {
            // Construct using TTsRequest.newBuilder()
            private Builder() {
                // Writes from this builder never reach the shared default request.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *合成文本
             * </pre>
             *
             * <code>string text = 1;</code>
             */
            public String getText() {
                // Reads the text under construction without copying.
                return instance.getText();
            }

            /**
             * <pre>
             *合成文本
             * </pre>
             *
             * <code>string text = 1;</code>
             */
            public ByteString
            getTextBytes() {
                return instance.getTextBytes();
            }

            /**
             * <pre>
             *合成文本
             * </pre>
             *
             * <code>string text = 1;</code>
             */
            public Builder setText(
                    String value) {
                // copyOnWrite runs before the null check in the private setter, so a null value
                // throws with the stored text unchanged.
                copyOnWrite();
                instance.setText(value);
                return this;
            }

            /**
             * <pre>
             *合成文本
             * </pre>
             *
             * <code>string text = 1;</code>
             */
            public Builder clearText() {
                // Copies first, then resets text to empty.
                copyOnWrite();
                instance.clearText();
                return this;
            }

            /**
             * <pre>
             *合成文本
             * </pre>
             *
             * <code>string text = 1;</code>
             */
            public Builder setTextBytes(
                    ByteString value) {
                // Invalid UTF-8 throws IllegalArgumentException with the builder's text unchanged.
                copyOnWrite();
                instance.setTextBytes(value);
                return this;
            }


            /**
             * <pre>
             *合成音频的音量
             * </pre>
             *
             * <code>double volume = 2;</code>
             */
            public double getVolume() {
                return instance.getVolume();
            }

            /**
             * <pre>
             *合成音频的音量
             * </pre>
             *
             * <code>double volume = 2;</code>
             */
            public Builder setVolume(double value) {
                // Copies first; 0.0 and -0.0 both leave the field unwritten.
                copyOnWrite();
                instance.setVolume(value);
                return this;
            }

            /**
             * <pre>
             *合成音频的音量
             * </pre>
             *
             * <code>double volume = 2;</code>
             */
            public Builder clearVolume() {
                // Copies first, then resets volume to 0.0.
                copyOnWrite();
                instance.clearVolume();
                return this;
            }


            /**
             * <pre>
             *合成音频的语速
             * </pre>
             *
             * <code>double speed = 3;</code>
             */
            public double getSpeed() {
                return instance.getSpeed();
            }

            /**
             * <pre>
             *合成音频的语速
             * </pre>
             *
             * <code>double speed = 3;</code>
             */
            public Builder setSpeed(double value) {
                // Copies first; the value is stored without any range check.
                copyOnWrite();
                instance.setSpeed(value);
                return this;
            }

            /**
             * <pre>
             *合成音频的语速
             * </pre>
             *
             * <code>double speed = 3;</code>
             */
            public Builder clearSpeed() {
                // Copies first, then resets speed to 0.0.
                copyOnWrite();
                instance.clearSpeed();
                return this;
            }


            /**
             * <pre>
             *本次tts请求的唯一标识
             * </pre>
             *
             * <code>string task_id = 4;</code>
             */
            public String getTaskId() {
                return instance.getTaskId();
            }

            /**
             * <pre>
             *本次tts请求的唯一标识
             * </pre>
             *
             * <code>string task_id = 4;</code>
             */
            public ByteString
            getTaskIdBytes() {
                return instance.getTaskIdBytes();
            }

            /**
             * <pre>
             *本次tts请求的唯一标识
             * </pre>
             *
             * <code>string task_id = 4;</code>
             */
            public Builder setTaskId(
                    String value) {
                // Copies first; null throws with task_id unchanged.
                copyOnWrite();
                instance.setTaskId(value);
                return this;
            }

            /**
             * <pre>
             *本次tts请求的唯一标识
             * </pre>
             *
             * <code>string task_id = 4;</code>
             */
            public Builder clearTaskId() {
                // Copies first, then resets task_id to empty.
                copyOnWrite();
                instance.clearTaskId();
                return this;
            }

            /**
             * <pre>
             *本次tts请求的唯一标识
             * </pre>
             *
             * <code>string task_id = 4;</code>
             */
            public Builder setTaskIdBytes(
                    ByteString value) {
                // Checked and decoded as UTF-8; invalid bytes throw IllegalArgumentException.
                copyOnWrite();
                instance.setTaskIdBytes(value);
                return this;
            }


            /**
             * <pre>
             *tts模型配置类型
             * </pre>
             *
             * <code>int32 model_type = 5;</code>
             */
            public int getModelType() {
                return instance.getModelType();
            }

            /**
             * <pre>
             *tts模型配置类型
             * </pre>
             *
             * <code>int32 model_type = 5;</code>
             */
            public Builder setModelType(int value) {
                // Copies first; 0 leaves field 5 unwritten.
                copyOnWrite();
                instance.setModelType(value);
                return this;
            }

            /**
             * <pre>
             *tts模型配置类型
             * </pre>
             *
             * <code>int32 model_type = 5;</code>
             */
            public Builder clearModelType() {
                // Copies first, then resets model_type to 0.
                copyOnWrite();
                instance.clearModelType();
                return this;
            }


            /**
             * <pre>
             *tts音色配置类型
             * </pre>
             *
             * <code>int32 voice_type = 6;</code>
             */
            public int getVoiceType() {
                return instance.getVoiceType();
            }

            /**
             * <pre>
             *tts音色配置类型
             * </pre>
             *
             * <code>int32 voice_type = 6;</code>
             */
            public Builder setVoiceType(int value) {
                // Copies first; 0 leaves field 6 unwritten.
                copyOnWrite();
                instance.setVoiceType(value);
                return this;
            }

            /**
             * <pre>
             *tts音色配置类型
             * </pre>
             *
             * <code>int32 voice_type = 6;</code>
             */
            public Builder clearVoiceType() {
                // Copies first, then resets voice_type to 0.
                copyOnWrite();
                instance.clearVoiceType();
                return this;
            }


            /**
             * <pre>
             *腾讯云的用户app id
             * </pre>
             *
             * <code>int32 appid = 7;</code>
             */
            public int getAppid() {
                return instance.getAppid();
            }

            /**
             * <pre>
             *腾讯云的用户app id
             * </pre>
             *
             * <code>int32 appid = 7;</code>
             */
            public Builder setAppid(int value) {
                // Copies first; a negative appid is kept and costs ten varint bytes.
                copyOnWrite();
                instance.setAppid(value);
                return this;
            }

            /**
             * <pre>
             *腾讯云的用户app id
             * </pre>
             *
             * <code>int32 appid = 7;</code>
             */
            public Builder clearAppid() {
                // Copies first, then resets appid to 0.
                copyOnWrite();
                instance.clearAppid();
                return this;
            }


            /**
             * <pre>
             *腾讯云私有项目编号
             * </pre>
             *
             * <code>int32 projectid = 8;</code>
             */
            public int getProjectid() {
                return instance.getProjectid();
            }

            /**
             * <pre>
             *腾讯云私有项目编号
             * </pre>
             *
             * <code>int32 projectid = 8;</code>
             */
            public Builder setProjectid(int value) {
                // Copies first; 0 leaves field 8 unwritten.
                copyOnWrite();
                instance.setProjectid(value);
                return this;
            }

            /**
             * <pre>
             *腾讯云私有项目编号
             * </pre>
             *
             * <code>int32 projectid = 8;</code>
             */
            public Builder clearProjectid() {
                // Copies first, then resets projectid to 0.
                copyOnWrite();
                instance.clearProjectid();
                return this;
            }


            /**
             * <pre>
             *客户端的ip
             * </pre>
             *
             * <code>string client_ip = 9;</code>
             */
            public String getClientIp() {
                return instance.getClientIp();
            }

            /**
             * <pre>
             *客户端的ip
             * </pre>
             *
             * <code>string client_ip = 9;</code>
             */
            public ByteString
            getClientIpBytes() {
                return instance.getClientIpBytes();
            }

            /**
             * <pre>
             *客户端的ip
             * </pre>
             *
             * <code>string client_ip = 9;</code>
             */
            public Builder setClientIp(
                    String value) {
                // Copies first; null throws with client_ip unchanged.
                copyOnWrite();
                instance.setClientIp(value);
                return this;
            }

            /**
             * <pre>
             *客户端的ip
             * </pre>
             *
             * <code>string client_ip = 9;</code>
             */
            public Builder clearClientIp() {
                // Copies first, then resets client_ip to empty.
                copyOnWrite();
                instance.clearClientIp();
                return this;
            }

            /**
             * <pre>
             *客户端的ip
             * </pre>
             *
             * <code>string client_ip = 9;</code>
             */
            public Builder setClientIpBytes(
                    ByteString value) {
                // Checked and decoded as UTF-8; invalid bytes throw IllegalArgumentException.
                copyOnWrite();
                instance.setClientIpBytes(value);
                return this;
            }


            /**
             * <pre>
             *首选语言类型
             * </pre>
             *
             * <code>int32 primary_language = 10;</code>
             */
            public int getPrimaryLanguage() {
                return instance.getPrimaryLanguage();
            }

            /**
             * <pre>
             *首选语言类型
             * </pre>
             *
             * <code>int32 primary_language = 10;</code>
             */
            public Builder setPrimaryLanguage(int value) {
                // Copies first; 0 leaves field 10 unwritten.
                copyOnWrite();
                instance.setPrimaryLanguage(value);
                return this;
            }

            /**
             * <pre>
             *首选语言类型
             * </pre>
             *
             * <code>int32 primary_language = 10;</code>
             */
            public Builder clearPrimaryLanguage() {
                // Copies first, then resets primary_language to 0.
                copyOnWrite();
                instance.clearPrimaryLanguage();
                return this;
            }


            /**
             * <pre>
             *服务类型
             * </pre>
             *
             * <code>int32 request_type = 11;</code>
             */
            public int getRequestType() {
                return instance.getRequestType();
            }

            /**
             * <pre>
             *服务类型
             * </pre>
             *
             * <code>int32 request_type = 11;</code>
             */
            public Builder setRequestType(int value) {
                // Copies first; 0 leaves field 11 unwritten.
                copyOnWrite();
                instance.setRequestType(value);
                return this;
            }

            /**
             * <pre>
             *服务类型
             * </pre>
             *
             * <code>int32 request_type = 11;</code>
             */
            public Builder clearRequestType() {
                // Copies first, then resets request_type to 0.
                copyOnWrite();
                instance.clearRequestType();
                return this;
            }


            /**
             * <code>int32 sample_rate = 12;</code>
             */
            public int getSampleRate() {
                return instance.getSampleRate();
            }

            /**
             * <code>int32 sample_rate = 12;</code>
             */
            public Builder setSampleRate(int value) {
                // Copies first; stored as a signed int32, with 0 left unwritten.
                copyOnWrite();
                instance.setSampleRate(value);
                return this;
            }

            /**
             * <code>int32 sample_rate = 12;</code>
             */
            public Builder clearSampleRate() {
                // Copies first, then resets sample_rate to 0.
                copyOnWrite();
                instance.clearSampleRate();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:TTsRequest)
        }
    }
}
