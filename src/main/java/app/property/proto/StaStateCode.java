package app.property.proto;

import com.google.protobuf.Internal;

/**
 * The Wi-Fi station state a provisioning device reports after credentials are applied.
 */
public enum StaStateCode implements Internal.EnumLite {
    Connected(0),
    Connecting(1),
    Disconnected(2),
    ConnectionFailed(3),
    UNRECOGNIZED(-1),
    ;

    public final int value;

    private StaStateCode(int value) {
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

    public static StaStateCode forNumber(int value) {
        switch (value) {
            case 0: return Connected;
            case 1: return Connecting;
            case 2: return Disconnected;
            case 3: return ConnectionFailed;
            default: return null;
        }
    }
}
