/*
 * Runs body once after delayInMs on the Looper of the calling thread.
 */
package com.cynotor.common.util

import android.os.Handler

fun runDelayed(delayInMs: Long, body: () -> Unit) {
    Handler().postDelayed({ body() }, delayInMs)
}
