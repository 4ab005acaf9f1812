package app.property.proto;


import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


/**
 * Starts a Wi-Fi scan on the device: blocking, passive, channels per group and time per channel.
 */
public final class SubscribeConfig extends GeneratedMessageLite<SubscribeConfig, SubscribeConfig.Builder> implements MessageLiteOrBuilder {

    private boolean blocking_;

    public boolean getBlocking() {
        return blocking_;
    }

    private void setBlocking(boolean value) {
        blocking_ = value;
    }

    private boolean passive_;

    public boolean getPassive() {
        return passive_;
    }

    private void setPassive(boolean value) {
        passive_ = value;
    }

    private int groupChannels_;

    public int getGroupChannels() {
        return groupChannels_;
    }

    private void setGroupChannels(int value) {
        groupChannels_ = value;
    }

    private int periodMs_;

    public int getPeriodMs() {
        return periodMs_;
    }

    private void setPeriodMs(int value) {
        periodMs_ = value;
    }



    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SubscribeConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"blocking_", "passive_", "groupChannels_", "periodMs_"};
                String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u000b\u0004\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<SubscribeConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (SubscribeConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<SubscribeConfig>(DEFAULT_INSTANCE);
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

    private static final SubscribeConfig DEFAULT_INSTANCE;
    static {
        SubscribeConfig defaultInstance = new SubscribeConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SubscribeConfig.class, defaultInstance);
    }

    private static volatile Parser<SubscribeConfig> PARSER;

    public static SubscribeConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static SubscribeConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SubscribeConfig, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public Builder setBlocking(boolean value) {
            copyOnWrite();
            instance.setBlocking(value);
            return this;
        }

        public Builder setPassive(boolean value) {
            copyOnWrite();
            instance.setPassive(value);
            return this;
        }

        public Builder setGroupChannels(int value) {
            copyOnWrite();
            instance.setGroupChannels(value);
            return this;
        }

        public Builder setPeriodMs(int value) {
            copyOnWrite();
            instance.setPeriodMs(value);
            return this;
        }
    }
}
