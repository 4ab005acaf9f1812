package app.property.proto;

/**
 * A message of multiple property indices.
 */
public final class PropertyIndexList extends com.google.protobuf.w_2 implements com.google.protobuf.q0_2 {
    public static PropertyIndexList defaultInstance() {
        return DEFAULT_INSTANCE;
    }
    private static final PropertyIndexList DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new PropertyIndexList();
        com.google.protobuf.w_2.U(PropertyIndexList.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object z(com.google.protobuf.w_2.d_2 m, Object argA, Object argB) {
        switch (m) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                break;
            case NEW_MUTABLE_INSTANCE:
                return new PropertyIndexList();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"indices_", };
                return com.google.protobuf.w_2.Q(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.x0_2 tmp = PARSER;
                if ( tmp == null ) {
                    synchronized (PropertyIndexList.class) {
                        tmp = PARSER;
                        if ( tmp == null ) {
                            PARSER = tmp = new com.google.protobuf.w_2.b_2
                                    (DEFAULT_INSTANCE);
                        }
                    }
                }
                return tmp;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return null;
    }

    private static volatile com.google.protobuf.x0_2 PARSER;

    public static final int INDICES_FIELD_NUMBER = 1;
    private int indicesMemoizedSerializedSize;
    private com.google.protobuf.y_2.d_2 indices_;

    public PropertyIndexList() {
        this.indicesMemoizedSerializedSize = -1;
        this.indices_ = com.google.protobuf.w_2.A();
    }

    public static Builder createBuilder() {

        return (Builder) DEFAULT_INSTANCE.w(); }

    public static final class Builder extends com.google.protobuf.w_2.a_2 implements com.google.protobuf.q0_2 {
        public Builder() { super(PropertyIndexList.defaultInstance()); }

        public Builder(PropertyBuilderTag tag) { this(); }

        public PropertyIndexList.Builder addAllIndices(Iterable values) {
            v();
            PropertyIndexList.addAllIndices((PropertyIndexList) this.e, values); return (PropertyIndexList.Builder) this;
        }

    }

    public final void addAllToIndices(Iterable values) {
        ensureIndicesMutable();
        com.google.protobuf.a_2.f(values, this.indices_);
    }

    public static void addAllIndices(PropertyIndexList message, Iterable values) {
        message.addAllToIndices(values);
    }

    public final void ensureIndicesMutable() {
        com.google.protobuf.y_2.d_2 tmp = this.indices_;
        if ( !tmp.v() ) { indices_ = N(tmp); }
    }
}
