/*
 * Maps the wire numbers 0 to 5 of Wi-Fi scan message kinds to enum constants: forNumber goes from
 * number to constant and getNumber goes back.
 */
package app.property.proto;

import com.google.protobuf.Internal;

/**
 * The kind of a Wi-Fi scan message.
 */
public enum ScanCommandType implements Internal.EnumLite {
    TypeCmdScanStart(0),
    TypeRespScanStart(1),
    TypeCmdScanStatus(2),
    TypeRespScanStatus(3),
    TypeCmdScanResult(4),
    TypeRespScanResult(5),
    UNRECOGNIZED(-1);

    private final int number;

    ScanCommandType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no real wire number, so getNumber throws for it rather than return -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return number;
    }

    public static ScanCommandType forNumber(int value) {
        switch (value) {
            case 0: return TypeCmdScanStart;
            case 1: return TypeRespScanStart;
            case 2: return TypeCmdScanStatus;
            case 3: return TypeRespScanStatus;
            case 4: return TypeCmdScanResult;
            case 5: return TypeRespScanResult;
            // Numbers outside 0 to 5, such as 6 or -1, give null; SessionMessage.getType turns
            // that null into UNRECOGNIZED.
            default: return null;
        }
    }
}
