package app.property.proto;

/**
 * Carries a message type and one of the handshake payloads.
 */
public final class Envelope extends com.google.protobuf.GeneratedMessageLite<Envelope, Envelope.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  private int payloadCase_ = 0;
  private Object payload_;

  public static final int MSG_FIELD_NUMBER = 1;
  private int msg_;
  /**
   * <pre>
   * 消息类型
   * </pre>
   *
   * @param value The msg to set.
   */
  private void setMsg(app.property.proto.MsgType value) {
    msg_ = value.getNumber();

  }

  public static final int SC0_FIELD_NUMBER = 20;
  /**
   * @param value The client hello payload to set.
   */
  private void setClientHello(app.property.proto.ClientHello value) {
    value.getClass();
  payload_ = value;
      payloadCase_ = 20;
  }

  public static final int SR0_FIELD_NUMBER = 21;
  /**
   * @return The serverHello, or its default instance if the payload holds something else.
   */
  public app.property.proto.ServerHello getServerHello() {
    if (payloadCase_ == 21) {
       return (app.property.proto.ServerHello) payload_;
    }
    return app.property.proto.ServerHello.getDefaultInstance();
  }

  public static final int SC1_FIELD_NUMBER = 22;
  /**
   * @param value The client finish payload to set.
   */
  private void setClientFinish(app.property.proto.ClientFinish value) {
    value.getClass();
  payload_ = value;
      payloadCase_ = 22;
  }

  public static final int SR1_FIELD_NUMBER = 23;
  /**
   * @return The serverFinish, or its default instance if the payload holds something else.
   */
  public app.property.proto.DeviceStatus getServerFinish() {
    if (payloadCase_ == 23) {
       return (app.property.proto.DeviceStatus) payload_;
    }
    return app.property.proto.DeviceStatus.getDefaultInstance();
  }

  @java.lang.Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Envelope();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "payload_",
            "payloadCase_",
            "msg_",
            app.property.proto.ClientHello.class,
            app.property.proto.ServerHello.class,
            app.property.proto.ClientFinish.class,
            app.property.proto.DeviceStatus.class,
          };
          String info =
                "\u0000\u0005\u0001\u0000\u0001\u0017\u0005\u0000\u0000\u0000\u0001\u000c\u0014\u003c\u0000\u0015\u003c\u0000\u0016\u003c\u0000\u0017\u003c\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<app.property.proto.Envelope> parser = PARSER;
        if (parser == null) {
          synchronized (Envelope.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new DefaultInstanceBasedParser<app.property.proto.Envelope>(DEFAULT_INSTANCE);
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


  private static final app.property.proto.Envelope DEFAULT_INSTANCE;
  static {
    Envelope defaultInstance = new Envelope();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Envelope.class, defaultInstance);
  }

  public static app.property.proto.Envelope getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  private static volatile com.google.protobuf.Parser<app.property.proto.Envelope> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        app.property.proto.Envelope, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <pre>
     * 消息类型
     * </pre>
     */
    public Builder setMsg(app.property.proto.MsgType value) {
      copyOnWrite();
      instance.setMsg(value);
      return this;
    }

    public Builder setClientHello(app.property.proto.ClientHello value) {
      copyOnWrite();
      instance.setClientHello(value);
      return this;
    }

    public Builder setClientFinish(app.property.proto.ClientFinish value) {
      copyOnWrite();
      instance.setClientFinish(value);
      return this;
    }

  }

}
