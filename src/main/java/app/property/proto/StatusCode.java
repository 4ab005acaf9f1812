package app.property.proto;

import com.google.protobuf.Internal;

/**
 * The status a provisioning device returns for a configuration command.
 */
public enum StatusCode implements Internal.EnumLite {
    Success(0),
    InvalidSecScheme(1),
    InvalidProto(2),
    TooManySessions(3),
    InvalidArgument(4),
    InternalError(5),
    CryptoError(6),
    InvalidSession(7),
    UNRECOGNIZED(-1),
    ;

    public final int value;

    private StatusCode(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static StatusCode forNumber(int value) {
        switch (value) {
            case 0: return Success;
            case 1: return InvalidSecScheme;
            case 2: return InvalidProto;
            case 3: return TooManySessions;
            case 4: return InvalidArgument;
            case 5: return InternalError;
            case 6: return CryptoError;
            case 7: return InvalidSession;
            default: return null;
        }
    }
}
