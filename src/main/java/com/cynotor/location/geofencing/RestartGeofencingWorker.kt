/*
 * Periodic work that re-registers geofences when a home is selected and location is enabled;
 * otherwise it finishes without doing anything. A null selected home id is treated as the user not
 * being logged in. Both skip cases and the re-registration return success.
 */
package com.cynotor.location.geofencing

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.cynotor.android.app.TadoApplication
import com.cynotor.android.utils.Snitcher
import com.cynotor.android.utils.UserConfig
import com.cynotor.common.domain.repository.SelectedHomeRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RestartGeofencingWorker(
  context: Context,
  params: WorkerParameters
) :
  Worker(context, params), KoinComponent {

  /**
   * Koin's inject() is lazy, so the repository is resolved on its first use inside doWork, not
   * when the worker is created.
   */
  private val selectedHomeRepository: SelectedHomeRepository by inject()

  override fun doWork(): Result {
    Snitcher.getInstance().logger.toLogcat().log(Log.DEBUG, "startup_debug_tag", "Worker RestartGeofencingWorker doWork")
    Snitcher.getInstance().logger.log(Log.DEBUG, TAG, "Executing periodic re-registering of geofences...")

    try {
      // The conditions are checked in order, so without a selected home the location setting is
      // never read.
      when {
        selectedHomeRepository.selectedHomeId == null -> {
          Snitcher.getInstance().log(Log.DEBUG, TAG, "User not logged in, skipping this work.")
        }
        UserConfig.isLocationEnabled().not() -> {
          Snitcher.getInstance().log(Log.DEBUG, TAG, "Geofencing disabled by user, skipping this work.")
        }
        else -> {
          TadoApplication.locationManager.reregisterGeofences()
        }
      }

      return Result.success()
    } catch (e: UninitializedPropertyAccessException) {
      Snitcher.getInstance().logError("Could not execute RestartGeofencingWorker's work", e)
      return Result.failure()
    }
    finally {
      // This runs on both success and failure, so the finished marker is logged either way.
      Snitcher.getInstance().logger.toLogcat().log(Log.DEBUG, "startup_debug_tag", "Worker RestartGeofencingWorker finished")
    }
  }

  companion object {
    private const val TAG = "RestartGeofencingWorker"
  }
}
