/*
 * Maps the protobuf enum numbers 0 and 1 to two scheme constants, plus UNRECOGNIZED for anything
 * else. SecurityConfig stores the chosen number in secVer_ through getNumber and reads it back
 * through forNumber.
 */
package app.property.proto;

import com.google.protobuf.Internal;

public enum SecurityScheme
        implements Internal.EnumLite {
    /**
     * SecScheme0 = 0;
     */
    SecScheme0(0),
    SecScheme1(1),
    UNRECOGNIZED(-1),
    ;


    @Override
    public final int getNumber() {
        // -1 must never be written as a field value, so setSecVer(UNRECOGNIZED) throws here.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static SecurityScheme forNumber(int value) {
        switch (value) {
            case 0: return SecScheme0;
            case 1: return SecScheme1;
            // Unknown numbers give null, which SecurityConfig.getSecVer turns into UNRECOGNIZED.
            default: return null;
        }
    }

    public static final Internal.EnumLiteMap<
            SecurityScheme> internalValueMap =
            new Internal.EnumLiteMap<
                    SecurityScheme>() {
                @Override
                public SecurityScheme findValueByNumber(int number) {
                    return SecurityScheme.forNumber(number);
                }
            };

    public final int value;

    private SecurityScheme(int value) {
        this.value = value;
    }

}
