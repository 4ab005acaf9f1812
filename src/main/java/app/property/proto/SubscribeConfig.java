package app.property.proto;

public final class SubscribeConfig extends com.google.protobuf.w_2
        implements com.google.protobuf.q0_2 {
    public SubscribeConfig() {}

    public static final int BLOCKING_FIELD_NUMBER = 1;
    private boolean blocking_;

    public static final int PASSIVE_FIELD_NUMBER = 2;
    private boolean passive_;

    public static final int GROUP_CHANNELS_FIELD_NUMBER = 3;
    private int groupChannels_;

    public static final int PERIOD_MS_FIELD_NUMBER = 4;
    private int periodMs_;

    public static final SubscribeConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final
    Object z(d_2 method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SubscribeConfig();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "blocking_",
                        "passive_",
                        "groupChannels_",
                        "periodMs_",
                };
                String info =
                        "";
                return com.google.protobuf.w_2.Q(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.x0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (SubscribeConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new com.google.protobuf.w_2.b_2(
                                            DEFAULT_INSTANCE);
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

    public static SubscribeConfig.Builder createBuilder() {

        return (SubscribeConfig.Builder) DEFAULT_INSTANCE.w();}

    private static final SubscribeConfig DEFAULT_INSTANCE;
    static {
        SubscribeConfig defaultInstance = new SubscribeConfig();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.w_2.U(
                SubscribeConfig.class, defaultInstance);
    }

    private static volatile com.google.protobuf.x0_2 PARSER;
    public final void setBlocking(boolean value)

    {
        this.blocking_ = value;
    }
    public static void setBlockingOf(SubscribeConfig message, boolean value)

    {
        message.setBlocking(value);
    }
    public final void setPassive(boolean value)

    {
        this.passive_ = value;
    }
    public static void setPassiveOf(SubscribeConfig message, boolean value)

    {
        message.setPassive(value);
    }
    public final void setGroupChannels(int value)

    {
        this.groupChannels_ = value;
    }
    public static void setGroupChannelsOf(SubscribeConfig message, int value)

    {
        message.setGroupChannels(value);
    }
    public final void setPeriodMs(int value)

    {
        this.periodMs_ = value;
    }
    public static void setPeriodMsOf(SubscribeConfig message, int value)

    {
        message.setPeriodMs(value);
    }

    public static final class Builder extends com.google.protobuf.w_2.a_2 implements com.google.protobuf.q0_2
    {
        public Builder() { super(SubscribeConfig.defaultInstance()); }

        public Builder(SubscribeBuilderTag tag) { this(); }

        public SubscribeConfig.Builder setBlocking (boolean value) {v();SubscribeConfig.setBlockingOf((SubscribeConfig) e, value);return (SubscribeConfig.Builder) this;}
        public SubscribeConfig.Builder setPassive(boolean value) {v();SubscribeConfig.setPassiveOf((SubscribeConfig) e, value);return (SubscribeConfig.Builder) this;}
        public SubscribeConfig.Builder setGroupChannels(int value)
        {v();SubscribeConfig.setGroupChannelsOf((SubscribeConfig) e, value);return (Builder) this;}
        public SubscribeConfig.Builder  setPeriodMs(int value) {v();SubscribeConfig.setPeriodMsOf((SubscribeConfig) e, value);return (SubscribeConfig.Builder) this;}
    }

}
