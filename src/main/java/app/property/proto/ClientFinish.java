package app.property.proto;

public final class ClientFinish extends com.google.protobuf.GeneratedMessageLite<ClientFinish, ClientFinish.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  public static final int CLIENT_VERIFY_DATA_FIELD_NUMBER = 2;
  private com.google.protobuf.ByteString clientVerifyData_ = com.google.protobuf.ByteString.EMPTY;
  /**
   * @param value The clientVerifyData to set.
   */
  private void setClientVerifyData(
      com.google.protobuf.ByteString value) {
    value.getClass();

    clientVerifyData_ = value;
  }

  @java.lang.Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ClientFinish();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "clientVerifyData_",
          };
          String info =
                "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<app.property.proto.ClientFinish> parser = PARSER;
        if (parser == null) {
          synchronized (ClientFinish.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new DefaultInstanceBasedParser<app.property.proto.ClientFinish>(DEFAULT_INSTANCE);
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


  private static final app.property.proto.ClientFinish DEFAULT_INSTANCE;
  static {
    ClientFinish defaultInstance = new ClientFinish();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ClientFinish.class, defaultInstance);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  private static volatile com.google.protobuf.Parser<app.property.proto.ClientFinish> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        app.property.proto.ClientFinish, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * @param value The clientVerifyData to set.
     * @return This builder for chaining.
     */
    public Builder setClientVerifyData(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setClientVerifyData(value);
      return this;
    }

  }

}
