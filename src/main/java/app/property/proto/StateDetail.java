package app.property.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The connection a provisioning device reports once it has joined the Wi-Fi: its IPv4 address,
 * the auth mode, SSID, BSSID and channel of the access point.
 */
public final class StateDetail extends GeneratedMessageLite<StateDetail, StateDetail.Builder> implements MessageLiteOrBuilder {

    private String ip4Addr_ = "";
    private int authMode_;
    private ByteString ssid_ = ByteString.EMPTY;
    private ByteString bssid_ = ByteString.EMPTY;
    private int channel_;

    public String getIp4Addr() {
        return ip4Addr_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StateDetail();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"ip4Addr_", "authMode_", "ssid_", "bssid_", "channel_"};
                String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u000c\u0003\n\u0004\n\u0005\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<StateDetail> parser = PARSER;
                if (parser == null) {
                    synchronized (StateDetail.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<StateDetail>(DEFAULT_INSTANCE);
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

    private static final StateDetail DEFAULT_INSTANCE;
    static {
        StateDetail defaultInstance = new StateDetail();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(StateDetail.class, defaultInstance);
    }

    private static volatile Parser<StateDetail> PARSER;

    public static StateDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StateDetail, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
