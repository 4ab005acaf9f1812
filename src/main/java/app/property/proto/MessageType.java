package app.property.proto;

public enum MessageType implements com.google.protobuf.y_2.a_2 {
    TypeCmdGetPropertyCount (0), TypeRespGetPropertyCount (1), TypeCmdGetPropertyValues (4),
    TypeRespGetPropertyValues (5), TypeCmdSetPropertyValues (6), TypeRespSetPropertyValues (7),
    UNRECOGNIZED (-1);
    MessageType(int pValue) {
        number = pValue;
    }

    public final int number;
    @Override
    public final int a() {

        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return number;
    }

    public static final com.google.protobuf.y_2.b_2
        internalValueMap = new com.google.protobuf.y_2.b_2() {
    };

}
