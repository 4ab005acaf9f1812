// Stand-in for the Matter SDK's chip.setuppayload.SetupPayloadParser (not served by any registry):
// decodes the two Matter onboarding codes as the Matter specification lays them out, the "MT:"
// base-38 QR code (fixed 88-bit header) and the 11- or 21-digit manual pairing code (Verhoeff check).
package chip.setuppayload;

import java.math.BigInteger;

/**
 * Decodes both codes in plain Java, whereas the SDK's parser hands the string to its native Matter
 * library through JNI.
 */
public class SetupPayloadParser {
    private static final String QR_PREFIX = "MT:";
    private static final String BASE38_ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-.";

    public SetupPayload parseQrCode(String qrCodeString) throws UnrecognizedQrCodeException {
        if (qrCodeString == null || !qrCodeString.startsWith(QR_PREFIX)) {
            throw new UnrecognizedQrCodeException(qrCodeString);
        }
        byte[] bytes;
        try {
            bytes = decodeBase38(qrCodeString.substring(QR_PREFIX.length()));
        } catch (IllegalArgumentException e) {
            throw new UnrecognizedQrCodeException(qrCodeString);
        }
        if (bytes.length < 11) {
            throw new UnrecognizedQrCodeException(qrCodeString);
        }
        // Only bytes 0 to 10 are read. Any optional TLV data after them is ignored, so
        // optionalQRCodeInfo stays empty, whereas the SDK's parser fills that map from the TLV
        // data.
        BigInteger bits = BigInteger.ZERO;
        for (int i = 10; i >= 0; i--) {
            bits = bits.shiftLeft(8).or(BigInteger.valueOf(bytes[i] & 0xFF));
        }
        SetupPayload payload = new SetupPayload();
        int offset = 0;
        payload.version = (int) field(bits, offset, 3);
        offset += 3;
        payload.vendorId = (int) field(bits, offset, 16);
        offset += 16;
        payload.productId = (int) field(bits, offset, 16);
        offset += 16;
        payload.commissioningFlow = (int) field(bits, offset, 2);
        offset += 2;
        int capabilities = (int) field(bits, offset, 8);
        offset += 8;
        if ((capabilities & 0x1) != 0) payload.discoveryCapabilities.add(DiscoveryCapability.SOFT_AP);
        if ((capabilities & 0x2) != 0) payload.discoveryCapabilities.add(DiscoveryCapability.BLE);
        if ((capabilities & 0x4) != 0) payload.discoveryCapabilities.add(DiscoveryCapability.ON_NETWORK);
        payload.discriminator = (int) field(bits, offset, 12);
        offset += 12;
        payload.setupPinCode = field(bits, offset, 27);
        payload.hasShortDiscriminator = false;
        return payload;
    }

    public SetupPayload parseManualEntryCode(String entryCodeString) throws InvalidEntryCodeFormatException {
        String code = entryCodeString == null ? "" : entryCodeString.replace("-", "").replace(" ", "");
        if ((code.length() != 11 && code.length() != 21) || !code.chars().allMatch(Character::isDigit)) {
            throw new InvalidEntryCodeFormatException(entryCodeString);
        }
        if (verhoeffCheckDigit(code.substring(0, code.length() - 1)) != code.charAt(code.length() - 1) - '0') {
            throw new InvalidEntryCodeFormatException(entryCodeString);
        }
        int chunk1 = Integer.parseInt(code.substring(0, 1));
        int chunk2 = Integer.parseInt(code.substring(1, 6));
        int chunk3 = Integer.parseInt(code.substring(6, 10));
        boolean vidPidPresent = (chunk1 & 0x4) != 0;
        if (vidPidPresent != (code.length() == 21)) {
            throw new InvalidEntryCodeFormatException(entryCodeString);
        }
        SetupPayload payload = new SetupPayload();
        payload.discriminator = ((chunk1 & 0x3) << 2) | ((chunk2 >> 14) & 0x3);
        payload.hasShortDiscriminator = true;
        payload.setupPinCode = (chunk2 & 0x3FFF) | ((long) (chunk3 & 0x1FFF) << 14);
        payload.commissioningFlow = vidPidPresent ? 2 : 0;
        if (vidPidPresent) {
            payload.vendorId = Integer.parseInt(code.substring(10, 15));
            payload.productId = Integer.parseInt(code.substring(15, 20));
        }
        return payload;
    }

    private static long field(BigInteger bits, int offset, int length) {
        return bits.shiftRight(offset).and(BigInteger.ONE.shiftLeft(length).subtract(BigInteger.ONE)).longValue();
    }

    /** Base-38 as the Matter QR code uses it: 5 characters give 3 bytes, 4 give 2, 2 give 1, little-endian. */
    static byte[] decodeBase38(String text) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int index = 0;
        while (index < text.length()) {
            int chars = Math.min(5, text.length() - index);
            int bytesInChunk = chars == 5 ? 3 : chars == 4 ? 2 : chars == 2 ? 1 : -1;
            if (bytesInChunk < 0) {
                throw new IllegalArgumentException("Invalid base-38 length");
            }
            long value = 0;
            for (int i = chars - 1; i >= 0; i--) {
                int digit = BASE38_ALPHABET.indexOf(text.charAt(index + i));
                if (digit < 0) {
                    throw new IllegalArgumentException("Invalid base-38 character");
                }
                value = value * 38 + digit;
            }
            for (int i = 0; i < bytesInChunk; i++) {
                out.write((int) (value & 0xFF));
                value >>= 8;
            }
            if (value != 0) {
                throw new IllegalArgumentException("Base-38 chunk out of range");
            }
            index += chars;
        }
        return out.toByteArray();
    }

    private static final int[][] VERHOEFF_D = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 2, 3, 4, 0, 6, 7, 8, 9, 5}, {2, 3, 4, 0, 1, 7, 8, 9, 5, 6},
            {3, 4, 0, 1, 2, 8, 9, 5, 6, 7}, {4, 0, 1, 2, 3, 9, 5, 6, 7, 8}, {5, 9, 8, 7, 6, 0, 4, 3, 2, 1},
            {6, 5, 9, 8, 7, 1, 0, 4, 3, 2}, {7, 6, 5, 9, 8, 2, 1, 0, 4, 3}, {8, 7, 6, 5, 9, 3, 2, 1, 0, 4},
            {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}};
    private static final int[][] VERHOEFF_P = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 5, 7, 6, 2, 8, 3, 0, 9, 4}, {5, 8, 0, 3, 7, 9, 6, 1, 4, 2},
            {8, 9, 1, 6, 0, 4, 3, 5, 2, 7}, {9, 4, 5, 3, 1, 2, 6, 8, 7, 0}, {4, 2, 8, 6, 5, 7, 3, 9, 0, 1},
            {2, 7, 9, 3, 8, 0, 6, 4, 1, 5}, {7, 0, 4, 6, 9, 1, 3, 2, 5, 8}};
    private static final int[] VERHOEFF_INV = {0, 4, 3, 2, 1, 5, 6, 7, 8, 9};

    private static int verhoeffCheckDigit(String digits) {
        int c = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            c = VERHOEFF_D[c][VERHOEFF_P[(i + 1) % 8][digit]];
        }
        return VERHOEFF_INV[c];
    }

    public static class UnrecognizedQrCodeException extends Exception {
        public UnrecognizedQrCodeException(String qrCode) {
            super("Invalid QR code string: " + qrCode);
        }
    }

    public static class InvalidEntryCodeFormatException extends Exception {
        public InvalidEntryCodeFormatException(String entryCode) {
            super("Invalid format for entry code string: " + entryCode);
        }
    }
}
