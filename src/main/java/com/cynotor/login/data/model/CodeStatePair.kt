/*
 * Holds the code and state from an OAuth redirect and parses them from a Uri that matches the
 * expected redirect.
 */
package com.cynotor.login.data.model

import android.net.Uri

data class CodeStatePair(
    val code: String, val state: String
) {

    companion object {

        const val CODE = "code"
        const val STATE = "state"

        fun parseFromRedirect(oAuthRedirectUri: String, data: Uri?): CodeStatePair? {
            if (data == null) return null

            val expectedBuiltUri = Uri.parse(oAuthRedirectUri)
            // Scheme and host must match exactly and the path must start with the expected one,
            // with a missing path treated as "/"; a missing or empty code or state yields null.
            return if (data.scheme == expectedBuiltUri.scheme && data.host == expectedBuiltUri.host &&
                data.path?.startsWith(expectedBuiltUri.path ?: "/") == true
            ) {
                val code = data.getQueryParameter(CODE)
                val state = data.getQueryParameter(STATE)
                if (code.isNullOrEmpty() || state.isNullOrEmpty()) null
                else CodeStatePair(code = code, state = state)
            } else {
                null
            }
        }
    }
}
