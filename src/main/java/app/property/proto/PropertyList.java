package app.property.proto;

public final class PropertyList extends com.google.protobuf.w_2
        implements com.google.protobuf.q0_2 {
    public PropertyList() {
        this.props_ = com.google.protobuf.w_2.B();
    }
    public static final int PROPS_FIELD_NUMBER = 1;
    private com.google.protobuf.y_2.e_2 props_;

    public static final PropertyList defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final
    Object z(d_2 method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PropertyList();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "props_",
                        Property.class,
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
                    synchronized (PropertyList.class) {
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

    public static PropertyList.Builder createBuilder() {
            return (PropertyList.Builder) DEFAULT_INSTANCE.w();
    }

    private static final PropertyList DEFAULT_INSTANCE;
    static {
        PropertyList defaultInstance = new PropertyList();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.w_2.U(
                PropertyList.class, defaultInstance);
    }

    private static volatile com.google.protobuf.x0_2 PARSER;

    public final void addProps(Property value) {
        value.getClass();
        ensurePropsIsMutable();
        props_.add(value);
    }

    public static void addPropsOf(PropertyList message,
                                  Property value) { message.addProps(value); }
    public final void ensurePropsIsMutable() {
        com.google.protobuf.y_2.e_2 tmp = props_;
        if (!tmp.v()) {
            props_ = com.google.protobuf.w_2.O(tmp);
        }
    }

    public static final class Builder extends com.google.protobuf.w_2.a_2 implements com.google.protobuf.q0_2
    {
        public Builder() { super(PropertyList.defaultInstance()); }

        public PropertyList.Builder addProps(Property.Builder builder) {
            v();
            PropertyList.addPropsOf((PropertyList) e, (Property) builder.q());
            return this;
        }
        public Builder(PropertyBuilderTag tag) { this(); }
    }
}
