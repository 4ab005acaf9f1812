// Stand-in for the Matter SDK's chip.setuppayload.OptionalQRCodeInfo (not served by any registry):
// one optional TLV element of a Matter QR code.
package chip.setuppayload;

public final class OptionalQRCodeInfo {
    public enum OptionalQRCodeInfoType {
        TYPE_UNKNOWN,
        TYPE_STRING,
        TYPE_INT32,
        TYPE_INT64,
        TYPE_UINT32,
        TYPE_UINT64
    }

    public int tag;
    public OptionalQRCodeInfoType type = OptionalQRCodeInfoType.TYPE_UNKNOWN;
    public String data;
    public int int32;
}
