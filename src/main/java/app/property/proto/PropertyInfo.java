package app.property.proto;


import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


/**
 * One property of a values reply: its status, name, type, flags and value.
 */
public final class PropertyInfo extends GeneratedMessageLite<PropertyInfo, PropertyInfo.Builder> implements MessageLiteOrBuilder {

    private int status_;

    public int getStatusValue() {
        return status_;
    }

    private String name_ = "";

    public String getName() {
        return name_;
    }

    private int type_;

    public int getType() {
        return type_;
    }

    private void setType(int value) {
        type_ = value;
    }

    private int flags_;

    public int getFlags() {
        return flags_;
    }

    private void setFlags(int value) {
        flags_ = value;
    }

    private ByteString value_ = ByteString.EMPTY;

    public ByteString getValue() {
        return value_;
    }

    private void setValue(ByteString value) {
        value.getClass();
        value_ = value;
    }



    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PropertyInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"status_", "name_", "type_", "flags_", "value_"};
                String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u000c\u0002\u0008\u0003\u000b\u0004\u000b\u0005\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PropertyInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (PropertyInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<PropertyInfo>(DEFAULT_INSTANCE);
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

    private static final PropertyInfo DEFAULT_INSTANCE;
    static {
        PropertyInfo defaultInstance = new PropertyInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PropertyInfo.class, defaultInstance);
    }

    private static volatile Parser<PropertyInfo> PARSER;

    public static PropertyInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PropertyInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PropertyInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public Builder setType(int value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        public Builder setFlags(int value) {
            copyOnWrite();
            instance.setFlags(value);
            return this;
        }

        public Builder setValue(ByteString value) {
            copyOnWrite();
            instance.setValue(value);
            return this;
        }
    }
}
