package app.property.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DeviceStatus extends
        GeneratedMessageLite<
                DeviceStatus,
                DeviceStatus.DeviceStatusBuilder> implements
        MessageLiteOrBuilder {
    public DeviceStatus() {
        deviceVerifyData_ = ByteString.EMPTY;
    }

    public static final int STATUS_FIELD_NUMBER = 1;
    private int status_;

    public static final int DEVICE_VERIFY_DATA_FIELD_NUMBER = 3;
    private ByteString deviceVerifyData_;
    /**
     * <code>bytes device_verify_data = 3;</code>
     * @return The deviceVerifyData.
     */
    public ByteString getDeviceVerifyData() {
        return deviceVerifyData_;
    }

    public static final DeviceStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new
                        DeviceStatus();
            }
            case NEW_BUILDER: {
                return new DeviceStatusBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "status_",
                        "deviceVerifyData_",
                };
                String info =
                "\u0000\u0002\u0000\u0000\u0001\u0003\u0002\u0000\u0000\u0000\u0001\u000c\u0003\n";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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


    private static final app.property.proto.DeviceStatus DEFAULT_INSTANCE;
    static {
        DeviceStatus defaultInstance = new DeviceStatus();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                DeviceStatus.class, defaultInstance);
    }

    public static DeviceStatus getDefaultInstanceRef() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DeviceStatus> PARSER;

    public static final class DeviceStatusBuilder extends
            GeneratedMessageLite.Builder<
                    DeviceStatus, DeviceStatusBuilder> implements
            MessageLiteOrBuilder {
        public DeviceStatusBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }

}
