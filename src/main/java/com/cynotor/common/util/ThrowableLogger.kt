/*
 * Records a throwable as a non-fatal Crashlytics exception, or passes it on untouched. The
 * extension functions return the throwable itself, while the object's versions return
 * ThrowableLogger so calls can be chained.
 */
package com.cynotor.common.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

object ThrowableLogger {
    fun logThrowable(throwable: Throwable): ThrowableLogger {
        throwable.logThrowable()
        return this
    }

    fun passThrough(throwable: Throwable): ThrowableLogger {
        throwable.passThrough()
        return this
    }
}

fun Throwable.logThrowable() = this.apply {
    FirebaseCrashlytics.getInstance().recordException(this)
}

fun Throwable.passThrough() = this
