/*
 * Maps the command and response kinds to their protobuf wire numbers 0 to 5, with UNRECOGNIZED
 * standing for any other value. forNumber turns a wire number back into a constant, and
 * internalValueMap hands that lookup to the protobuf runtime.
 */
package app.property.proto;

public enum CommandType implements com.google.protobuf.Internal.EnumLite {
  TypeCmdGetStatus(0),
  TypeRespGetStatus(1),
  TypeCmdSetConfig(2),
  TypeRespSetConfig(3),
  TypeCmdApplyConfig(4),
  TypeRespApplyConfig(5),
  UNRECOGNIZED(-1),
  ;

  public final int number;

  private CommandType(int number) {
    this.number = number;
  }

  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED has no real wire number, so getNumber throws instead of returning its -1.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return number;
  }

  public static CommandType forNumber(int value) {
    switch (value) {
      case 0: return TypeCmdGetStatus;
      case 1: return TypeRespGetStatus;
      case 2: return TypeCmdSetConfig;
      case 3: return TypeRespSetConfig;
      case 4: return TypeCmdApplyConfig;
      case 5: return TypeRespApplyConfig;
      // Unknown numbers, such as 6 or -1, yield null rather than UNRECOGNIZED, so callers must
      // check for null.
      default: return null;
    }
  }

  public static final com.google.protobuf.Internal.EnumLiteMap<CommandType>
      internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<CommandType>() {
          @java.lang.Override
          public CommandType findValueByNumber(int number) {
            return CommandType.forNumber(number);
          }
        };

}
