/*
 * Reacts to airplane mode changes by recording when airplane mode was switched off and refreshing
 * notifications. register attaches a new receiver instance to the application for that one
 * broadcast action.
 */
package com.cynotor.location.receiver

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.cynotor.android.notifications.NotificationUtil
import com.cynotor.android.utils.Snitcher
import com.cynotor.android.utils.UserConfig

private const val STATE = "state"

class AirplaneModeReceiver : BroadcastReceiver() {
    override fun onReceive(ctx: Context, intent: Intent) {
        Snitcher.getInstance().logger.log(3, "startup_debug_tag", "BroadcastReceiver AirplaneModeReceiver onReceive")

        if (intent.action == Intent.ACTION_AIRPLANE_MODE_CHANGED) {
            // A missing extra defaults to true, so it counts as airplane mode on and no timestamp
            // is written.
            val state = intent.getBooleanExtra(STATE, true)
            if (!state) {
                UserConfig.setAirplaneModeOffTimestamp(System.currentTimeMillis())
            }

            // Notifications are refreshed on every airplane mode change, whether it was switched
            // on or off.
            NotificationUtil.refreshNotifications(ctx)
        }

        Snitcher.getInstance().logger.log(3, "startup_debug_tag", "BroadcastReceiver AirplaneModeReceiver finished")
    }

    companion object {
        fun register(application: Application) {
            // Each call registers a further instance, and every registered instance receives each
            // such broadcast.
            application.registerReceiver(AirplaneModeReceiver(), IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED))
        }
    }
}
