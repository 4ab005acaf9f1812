package app.property.proto;

public final class ClientHello extends com.google.protobuf.GeneratedMessageLite<ClientHello, ClientHello.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  public static final int CLIENT_PUBKEY_FIELD_NUMBER = 1;
  private com.google.protobuf.ByteString clientPubkey_ = com.google.protobuf.ByteString.EMPTY;
  /**
   * <pre>
   * 客户端公钥
   * </pre>
   *
   * @param value The clientPubkey to set.
   */
  private void setClientPubkey(
      com.google.protobuf.ByteString value) {
    value.getClass();

    clientPubkey_ = value;
  }

  @java.lang.Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ClientHello();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "clientPubkey_",
          };
          String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<app.property.proto.ClientHello> parser = PARSER;
        if (parser == null) {
          synchronized (ClientHello.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new DefaultInstanceBasedParser<app.property.proto.ClientHello>(DEFAULT_INSTANCE);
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


  private static final app.property.proto.ClientHello DEFAULT_INSTANCE;
  static {
    ClientHello defaultInstance = new ClientHello();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ClientHello.class, defaultInstance);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  private static volatile com.google.protobuf.Parser<app.property.proto.ClientHello> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        app.property.proto.ClientHello, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <pre>
     * 客户端公钥
     * </pre>
     *
     * @param value The clientPubkey to set.
     * @return This builder for chaining.
     */
    public Builder setClientPubkey(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setClientPubkey(value);
      return this;
    }

  }

}
