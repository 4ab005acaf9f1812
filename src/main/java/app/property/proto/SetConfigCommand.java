package app.property.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The Wi-Fi credentials a provisioning device is to join: SSID, passphrase and optionally the
 * access point's BSSID and channel.
 */
public final class SetConfigCommand extends GeneratedMessageLite<SetConfigCommand, SetConfigCommand.Builder> implements MessageLiteOrBuilder {

    private ByteString ssid_ = ByteString.EMPTY;
    private ByteString passphrase_ = ByteString.EMPTY;
    private ByteString bssid_ = ByteString.EMPTY;
    private int channel_;

    private void setSsid(ByteString value) {
        value.getClass();
        ssid_ = value;
    }

    private void setPassphrase(ByteString value) {
        value.getClass();
        passphrase_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SetConfigCommand();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"ssid_", "passphrase_", "bssid_", "channel_"};
                String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\n\u0002\n\u0003\n\u0004\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<SetConfigCommand> parser = PARSER;
                if (parser == null) {
                    synchronized (SetConfigCommand.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<SetConfigCommand>(DEFAULT_INSTANCE);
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

    private static final SetConfigCommand DEFAULT_INSTANCE;
    static {
        SetConfigCommand defaultInstance = new SetConfigCommand();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SetConfigCommand.class, defaultInstance);
    }

    private static volatile Parser<SetConfigCommand> PARSER;

    public static SetConfigCommand getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SetConfigCommand, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setSsid(ByteString value) {
            copyOnWrite();
            instance.setSsid(value);
            return this;
        }

        public Builder setPassphrase(ByteString value) {
            copyOnWrite();
            instance.setPassphrase(value);
            return this;
        }
    }
}
