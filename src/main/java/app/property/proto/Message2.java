package app.property.proto;

public final class Message2
        extends com.google.protobuf.w_2
        implements com.google.protobuf.q0_2 {
    private static final Message2 DEFAULT_INSTANCE;

    public Message2() {
        this.payloadCase_ = 0;
    }


    public static final class Builder
            extends com.google.protobuf.w_2.a_2
            implements com.google.protobuf.q0_2 {
        public Builder(PropertyBuilderTag tag)
        {
            this();
        }

        public Builder() {
            super(Message2.defaultInstance());
        }

        public app.property.proto.Message2.Builder setMsg(MessageType value) {
            v();
            app.property.proto.Message2.setMsgOf((app.property.proto.Message2) this.e,
                    value);
            return this;
        }

        public app.property.proto.Message2.Builder setCmdGetPropCount(
                EmptyMessage.Builder builderForValue) {
            v();
            setCmdGetPropCountOf((app.property.proto.Message2) this.e,
                    (EmptyMessage) builderForValue.q());
            return this;
        }

        public app.property.proto.Message2.Builder setCmdGetPropVals(
                PropertyIndexList.Builder builderForValue) {
            v();
            setCmdGetPropValsOf((app.property.proto.Message2) this.e,
                    (PropertyIndexList) builderForValue.q());
            return this;
        }

        public app.property.proto.Message2.Builder setCmdSetPropVals(
                PropertyList.Builder builderForValue) {
            v();
            setCmdSetPropValsOf((app.property.proto.Message2) this.e,
                    (PropertyList) builderForValue.q());
            return this;
        }

    }


    private int payloadCase_;

    public static void setCmdGetPropCountOf(Message2 message, EmptyMessage value) {
        message.setCmdGetPropCount(value);

    }

    public static void setCmdGetPropValsOf(Message2 message, PropertyIndexList value) {
        message.setCmdGetPropVals(value);

    }

    public static void setCmdSetPropValsOf(Message2 message, PropertyList value) {
        message.setCmdSetPropVals(value);

    }



    public static final int MSG_FIELD_NUMBER = 1;
    private int msg_;

    public static final int RESP_GET_PROP_COUNT_FIELD_NUMBER = 11;

    public static final int CMD_GET_PROP_VALS_FIELD_NUMBER = 12;
    public static final int RESP_GET_PROP_VALS_FIELD_NUMBER = 13;
    public static final int CMD_SET_PROP_VALS_FIELD_NUMBER = 14;
    public static final int RESP_SET_PROP_VALS_FIELD_NUMBER = 15;
    public static final Message2.Builder createBuilder() {
        return (app.property.proto.Message2.Builder) DEFAULT_INSTANCE.w();
    }

    public static Message2 defaultInstance() {

        return DEFAULT_INSTANCE;
    }

    public static Message2 parseFromBytes(byte[] data)
            throws com.google.protobuf.a0_2 {
        return (Message2) S(DEFAULT_INSTANCE, data);
    }


    public static final int CMD_GET_PROP_COUNT_FIELD_NUMBER = 10;

    @Override
    public final Object z(
            d_2 method,
            Object actor,
            Object locator) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);

            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new Message2();
            case NEW_BUILDER:
                return new Builder();


            case BUILD_MESSAGE_INFO:
                java.lang.Object[] objects =
                        new java.lang.Object[] {
                                "payload_",
                                "payloadCase_",
                                "msg_",
                                EmptyMessage.class,
                                GetPropCountResponse.class,
                                PropertyIndexList.class,
                                GetPropValsResponse.class,
                                PropertyList.class,
                                SetPropValsResponse.class
                        };
                String info = "";
                return com.google.protobuf.w_2.Q(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.x0_2 tmp =
                        PARSER;
                if (tmp == null) {
                    synchronized (Message2.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            tmp = new com.google.protobuf.w_2.b_2(
                                    DEFAULT_INSTANCE);
                            PARSER = tmp;
                        }
                    }
                }
                return tmp;
        }
        throw new UnsupportedOperationException();
    }

    public final void setMsg(MessageType aMsg) {
        this.msg_ = aMsg.a();
    }

    public static void setMsgOf(Message2 message, MessageType msgType) {
        message.setMsg(msgType);
    }


    public final void setCmdGetPropCount(EmptyMessage value) {
        value.getClass();
        payload_ = value;
        this.payloadCase_ = 10;
    }

    public final void setCmdGetPropVals(
            PropertyIndexList value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 12;
    }

    public final void setCmdSetPropVals(PropertyList value) {
        value.getClass();
        payload_ = value;
        this.payloadCase_ = 14;
    }

    static {
        Message2 defaultInstance = new Message2();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.w_2.U(Message2.class, defaultInstance);
    }

    private
    static volatile com.google.protobuf.x0_2 PARSER;
    private Object payload_;

    public GetPropCountResponse getRespGetPropCount() {
        if (payloadCase_ == 11) {
            return (GetPropCountResponse) payload_;
        }
        return GetPropCountResponse.defaultInstance();
    }

    public GetPropValsResponse getRespGetPropVals() {
        if (payloadCase_ == 13) {
            return (GetPropValsResponse) payload_;
        }
        return GetPropValsResponse.defaultInstance();
    }


}
