package app.property.proto;


import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


/**
 * A message of multiple property indices.
 */
public final class PropertyIndexList extends GeneratedMessageLite<PropertyIndexList, PropertyIndexList.Builder> implements MessageLiteOrBuilder {

    private Internal.IntList indices_ = emptyIntList();

    public java.util.List<Integer> getIndicesList() {
        return indices_;
    }

    private void addAllIndices(Iterable<? extends Integer> values) {
        if (!indices_.isModifiable()) {
            indices_ = GeneratedMessageLite.mutableCopy(indices_);
        }
        com.google.protobuf.AbstractMessageLite.addAll(values, indices_);
    }



    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PropertyIndexList();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"indices_"};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u002b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PropertyIndexList> parser = PARSER;
                if (parser == null) {
                    synchronized (PropertyIndexList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<PropertyIndexList>(DEFAULT_INSTANCE);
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

    private static final PropertyIndexList DEFAULT_INSTANCE;
    static {
        PropertyIndexList defaultInstance = new PropertyIndexList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PropertyIndexList.class, defaultInstance);
    }

    private static volatile Parser<PropertyIndexList> PARSER;

    public static PropertyIndexList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }


    public static PropertyIndexList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PropertyIndexList, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public Builder addAllIndices(Iterable<? extends Integer> values) {
            copyOnWrite();
            instance.addAllIndices(values);
            return this;
        }
    }
}
