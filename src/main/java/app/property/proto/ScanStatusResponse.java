package app.property.proto;


import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


/**
 * Wi-Fi scan status: whether the scan finished and how many results it found.
 */
public final class ScanStatusResponse extends GeneratedMessageLite<ScanStatusResponse, ScanStatusResponse.Builder> implements MessageLiteOrBuilder {

    private boolean scanFinished_;

    public boolean getScanFinished() {
        return scanFinished_;
    }

    private void setScanFinished(boolean value) {
        scanFinished_ = value;
    }

    private int resultCount_;

    public int getResultCount() {
        return resultCount_;
    }

    private void setResultCount(int value) {
        resultCount_ = value;
    }



    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ScanStatusResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"scanFinished_", "resultCount_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ScanStatusResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ScanStatusResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<ScanStatusResponse>(DEFAULT_INSTANCE);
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

    private static final ScanStatusResponse DEFAULT_INSTANCE;
    static {
        ScanStatusResponse defaultInstance = new ScanStatusResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ScanStatusResponse.class, defaultInstance);
    }

    private static volatile Parser<ScanStatusResponse> PARSER;

    public static ScanStatusResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ScanStatusResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ScanStatusResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public Builder setScanFinished(boolean value) {
            copyOnWrite();
            instance.setScanFinished(value);
            return this;
        }

        public Builder setResultCount(int value) {
            copyOnWrite();
            instance.setResultCount(value);
            return this;
        }
    }
}
