/*
 * Maps the wire numbers 0 to 7 of Wi-Fi authentication kinds to enum constants: forNumber goes
 * from number to constant and getNumber goes back.
 */
package app.property.proto;

import com.google.protobuf.Internal;

/**
 * The authentication a scanned Wi-Fi network uses.
 */
public enum SecurityType implements Internal.EnumLite {
    Open(0),
    WEP(1),
    WPA_PSK(2),
    WPA2_PSK(3),
    WPA_WPA2_PSK(4),
    WPA2_ENTERPRISE(5),
    WPA3_PSK(6),
    WPA2_WPA3_PSK(7),
    UNRECOGNIZED(-1);

    private final int number;

    SecurityType(int number) {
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

    public static SecurityType forNumber(int value) {
        switch (value) {
            case 0: return Open;
            case 1: return WEP;
            case 2: return WPA_PSK;
            case 3: return WPA2_PSK;
            case 4: return WPA_WPA2_PSK;
            case 5: return WPA2_ENTERPRISE;
            case 6: return WPA3_PSK;
            case 7: return WPA2_WPA3_PSK;
            // Numbers outside 0 to 7, such as 8 or -1, give null, so each caller must pick its own
            // fallback.
            default: return null;
        }
    }
}
