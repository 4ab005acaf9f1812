/*
 * Receives geofencing broadcasts, turns each intent into a GeofencingEvent and hands it with the
 * context to GeofencingEventWorkManager. Debug logging marks the start and end of each broadcast.
 */
package com.cynotor.android.location.playservices

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.location.GeofencingEvent
import com.cynotor.android.utils.Snitcher
import com.cynotor.location.geofencing.GeofencingEventWorkManager

class GeofencingEventBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        Snitcher.instance().logger().toLogcat().log(Log.DEBUG, "startup_debug_tag", "BroadcastReceiver GeofencingEventBroadcastReceiver onReceive")

        // The event may be null, which is why triggeringLocation is read with a safe call;
        // handleEvent receives it unchanged.
        val event = GeofencingEvent.fromIntent(intent)
        Snitcher.instance().logger().log(Log.DEBUG, TAG, "Received broadcasted geofencing event and equeue work. triggeringLocation: ${event?.triggeringLocation}")
        GeofencingEventWorkManager.handleEvent(context, event)

        Snitcher.instance().logger().toLogcat().log(Log.DEBUG, "startup_debug_tag", "BroadcastReceiver GeofencingEventBroadcastReceiver finished")
    }

    companion object {
        private const val TAG = "GeofenceIntentReceiver"
    }
}
