/*
 * Runs when the one-time work from StandardCheckLocationWorkManager comes due. It restarts
 * location tracking, or turns tracking off if the user setting disables location. When an
 * exception is thrown, WorkManager retries with the backoff set at scheduling, until the attempt
 * count reaches MAX_ATTEMPTS.
 */
package com.cynotor.location.domain.worker

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.cynotor.android.app.TadoApplication
import com.cynotor.android.location.LocationAcquisitionMode
import com.cynotor.android.location.LocationTrigger
import com.cynotor.android.utils.Snitcher
import com.cynotor.android.utils.UserConfig
import org.koin.core.component.KoinComponent

class StandardCheckLocationWorker(
  context: Context,
  params: WorkerParameters
) :
  Worker(context, params), KoinComponent {

  override fun doWork(): Result {
    Snitcher.getInstance().logger.toLogcat().log(Log.DEBUG, "startup_debug_tag", "Worker StandardCheckLocationWorker doWork")
    try {
      Snitcher.getInstance().logger.log(
        Log.DEBUG,
        TAG,
        "checking if location tracking is till running (aka LocationServicesLifeline)"
      )
      // The user setting decides between restarting and disabling tracking, and both branches act
      // on the location manager held by the application.
      if (UserConfig.isLocationEnabled()) {
        val manager = TadoApplication.locationManager
        // The steps run in the order stop, acquire, start. The last-known location is requested
        // while tracking is off, and tracking is running again when the block ends.
        manager.stopLocationTracking()
        manager.acquireLocation(LocationAcquisitionMode.LAST_KNOWN_LOCATION, LocationTrigger.ALARM)
        manager.startLocationTracking()
      } else {
        TadoApplication.locationManager.disableLocationTracking()
      }
      return Result.success()
    } catch (e: Exception) {
      // runAttemptCount is 0 on the first run, so counts 0 to 9 return retry, and the eleventh run
      // (count 10) returns failure.
      val attemptCount = runAttemptCount
      Snitcher.getInstance().logger.logError("Logs sending has failed (attempt $attemptCount/$MAX_ATTEMPTS)", e)
      return if (attemptCount < MAX_ATTEMPTS) Result.retry()
      else Result.failure()
    } finally {
      // This runs whether the method returns success, retry or failure, so the finished marker is
      // always logged.
      Snitcher.getInstance().logger.toLogcat().log(Log.DEBUG, "startup_debug_tag", "Worker StandardCheckLocationWorker finished")
    }
  }

  companion object {
    private const val TAG = "StandardCheckLocationWorker"
    private const val MAX_ATTEMPTS = 10
  }
}
