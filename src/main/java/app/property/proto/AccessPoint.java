package app.property.proto;


import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


/**
 * One Wi-Fi network found by the device scan.
 */
public final class AccessPoint extends GeneratedMessageLite<AccessPoint, AccessPoint.Builder> implements MessageLiteOrBuilder {

    private ByteString ssid_ = ByteString.EMPTY;

    public ByteString getSsid() {
        return ssid_;
    }

    private void setSsid(ByteString value) {
        value.getClass();
        ssid_ = value;
    }

    private int channel_;

    public int getChannel() {
        return channel_;
    }

    private void setChannel(int value) {
        channel_ = value;
    }

    private int rssi_;

    public int getRssi() {
        return rssi_;
    }

    private void setRssi(int value) {
        rssi_ = value;
    }

    private ByteString bssid_ = ByteString.EMPTY;

    public ByteString getBssid() {
        return bssid_;
    }

    private void setBssid(ByteString value) {
        value.getClass();
        bssid_ = value;
    }

    private int auth_;

    public SecurityType getAuth() {
        SecurityType result = SecurityType.forNumber(auth_);
        return result == null ? SecurityType.UNRECOGNIZED : result;
    }

    private void setAuth(SecurityType value) {
        auth_ = value.getNumber();
    }



    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AccessPoint();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"ssid_", "channel_", "rssi_", "bssid_", "auth_"};
                String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\n\u0002\u000b\u0003\u0004\u0004\n\u0005\u000c";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<AccessPoint> parser = PARSER;
                if (parser == null) {
                    synchronized (AccessPoint.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<AccessPoint>(DEFAULT_INSTANCE);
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

    private static final AccessPoint DEFAULT_INSTANCE;
    static {
        AccessPoint defaultInstance = new AccessPoint();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AccessPoint.class, defaultInstance);
    }

    private static volatile Parser<AccessPoint> PARSER;

    public static AccessPoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static AccessPoint parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AccessPoint, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public Builder setSsid(ByteString value) {
            copyOnWrite();
            instance.setSsid(value);
            return this;
        }

        public Builder setChannel(int value) {
            copyOnWrite();
            instance.setChannel(value);
            return this;
        }

        public Builder setRssi(int value) {
            copyOnWrite();
            instance.setRssi(value);
            return this;
        }

        public Builder setBssid(ByteString value) {
            copyOnWrite();
            instance.setBssid(value);
            return this;
        }

        public Builder setAuth(SecurityType value) {
            copyOnWrite();
            instance.setAuth(value);
            return this;
        }
    }
}
