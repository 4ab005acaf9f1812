package app.property.proto;

public final class ServerHello extends com.google.protobuf.GeneratedMessageLite<ServerHello, ServerHello.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  public static final int STATUS_FIELD_NUMBER = 1;
  private int status_;

  public static final int DEVICE_PUBKEY_FIELD_NUMBER = 2;
  private com.google.protobuf.ByteString devicePubkey_ = com.google.protobuf.ByteString.EMPTY;
  /**
   * <pre>
   * 设备公钥
   * </pre>
   *
   * @return The devicePubkey.
   */
  public com.google.protobuf.ByteString getDevicePubkey() {
    return devicePubkey_;
  }

  public static final int DEVICE_RANDOM_FIELD_NUMBER = 3;
  private com.google.protobuf.ByteString deviceRandom_ = com.google.protobuf.ByteString.EMPTY;
  /**
   * <pre>
   * 设备随机数
   * </pre>
   *
   * @return The deviceRandom.
   */
  public com.google.protobuf.ByteString getDeviceRandom() {
    return deviceRandom_;
  }

  @java.lang.Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ServerHello();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "status_",
            "devicePubkey_",
            "deviceRandom_",
          };
          String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000c\u0002\n\u0003\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<app.property.proto.ServerHello> parser = PARSER;
        if (parser == null) {
          synchronized (ServerHello.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new DefaultInstanceBasedParser<app.property.proto.ServerHello>(DEFAULT_INSTANCE);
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


  private static final app.property.proto.ServerHello DEFAULT_INSTANCE;
  static {
    ServerHello defaultInstance = new ServerHello();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ServerHello.class, defaultInstance);
  }

  public static app.property.proto.ServerHello getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<app.property.proto.ServerHello> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        app.property.proto.ServerHello, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

}
