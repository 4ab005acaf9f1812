package app.property.proto;


import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


/**
 * Reply to a property count request: the status and the number of properties.
 */
public final class PropertyCountResponse extends GeneratedMessageLite<PropertyCountResponse, PropertyCountResponse.Builder> implements MessageLiteOrBuilder {

    private int status_;

    public int getStatusValue() {
        return status_;
    }

    private int count_;

    public int getCount() {
        return count_;
    }

    private void setCount(int value) {
        count_ = value;
    }



    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PropertyCountResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"status_", "count_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PropertyCountResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (PropertyCountResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<PropertyCountResponse>(DEFAULT_INSTANCE);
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

    private static final PropertyCountResponse DEFAULT_INSTANCE;
    static {
        PropertyCountResponse defaultInstance = new PropertyCountResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PropertyCountResponse.class, defaultInstance);
    }

    private static volatile Parser<PropertyCountResponse> PARSER;

    public static PropertyCountResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PropertyCountResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PropertyCountResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public Builder setCount(int value) {
            copyOnWrite();
            instance.setCount(value);
            return this;
        }
    }
}
