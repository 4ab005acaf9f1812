/*
 * Formats a possibly null string resource id with varargs into a String or CharSequence.
 */
package com.cynotor.common.domain.repository

import androidx.annotation.StringRes

interface StringRepository {

    fun formatString(@StringRes id: Int?, vararg args: Any?): String

    fun formatCharSequence(@StringRes id: Int?, vararg args: Any?): CharSequence

}
