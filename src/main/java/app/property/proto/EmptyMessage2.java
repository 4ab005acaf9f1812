package app.property.proto;

public final class EmptyMessage2 extends com.google.protobuf.w_2
                                 implements com.google.protobuf.q0_2 {
    public EmptyMessage2() {}

    public static EmptyMessage2  defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object z(
            d_2 method,
            Object arg0,
            Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new app.property.proto.EmptyMessage2();
      }
      case NEW_BUILDER: {
        return new app.property.proto.EmptyMessage2.Builder();
      }
      case BUILD_MESSAGE_INFO: {
        java.lang.Object[] objects = null;
        java.lang.String info =
            "\u0000\u0000";
        return com.google.protobuf.w_2.Q(
            DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.x0_2 parser =
                PARSER;
        if (parser == null) {
          synchronized (app.property.proto.EmptyMessage2.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new com.google.protobuf.w_2.b_2(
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

    private static final EmptyMessage2 DEFAULT_INSTANCE;

    static { EmptyMessage2 defaultInstance = new EmptyMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.w_2.U(
                EmptyMessage2.class, defaultInstance);
            }
    public static final class Builder extends
            com.google.protobuf.w_2.a_2 implements com.google.protobuf.q0_2 {

        public Builder(SubscribeBuilderTag tag) {
            this();
        }

        public Builder() {
            super(EmptyMessage2.defaultInstance());
        }
    }
    private static volatile com.google.protobuf.x0_2 PARSER;

}
