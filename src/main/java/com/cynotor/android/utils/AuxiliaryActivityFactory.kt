/*
 * Starts a bare activity from the application context and passes the created instance to a
 * callback. startAuxiliaryActivity stores the callback in a weak reference that every factory
 * shares, then launches the activity, and the activity's onCreate invokes that callback; each call
 * replaces the previous callback.
 */
package com.cynotor.android.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

class AuxiliaryActivityFactory(private val applicationContext: Context) {
    fun startAuxiliaryActivity(onActivityCreated: (AuxiliaryActivity) -> Unit) {
        activityCreatedCallback = WeakReference(onActivityCreated)
        // NEW_TASK is required because the start comes from a non-activity context.
        applicationContext.startActivity(
            Intent(
                applicationContext,
                AuxiliaryActivity::class.java,
            )
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }

    companion object {

        internal var activityCreatedCallback: WeakReference<((AuxiliaryActivity) -> Unit)> = WeakReference(null)

        /**
         * Activity that hands itself to the registered callback once it is created.
         */
        class AuxiliaryActivity : AppCompatActivity() {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                activityCreatedCallback.get()?.invoke(this)
            }
        }
    }
}
