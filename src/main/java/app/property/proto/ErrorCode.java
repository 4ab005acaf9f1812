/*
 * Maps the protobuf enum numbers 0 and 1 to named constants, and keeps UNRECOGNIZED for any number
 * outside that set. The protobuf runtime looks up incoming numbers through internalValueMap, which
 * hands them to forNumber.
 */
package app.property.proto;

import com.google.protobuf.Internal;

public enum ErrorCode
        implements Internal.EnumLite {
    /**
     * AuthError = 0;
     */
    AuthError(0),
    /**
     * NetworkNotFound = 1;
     */
    NetworkNotFound(1),
    UNRECOGNIZED(-1),
    ;


    @Override
    public final int getNumber() {
        // UNRECOGNIZED holds -1, which is not a valid wire number, so asking for its number throws
        // instead of returning it.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static ErrorCode forNumber(int value) {
        switch (value) {
            case 0: return AuthError;
            case 1: return NetworkNotFound;
            // Any other number, such as 2 or -1, gives null rather than UNRECOGNIZED.
            default: return null;
        }
    }

    public static final Internal.EnumLiteMap<
            ErrorCode> internalValueMap =
            new Internal.EnumLiteMap<
                    ErrorCode>() {
                @Override
                public ErrorCode findValueByNumber(int number) {
                    return ErrorCode.forNumber(number);
                }
            };

    public final int value;

    private ErrorCode(int value) {
        this.value = value;
    }

}
