/*
 * Enqueues the periodic geofence re-registration, run by RestartGeofencingWorker every 24 hours
 * under one unique work name.
 */
package com.cynotor.location.geofencing

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

object RestartGeofencingWorkManager {
  private const val WORK_NAME = "restart_geofencing_work"

  private const val REPEAT_INTERVAL_H = 24L
  private const val BACK_OFF_POLICY_S = 30L

  fun scheduleRestart(context: Context) {
    // KEEP leaves an existing schedule untouched, so repeated calls, such as one on each boot,
    // neither duplicate the work nor reset its period. The zero initial delay makes the first run
    // eligible at once.
    WorkManager.getInstance(context).enqueueUniquePeriodicWork(
      WORK_NAME,
      ExistingPeriodicWorkPolicy.KEEP,
      PeriodicWorkRequest.Builder(RestartGeofencingWorker::class.java,
        REPEAT_INTERVAL_H, TimeUnit.HOURS)
        .setInitialDelay(0, TimeUnit.SECONDS)
        .setBackoffCriteria(
        BackoffPolicy.LINEAR,
        BACK_OFF_POLICY_S,
        TimeUnit.SECONDS
      )
        .setConstraints(Constraints.NONE)
        .build()
    )
  }
}
