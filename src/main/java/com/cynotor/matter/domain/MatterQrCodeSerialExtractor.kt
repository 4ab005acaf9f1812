/*
 * Takes the serial number from a Matter QR code string. The string must start with "MT:", and the
 * remainder is decoded into a list of values. The twelve values just before the last are read as
 * character codes.
 */
package com.cynotor.matter.domain

import qrcode.QrCodeDecodingException
import qrcode.UnsupportedEncodingException
import qrcode.decodeQrPayload

private const val DEFAULT_SERIAL_NUMBER_LENGTH = 12

private const val QR_CODE_PREFIX = "MT:"

object MatterQrCodeSerialExtractor {
    @Throws(
        NoSerialNumberFoundException::class,
        QrCodeDecodingException::class,
        UnsupportedEncodingException::class
    )
    fun extractSerialNumber(qrCodeString: String): String {
        if (!qrCodeString.startsWith(QR_CODE_PREFIX)) {
            throw UnsupportedEncodingException(qrCodeString)
        }

        val qrCodeWithoutPrefix = qrCodeString.substring(QR_CODE_PREFIX.length)
        val data = qrCodeWithoutPrefix.decodeQrPayload()

        // At least 13 values are needed. For example, with 20 values the slice is indices 7 to 18,
        // which is 12 values, and index 19 is skipped.
        if (data.size <= DEFAULT_SERIAL_NUMBER_LENGTH) {
            throw NoSerialNumberFoundException()
        }

        // Extract DEFAULT_SERIAL_NUMBER_LENGTH elements, skipping the final one
        val serialDecimal =
            data.slice(data.size - DEFAULT_SERIAL_NUMBER_LENGTH - 1..data.size - 2)

        // Each value is narrowed to a byte and then taken as a character code, so ASCII values
        // pass through unchanged.
        val serialAscii = serialDecimal.map { it.toByte().toInt().toChar() }
        return String(serialAscii.toCharArray())
    }
}
