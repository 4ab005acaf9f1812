package app.property.proto;


import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


/**
 * A message of property values to set.
 */
public final class PropertyList extends GeneratedMessageLite<PropertyList, PropertyList.Builder> implements MessageLiteOrBuilder {

    private Internal.ProtobufList<PropertyValue> props_ = emptyProtobufList();

    public java.util.List<PropertyValue> getPropsList() {
        return props_;
    }

    private void addProps(PropertyValue value) {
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
                return new PropertyList();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"props_", PropertyValue.class};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PropertyList> parser = PARSER;
                if (parser == null) {
                    synchronized (PropertyList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<PropertyList>(DEFAULT_INSTANCE);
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

    private static final PropertyList DEFAULT_INSTANCE;
    static {
        PropertyList defaultInstance = new PropertyList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PropertyList.class, defaultInstance);
    }

    private static volatile Parser<PropertyList> PARSER;

    public static PropertyList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }


    public static PropertyList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PropertyList, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public Builder addProps(PropertyValue.Builder builderForValue) {
            copyOnWrite();
            instance.addProps(builderForValue.build());
            return this;
        }
    }
}
