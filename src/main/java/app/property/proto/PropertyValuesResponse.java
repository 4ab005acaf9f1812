package app.property.proto;


import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


/**
 * Reply to a property values request: the status and the requested properties.
 */
public final class PropertyValuesResponse extends GeneratedMessageLite<PropertyValuesResponse, PropertyValuesResponse.Builder> implements MessageLiteOrBuilder {

    private int status_;

    public int getStatusValue() {
        return status_;
    }

    private Internal.ProtobufList<PropertyInfo> props_ = emptyProtobufList();

    public java.util.List<PropertyInfo> getPropsList() {
        return props_;
    }

    private void addProps(PropertyInfo value) {
        value.getClass();
        if (!props_.isModifiable()) {
            props_ = GeneratedMessageLite.mutableCopy(props_);
        }
        props_.add(value);
    }



    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PropertyValuesResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"status_", "props_", PropertyInfo.class};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u000c\u0002\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PropertyValuesResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (PropertyValuesResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<PropertyValuesResponse>(DEFAULT_INSTANCE);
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

    private static final PropertyValuesResponse DEFAULT_INSTANCE;
    static {
        PropertyValuesResponse defaultInstance = new PropertyValuesResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PropertyValuesResponse.class, defaultInstance);
    }

    private static volatile Parser<PropertyValuesResponse> PARSER;

    public static PropertyValuesResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PropertyValuesResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PropertyValuesResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public Builder addProps(PropertyInfo.Builder builderForValue) {
            copyOnWrite();
            instance.addProps(builderForValue.build());
            return this;
        }
    }
}
