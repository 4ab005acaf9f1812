/*
 * Sends a non-fatal error to Firebase Crashlytics with its keys and logs, then blanks those keys a
 * second later.
 */
package com.cynotor.common.domain.usecase

import android.os.Handler
import android.os.Looper
import com.google.firebase.crashlytics.FirebaseCrashlytics

class TrackNonFatalExceptionUseCaseImpl(private val firebaseCrashlytics: FirebaseCrashlytics) :
    TrackNonFatalExceptionUseCase {

    override fun trackNonFatalException(
        nonFatalError: Throwable,
        keys: Map<String, String>,
        logs: List<String>
    ) {

        // Keys and log lines are set before recordException so they attach to this report.
        for ((index: String, data: String) in keys) {
            firebaseCrashlytics.setCustomKey(index, data)
        }
        for (tag: String in logs) {
            firebaseCrashlytics.log(tag)
        }

        firebaseCrashlytics.recordException(nonFatalError)

        // Posting to the main looper works from any calling thread, and the keys stay set for 1000
        // ms.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                applyCustomKeys(keys)
            }, 1000
        )
    }

    // Resets every given custom key to an empty value
    private fun applyCustomKeys(keys: Map<String, String>) {
        for (k in keys.keys) {
            firebaseCrashlytics.setCustomKey(k, "")
        }
    }
}
