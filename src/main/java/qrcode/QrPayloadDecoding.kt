package qrcode

private const val BASE38_ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-."

class QrCodeDecodingException(message: String) : Exception(message)

class UnsupportedEncodingException(qrCode: String) : Exception("Unsupported QR code encoding: $qrCode")

/**
 * Decodes the base-38 text of a Matter QR code (after its "MT:" prefix) into its bytes: each group
 * of 5 characters gives 3 bytes, a last group of 4 gives 2 and of 2 gives 1, all little-endian.
 */
@Throws(QrCodeDecodingException::class)
fun String.decodeQrPayload(): ByteArray {
    val bytes = ArrayList<Byte>(length * 3 / 5 + 1)
    chunked(5).forEach { chunk ->
        val byteCount = when (chunk.length) {
            5 -> 3
            4 -> 2
            2 -> 1
            else -> throw QrCodeDecodingException("Invalid base-38 group length ${chunk.length}")
        }
        var value = 0L
        chunk.reversed().forEach { char ->
            val digit = BASE38_ALPHABET.indexOf(char)
            if (digit < 0) throw QrCodeDecodingException("Invalid base-38 character '$char'")
            value = value * 38 + digit
        }
        repeat(byteCount) {
            bytes.add((value and 0xFF).toByte())
            value = value shr 8
        }
        if (value != 0L) throw QrCodeDecodingException("Base-38 group '$chunk' out of range")
    }
    return bytes.toByteArray()
}
