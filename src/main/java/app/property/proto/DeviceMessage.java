package app.property.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DeviceMessage extends
        GeneratedMessageLite<
                DeviceMessage,
                DeviceMessage.DeviceMessageBuilder> implements
        MessageLiteOrBuilder {
    public DeviceMessage() {
    }

    private int payloadCase_ = 0;
    private Object payload_;
    private int msg_;
    public static final int MSG_FIELD_NUMBER = 1;

    /**
     * <code>.CommandType msg = 1;</code>
     * @param value The msg to set.
     */
    public final void setMsg(CommandType value) {
        msg_ = value.getNumber();

    }

    /**
     * <code>.EmptyMessage2 cmd_get_status = 10;</code>
     */
    public final void setCmdGetStatus(EmptyMessage2 value) {
        value.getClass();
        payload_ = value;
        payloadCase_ = 10;
    }
    public static final int CMD_GET_STATUS_FIELD_NUMBER = 10;

    /**
     * <code>.StateMessage resp_get_status = 11;</code>
     */
    public StateMessage getRespGetStatus() {
        if (payloadCase_ == 11) {
            return (StateMessage) payload_;
        }
        return StateMessage.getDefaultInstance();
    }

    public static final int RESP_GET_STATUS_FIELD_NUMBER = 11;

    /**
     * <code>.SetConfigCommand cmd_set_config = 12;</code>
     */
    public final void setCmdSetConfig(SetConfigCommand value) {
        value.getClass();
        payload_ = value;
        payloadCase_ = 12;
    }
    public static final int CMD_SET_CONFIG_FIELD_NUMBER = 12;

    /**
     * <code>.StatusRequest resp_set_config = 13;</code>
     */
    public StatusRequest getRespSetConfig() {
        if (payloadCase_ == 13) {
            return (StatusRequest) payload_;
        }
        return StatusRequest.getDefaultInstance();
    }

    public static final int RESP_SET_CONFIG_FIELD_NUMBER = 13;

    /**
     * <code>.EmptyMessage2 cmd_apply_config = 14;</code>
     */
    public final void setCmdApplyConfig(EmptyMessage2 value) {
        value.getClass();
        payload_ = value;
        payloadCase_ = 14;
    }
    public static final int CMD_APPLY_CONFIG_FIELD_NUMBER = 14;

    /**
     * <code>.StatusResponse resp_apply_config = 15;</code>
     */
    public StatusResponse getRespApplyConfig() {
        if (payloadCase_ == 15) {
            return (StatusResponse) payload_;
        }
        return StatusResponse.getDefaultInstance();
    }

    public static final int RESP_APPLY_CONFIG_FIELD_NUMBER = 15;

    public static DeviceMessage parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static final DeviceMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceMessageBuilder newBuilder() {
        return (DeviceMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new
                        DeviceMessage();
            }
            case NEW_BUILDER: {
                return new DeviceMessageBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "payload_",
                        "payloadCase_",
                        "msg_",
                        EmptyMessage2.class,
                        StateMessage.class,
                        SetConfigCommand.class,
                        StatusRequest.class,
                        EmptyMessage2.class,
                        StatusResponse.class,
                };
                String info =
                        "\u0000\u0007\u0001\u0000\u0001\u000f\u0007\u0000\u0000\u0000\u0001\u000c\n<\u0000\u000b<\u0000\u000c<\u0000\r<\u0000\u000e<\u0000\u000f<\u0000";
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
                    synchronized (DeviceMessage.class) {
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


    private static final app.property.proto.DeviceMessage DEFAULT_INSTANCE;
    static {
        DeviceMessage defaultInstance = new DeviceMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                DeviceMessage.class, defaultInstance);
    }

    private static volatile Parser<DeviceMessage> PARSER;

    public static final class DeviceMessageBuilder extends
            GeneratedMessageLite.Builder<
                    DeviceMessage, DeviceMessageBuilder> implements
            MessageLiteOrBuilder {
        public DeviceMessageBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>.CommandType msg = 1;</code>
         * @param value The msg to set.
         * @return This builder for chaining.
         */
        public DeviceMessageBuilder setMsg(CommandType value) {
            copyOnWrite();
            instance.setMsg(value);
            return this;
        }

        /**
         * <code>.EmptyMessage2 cmd_get_status = 10;</code>
         */
        public DeviceMessageBuilder setCmdGetStatus(EmptyMessage2 value) {
            copyOnWrite();
            instance.setCmdGetStatus(value);
            return this;
        }

        /**
         * <code>.SetConfigCommand cmd_set_config = 12;</code>
         */
        public DeviceMessageBuilder setCmdSetConfig(SetConfigCommand value) {
            copyOnWrite();
            instance.setCmdSetConfig(value);
            return this;
        }

        /**
         * <code>.EmptyMessage2 cmd_apply_config = 14;</code>
         */
        public DeviceMessageBuilder setCmdApplyConfig(EmptyMessage2 value) {
            copyOnWrite();
            instance.setCmdApplyConfig(value);
            return this;
        }

    }

}
