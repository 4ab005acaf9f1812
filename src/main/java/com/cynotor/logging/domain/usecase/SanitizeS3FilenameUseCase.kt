/*
 * Turns a string into an S3-safe key: every character outside a fixed allowed set becomes an
 * underscore, and the result is cut to 1024 characters.
 */
package com.cynotor.logging.domain.usecase

class SanitizeS3FilenameUseCase {
    companion object {
        private const val ALLOWED_CHARACTERS: String = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_.!*'()"

        private const val MAX_KEY_LENGTH: Int = 1024
    }

    fun sanitize(keyName: String): String {
        val stringBuilder: StringBuilder = StringBuilder()

        for (char: Char in keyName) {
            // Each UTF-16 char is checked on its own, so "a b/é" becomes "a_b__".
            if (char in ALLOWED_CHARACTERS) {
                stringBuilder.append(char)
            } else {
                stringBuilder.append('_')
            }
        }

        return if (stringBuilder.length > MAX_KEY_LENGTH) {
            stringBuilder.substring(startIndex = 0, endIndex = MAX_KEY_LENGTH)
        } else {
            stringBuilder.toString()
        }
    }
}
