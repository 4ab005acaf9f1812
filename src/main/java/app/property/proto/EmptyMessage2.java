package app.property.proto;

public final class EmptyMessage2 extends com.google.protobuf.GeneratedMessageLite<EmptyMessage2, EmptyMessage2.Builder>
                                 implements com.google.protobuf.MessageLiteOrBuilder {
    public EmptyMessage2() {}

    public static EmptyMessage2  defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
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
        return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<EmptyMessage2> parser =
                PARSER;
        if (parser == null) {
          synchronized (app.property.proto.EmptyMessage2.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new DefaultInstanceBasedParser<EmptyMessage2>(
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
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private static final EmptyMessage2 DEFAULT_INSTANCE;

    static { EmptyMessage2 defaultInstance = new EmptyMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                EmptyMessage2.class, defaultInstance);
            }
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<EmptyMessage2, Builder> implements com.google.protobuf.MessageLiteOrBuilder {

        public Builder(BuilderToken tag) {
            this();
        }

        public Builder() {
            super(EmptyMessage2.defaultInstance());
        }
    }
    private static volatile com.google.protobuf.Parser<EmptyMessage2> PARSER;

}
