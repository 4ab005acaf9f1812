package app.property.proto;


import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


/**
 * A Wi-Fi scan message: its type, status and one command or reply payload.
 */
public final class SessionMessage extends GeneratedMessageLite<SessionMessage, SessionMessage.Builder> implements MessageLiteOrBuilder {

    private int payloadCase_ = 0;
    private Object payload_;

    private int type_;

    public ScanCommandType getType() {
        ScanCommandType result = ScanCommandType.forNumber(type_);
        return result == null ? ScanCommandType.UNRECOGNIZED : result;
    }

    private void setType(ScanCommandType value) {
        type_ = value.getNumber();
    }

    private int status_;

    public int getStatusValue() {
        return status_;
    }

    private void setScanStart(SubscribeConfig value) {
        value.getClass();
        payload_ = value;
        payloadCase_ = 10;
    }

    private void setScanStatus(EmptyMessage value) {
        value.getClass();
        payload_ = value;
        payloadCase_ = 12;
    }

    public ScanStatusResponse getStatusResponse() {
        return payloadCase_ == 13 ? (ScanStatusResponse) payload_ : ScanStatusResponse.getDefaultInstance();
    }

    private void setScanResult(PropertyRange value) {
        value.getClass();
        payload_ = value;
        payloadCase_ = 14;
    }

    public ScanResultResponse getScanResult() {
        return payloadCase_ == 15 ? (ScanResultResponse) payload_ : ScanResultResponse.getDefaultInstance();
    }



    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"payload_", "payloadCase_", "type_", "status_", SubscribeConfig.class, EmptyMessage.class, EmptyMessage.class, ScanStatusResponse.class, PropertyRange.class, ScanResultResponse.class};
                String info = "\u0000\u0008\u0001\u0000\u0001\u000f\u0008\u0000\u0000\u0000\u0001\u000c\u0002\u000c\n\u003c\u0000\u000b\u003c\u0000\u000c\u003c\u0000\r\u003c\u0000\u000e\u003c\u0000\u000f\u003c\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<SessionMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<SessionMessage>(DEFAULT_INSTANCE);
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

    private static final SessionMessage DEFAULT_INSTANCE;
    static {
        SessionMessage defaultInstance = new SessionMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SessionMessage.class, defaultInstance);
    }

    private static volatile Parser<SessionMessage> PARSER;

    public static SessionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static SessionMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SessionMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public Builder setType(ScanCommandType value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        public Builder setScanStart(SubscribeConfig value) {
            copyOnWrite();
            instance.setScanStart(value);
            return this;
        }

        public Builder setScanStatus(EmptyMessage value) {
            copyOnWrite();
            instance.setScanStatus(value);
            return this;
        }

        public Builder setScanResult(PropertyRange value) {
            copyOnWrite();
            instance.setScanResult(value);
            return this;
        }
    }
}
