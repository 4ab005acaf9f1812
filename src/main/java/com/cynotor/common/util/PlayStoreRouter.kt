/*
 * Declares a single operation that opens the Play Store from a Context.
 */
package com.cynotor.common.util

import android.content.Context

interface PlayStoreRouter {
    fun openPlayStore(context: Context)
}
