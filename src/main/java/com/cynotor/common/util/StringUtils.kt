/*
 * Generates random tokens: 32 SecureRandom bytes become 43 URL-safe, unpadded Base64 characters.
 */
package com.cynotor.common.util

import android.util.Base64
import java.security.SecureRandom

class StringUtils {

    companion object {
        fun generateToken(): String {
            val bytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
            // trim removes the line break Base64 appends when NO_WRAP is not set.
            return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING).trim()
        }
    }
}
