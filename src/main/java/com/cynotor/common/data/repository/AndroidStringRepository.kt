/*
 * Resolves Android string resource ids into text through a Context, and treats a null or zero id
 * as an empty result.
 */
package com.cynotor.common.data.repository

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.StringRes
import com.cynotor.common.domain.repository.StringRepository

@SuppressLint("StaticFieldLeak")
class AndroidStringRepository(
    private val context: Context
) : StringRepository {
    override fun formatCharSequence(
        @StringRes id: Int?,
        vararg args: Any?
    ): CharSequence {
        // A null or zero id gives an empty string; any other id is read through getText.
        return id?.takeIf { it != 0 }?.let { id ->
            context.getText(id)
        } ?: ""
    }

    override fun formatString(
        @StringRes id: Int?,
        vararg args: Any?
    ): String {
        // With no args the plain getString overload is used; with args, getString formats them
        // into the resource; a null or zero id gives an empty string.
        return id?.takeIf { it != 0 }?.let { id ->
            args.takeIf { it.isNotEmpty() }
                ?.let { context.getString(id, *it) }
                ?: context.getString(id)
        } ?: ""
    }
}
