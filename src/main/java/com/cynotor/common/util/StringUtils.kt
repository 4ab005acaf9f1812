package com.cynotor.common.util

import hd.a_2
import hd.h_2

class StringUtils {

    companion object {
        fun generateToken(): String {
            // The result is trimmed of leading and trailing whitespace.
            val bytes = h_2.a(32)
            return a_2.h(bytes, 9).trim()
        }
    }
}
