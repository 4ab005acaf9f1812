package app.property.proto;


import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


/**
 * A local control message: its type and one command or reply payload.
 */
public final class Message2 extends GeneratedMessageLite<Message2, Message2.Builder> implements MessageLiteOrBuilder {

    private int payloadCase_ = 0;
    private Object payload_;

    private int msg_;

    private void setMsg(MessageType value) {
        msg_ = value.getNumber();
    }

    private void setCmdGetPropCount(EmptyMessage value) {
        value.getClass();
        payload_ = value;
        payloadCase_ = 10;
    }

    public PropertyCountResponse getRespGetPropCount() {
        return payloadCase_ == 11 ? (PropertyCountResponse) payload_ : PropertyCountResponse.getDefaultInstance();
    }

    private void setCmdGetPropVals(PropertyIndexList value) {
        value.getClass();
        payload_ = value;
        payloadCase_ = 12;
    }

    public PropertyValuesResponse getRespGetPropVals() {
        return payloadCase_ == 13 ? (PropertyValuesResponse) payload_ : PropertyValuesResponse.getDefaultInstance();
    }

    private void setCmdSetPropVals(PropertyList value) {
        value.getClass();
        payload_ = value;
        payloadCase_ = 14;
    }


    public static Message2 parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(data);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Message2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"payload_", "payloadCase_", "msg_", EmptyMessage.class, PropertyCountResponse.class, PropertyIndexList.class, PropertyValuesResponse.class, PropertyList.class, SetPropValsResponse.class};
                String info = "\u0000\u0007\u0001\u0000\u0001\u000f\u0007\u0000\u0000\u0000\u0001\u000c\n\u003c\u0000\u000b\u003c\u0000\u000c\u003c\u0000\r\u003c\u0000\u000e\u003c\u0000\u000f\u003c\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Message2> parser = PARSER;
                if (parser == null) {
                    synchronized (Message2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<Message2>(DEFAULT_INSTANCE);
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

    private static final Message2 DEFAULT_INSTANCE;
    static {
        Message2 defaultInstance = new Message2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Message2.class, defaultInstance);
    }

    private static volatile Parser<Message2> PARSER;

    public static Message2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Message2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Message2, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public Builder setMsg(MessageType value) {
            copyOnWrite();
            instance.setMsg(value);
            return this;
        }

        public Builder setCmdGetPropCount(EmptyMessage.EmptyMessageBuilder builderForValue) {
            copyOnWrite();
            instance.setCmdGetPropCount((EmptyMessage) builderForValue.build());
            return this;
        }

        public Builder setCmdGetPropVals(PropertyIndexList.Builder builderForValue) {
            copyOnWrite();
            instance.setCmdGetPropVals((PropertyIndexList) builderForValue.build());
            return this;
        }

        public Builder setCmdSetPropVals(PropertyList.Builder builderForValue) {
            copyOnWrite();
            instance.setCmdSetPropVals((PropertyList) builderForValue.build());
            return this;
        }
    }
}
