package app.property.proto;


import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


/**
 * Asks for a range of Wi-Fi scan results: the first index and how many.
 */
public final class PropertyRange extends GeneratedMessageLite<PropertyRange, PropertyRange.Builder> implements MessageLiteOrBuilder {

    private int startIndex_;

    public int getStartIndex() {
        return startIndex_;
    }

    private void setStartIndex(int value) {
        startIndex_ = value;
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
                return new PropertyRange();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"startIndex_", "count_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PropertyRange> parser = PARSER;
                if (parser == null) {
                    synchronized (PropertyRange.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<PropertyRange>(DEFAULT_INSTANCE);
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

    private static final PropertyRange DEFAULT_INSTANCE;
    static {
        PropertyRange defaultInstance = new PropertyRange();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PropertyRange.class, defaultInstance);
    }

    private static volatile Parser<PropertyRange> PARSER;

    public static PropertyRange getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PropertyRange parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PropertyRange, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public Builder setStartIndex(int value) {
            copyOnWrite();
            instance.setStartIndex(value);
            return this;
        }

        public Builder setCount(int value) {
            copyOnWrite();
            instance.setCount(value);
            return this;
        }
    }
}
