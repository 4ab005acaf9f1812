package app.property.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AccessPoint extends GeneratedMessageLite<AccessPoint, AccessPoint.Builder> implements MessageLiteOrBuilder{
    public AccessPoint() {
        ssid_ = com.google.protobuf.ByteString.EMPTY;
        bssid_ = com.google.protobuf.ByteString.EMPTY;
    }

    public static final int SSID_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString ssid_;

    public static final int CHANNEL_FIELD_NUMBER = 2;
    private int channel_;

    public static final int RSSI_FIELD_NUMBER = 3;
    private int rssi_;

    public static final int BSSID_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString bssid_;

    public static final int AUTH_FIELD_NUMBER = 5;
    private int auth_;

    public static AccessPoint defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AccessPoint();
            }
            case NEW_BUILDER: {
                return new Builder(null);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "ssid_",
                        "channel_",
                        "rssi_",
                        "bssid_",
                        "auth_",
                };
                String info =
                        "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AccessPoint> parser = PARSER;
                if (parser == null) {
                    synchronized (AccessPoint.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AccessPoint>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final AccessPoint DEFAULT_INSTANCE;

    static {
        AccessPoint defaultInstance = new AccessPoint();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                AccessPoint.class, defaultInstance);
    }

    public SecurityType getAuth() {
        SecurityType result = SecurityType.forNumber(auth_);
        return result == null ? SecurityType.UNRECOGNIZED : result;
    }

    public int getRssi() {
        return rssi_;
    }

    public com.google.protobuf.ByteString getSsid() {
        return ssid_;
    }

    private static volatile Parser<AccessPoint> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<AccessPoint, Builder> implements MessageLiteOrBuilder {
        public Builder(BuilderToken token) {
            this();
        }

        public Builder() {
            super(AccessPoint.defaultInstance());
        }
    }
}
