package app.property.proto;

public final class StateMessage extends com.google.protobuf.GeneratedMessageLite<StateMessage, StateMessage.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  private int stateCase_ = 0;
  private Object state_;

  public static final int STATUS_FIELD_NUMBER = 1;
  private int status_;

  public static final int STA_STATE_FIELD_NUMBER = 2;
  private int staState_;
  /**
   * @return The staState, or UNRECOGNIZED for an unknown wire value.
   */
  public app.property.proto.StaStateCode getStaState() {
    app.property.proto.StaStateCode result = app.property.proto.StaStateCode.forNumber(staState_);
    return result == null ? app.property.proto.StaStateCode.UNRECOGNIZED : result;
  }

  public static final int FAIL_REASON_FIELD_NUMBER = 10;
  /**
   * @return The failReason; AuthError when the state holds no fail reason.
   */
  public app.property.proto.ErrorCode getFailReason() {
    if (stateCase_ == 10) {
      app.property.proto.ErrorCode result = app.property.proto.ErrorCode.forNumber(
          (Integer) state_);
      return result == null ? app.property.proto.ErrorCode.UNRECOGNIZED : result;
    }
    return app.property.proto.ErrorCode.AuthError;
  }

  public static final int CONNECTED_FIELD_NUMBER = 11;

  @java.lang.Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new StateMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "state_",
            "stateCase_",
            "status_",
            "staState_",
            app.property.proto.StateDetail.class,
          };
          String info = "\u0000\u0004\u0001\u0000\u0001\u000b\u0004\u0000\u0000\u0000\u0001\u000c\u0002\u000c\n?\u0000\u000b<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<app.property.proto.StateMessage> parser = PARSER;
        if (parser == null) {
          synchronized (StateMessage.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new DefaultInstanceBasedParser<app.property.proto.StateMessage>(DEFAULT_INSTANCE);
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


  private static final app.property.proto.StateMessage DEFAULT_INSTANCE;
  static {
    StateMessage defaultInstance = new StateMessage();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      StateMessage.class, defaultInstance);
  }

  public static app.property.proto.StateMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<app.property.proto.StateMessage> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        app.property.proto.StateMessage, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

}
