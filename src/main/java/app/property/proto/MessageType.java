/*
 * Names each kind of local control message with its protobuf wire number; getNumber hands that
 * number out, but throws for UNRECOGNIZED instead of returning its -1.
 */
package app.property.proto;

import com.google.protobuf.Internal;

/**
 * The kind of a local control message.
 */
public enum MessageType implements Internal.EnumLite {
    TypeCmdGetPropertyCount(0), TypeRespGetPropertyCount(1), TypeCmdGetPropertyValues(4),
    TypeRespGetPropertyValues(5), TypeCmdSetPropertyValues(6), TypeRespSetPropertyValues(7),
    UNRECOGNIZED(-1);

    MessageType(int pValue) {
        number = pValue;
    }

    public final int number;

    @Override
    public final int getNumber() {
        // Keeps the -1 of UNRECOGNIZED from reaching an encoder.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return number;
    }
}
