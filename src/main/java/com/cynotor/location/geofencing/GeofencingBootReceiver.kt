/*
 * Schedules the periodic geofence re-registration once the device reports that boot has completed.
 * Any other action, or a null context or intent, only produces the two log lines.
 */
package com.cynotor.location.geofencing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.cynotor.android.utils.Snitcher

class GeofencingBootReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context?, intent: Intent?) {
    Snitcher.getInstance().logger.toLogcat().log(Log.DEBUG, "startup_debug_tag", "BroadcastReceiver GeofencingBootReceiver onReceive")
    context?.let {
      intent?.apply {
        // Only ACTION_BOOT_COMPLETED leads to scheduling. Because the periodic work uses KEEP, a
        // repeated boot broadcast leaves an existing schedule in place.
        if (action == Intent.ACTION_BOOT_COMPLETED) {
          RestartGeofencingWorkManager.scheduleRestart(context)
        }
      }
    }
    Snitcher.getInstance().logger.toLogcat().log(Log.DEBUG, "startup_debug_tag", "BroadcastReceiver GeofencingBootReceiver finished")
  }
}
