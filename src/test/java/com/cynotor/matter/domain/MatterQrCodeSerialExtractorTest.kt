/*
 * Checks that MatterQrCodeSerialExtractor reads the serial number from the decoded payload of an
 * MT: QR code. It also checks that the extractor refuses other prefixes, payloads too short to
 * hold a serial, and characters outside the base-38 alphabet. The base38 helper encodes test
 * payloads, doing the reverse of decodeQrPayload.
 */
package com.cynotor.matter.domain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import qrcode.QrCodeDecodingException
import qrcode.UnsupportedEncodingException

/** The serial number that the device scanner reads from a Matter QR code's payload. */
class MatterQrCodeSerialExtractorTest {

    /** Base-38 as Matter QR codes write it: 3 bytes to 5 characters, 2 to 4, 1 to 2, little-endian. */
    private fun base38(bytes: ByteArray): String = bytes.toList().chunked(3).joinToString("") { chunk ->
        var value = chunk.foldIndexed(0L) { i, acc, b -> acc or ((b.toLong() and 0xFF) shl (8 * i)) }
        (1..intArrayOf(2, 4, 5)[chunk.size - 1]).joinToString("") {
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-."[(value % 38).toInt()].toString().also { value /= 38 }
        }
    }

    @Test
    fun `the serial is the twelve characters before the payload's last byte`() {
        // The payload is 11 filler bytes, then the 12 serial characters, then one final byte, so
        // the serial ends just before the last byte.
        val payload = ByteArray(11) { it.toByte() } + "RU1234567890".toByteArray() + byteArrayOf(0x18)
        assertEquals("RU1234567890", MatterQrCodeSerialExtractor.extractSerialNumber("MT:" + base38(payload)))
    }

    @Test
    fun `codes without the prefix, too short or not base-38 are refused`() {
        assertThrows(UnsupportedEncodingException::class.java) { MatterQrCodeSerialExtractor.extractSerialNumber("QR:00000") }
        assertThrows(NoSerialNumberFoundException::class.java) {
            // Twelve zero bytes decode without error, but the serial plus the final byte needs at
            // least 13.
            MatterQrCodeSerialExtractor.extractSerialNumber("MT:" + base38(ByteArray(12)))
        }
        // Lowercase letters and the asterisk are outside the base-38 alphabet, so decoding fails
        // before any serial is looked for.
        assertThrows(QrCodeDecodingException::class.java) { MatterQrCodeSerialExtractor.extractSerialNumber("MT:ab*cd") }
    }
}
