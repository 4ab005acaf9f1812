package app.property.proto;


import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


/**
 * A range of Wi-Fi scan results.
 */
public final class ScanResultResponse extends GeneratedMessageLite<ScanResultResponse, ScanResultResponse.Builder> implements MessageLiteOrBuilder {

    private Internal.ProtobufList<AccessPoint> entries_ = emptyProtobufList();

    public java.util.List<AccessPoint> getEntriesList() {
        return entries_;
    }

    private void addEntries(AccessPoint value) {
        value.getClass();
        if (!entries_.isModifiable()) {
            entries_ = GeneratedMessageLite.mutableCopy(entries_);
        }
        entries_.add(value);
    }



    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ScanResultResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"entries_", AccessPoint.class};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ScanResultResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ScanResultResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<ScanResultResponse>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final ScanResultResponse DEFAULT_INSTANCE;
    static {
        ScanResultResponse defaultInstance = new ScanResultResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ScanResultResponse.class, defaultInstance);
    }

    private static volatile Parser<ScanResultResponse> PARSER;

    public static ScanResultResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ScanResultResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ScanResultResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public Builder addEntries(AccessPoint.Builder builderForValue) {
            copyOnWrite();
            instance.addEntries(builderForValue.build());
            return this;
        }
    }
}
