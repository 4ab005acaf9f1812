package app.property.proto;

public final class PropertyRange extends com.google.protobuf.w_2
        implements com.google.protobuf.q0_2 {
    public PropertyRange() {}

    public static final int START_INDEX_FIELD_NUMBER = 1;
    private int startIndex_;

    public static final int COUNT_FIELD_NUMBER = 2;
    private int count_;

    public static final PropertyRange defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final
    Object z(d_2 method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PropertyRange();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "startIndex_",
                        "count_",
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
                    synchronized (PropertyRange.class) {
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

    public static Builder createBuilder() {
        return (Builder) DEFAULT_INSTANCE.w();
    }

    private static final PropertyRange DEFAULT_INSTANCE;
    static {
        PropertyRange defaultInstance = new PropertyRange();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.w_2.U(
                PropertyRange.class, defaultInstance);
    }

    private static volatile com.google.protobuf.x0_2 PARSER;

    public static void setCountOf(PropertyRange message, int value) {
        message.setCount(value);
    }

    public static void setStartIndexOf(PropertyRange message, int value) {
        message.setStartIndex(value);
    }

    private void setCount(int value) {
        this.count_ = value;
    }

    public final void setStartIndex(int value) {
        this.startIndex_ = value;
    }

    public static final class Builder extends com.google.protobuf.w_2.a_2 implements com.google.protobuf.q0_2 {
        public Builder() { super(PropertyRange.defaultInstance()); }

        public Builder(SubscribeBuilderTag tag) { this(); }

        public Builder setStartIndex(int value) {
            v();
            PropertyRange.setStartIndexOf((PropertyRange) e, value);
            return this;
        }

        public Builder setCount(int value) {
            v();
            PropertyRange.setCountOf((PropertyRange) e, value);
            return this;
        }
    }
}
