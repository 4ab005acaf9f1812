/*
 * Maps a protobuf message type enum to and from its wire numbers: each constant keeps its number
 * in value, forNumber turns a number back into a constant, and internalValueMap hands forNumber to
 * the protobuf runtime. UNRECOGNIZED has no number of its own.
 */
package app.property.proto;

import com.google.protobuf.Internal;

public enum MsgType
        implements Internal.EnumLite {
    /**
     * Session_Command0 = 0;
     */
    Session_Command0(0),
    Session_Response0(1),
    Session_Command1(2),
    Session_Response1(3),
    UNRECOGNIZED(-1),
    ;


    @Override
    public final int getNumber() {
        // Asking UNRECOGNIZED for its number throws rather than returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static MsgType forNumber(int value) {
        switch (value) {
            case 0: return Session_Command0;
            case 1: return Session_Response0;
            case 2: return Session_Command1;
            case 3: return Session_Response1;
            // An unlisted number such as 4 gives null here, not UNRECOGNIZED.
            default: return null;
        }
    }

    public static final Internal.EnumLiteMap<
            MsgType> internalValueMap =
            new Internal.EnumLiteMap<
                    MsgType>() {
                @Override
                public MsgType findValueByNumber(int number) {
                    return MsgType.forNumber(number);
                }
            };

    public final int value;

    private MsgType(int value) {
        this.value = value;
    }

}
