/*
 * Asks for background location permission and turns the answer into a LocationPermissionState for
 * the caller. requestBackgroundPermission starts an Anko background task that only posts the
 * request back to the UI thread, so the call returns before the request is made. The interactor's
 * result then passes through onPermissionResult to handlePermissionResult. A grant also turns
 * presence detection on and starts location acquisition before the callback fires.
 */
package com.cynotor.initialsetup.domain.usecase

import android.os.Build
import com.cynotor.android.location.LocationPermissionController
import com.cynotor.android.settings.model.PresenceDetectionSettings
import com.cynotor.initialsetup.domain.model.LocationPermissionState
import com.cynotor.permissions.domain.ActivityOrFragmentReference
import com.cynotor.permissions.domain.PermissionRequestResult
import com.cynotor.permissions.domain.PermissionsInteractor
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

internal class EnableGeofencingUseCase(
  private val permissionsInteractor: PermissionsInteractor
) {
  private fun requestPermissionAsync(
    reference: ActivityOrFragmentReference,
    backgroundPermissionStateCallback: (LocationPermissionState) -> Unit,
    doAsyncReceiver: AnkoAsyncContext<EnableGeofencingUseCase>
  ) {
    // uiThread runs the request on the main thread, and skips it if the async context's weak
    // reference to this use case has been cleared.
    doAsyncReceiver.uiThread {
      requestPermissionFromInteractor(reference, backgroundPermissionStateCallback)
    }
  }

  private fun requestPermissionFromInteractor(
    reference: ActivityOrFragmentReference,
    backgroundPermissionStateCallback: (LocationPermissionState) -> Unit
  ) {
    permissionsInteractor.requestBackgroundLocationPermission(reference) {
      onPermissionResult(backgroundPermissionStateCallback, it)
    }
  }

  private fun onPermissionResult(
    backgroundPermissionStateCallback: (LocationPermissionState) -> Unit,
    it: PermissionRequestResult
  ) {
    handlePermissionResult(it, backgroundPermissionStateCallback)
  }

  fun handlePermissionResult(
    requestResult: PermissionRequestResult,
    backgroundPermissionStateCallback: (LocationPermissionState) -> Unit
  ) {
    // Any result other than Granted counts as a refusal.
    if (requestResult is PermissionRequestResult.Granted) {
      PresenceDetectionSettings.setPresenceDetectionEnabled(true)
      LocationPermissionController.startLocationAcquisition()
      backgroundPermissionStateCallback(LocationPermissionState.GRANTED)
    } else {
      backgroundPermissionStateCallback(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
          permissionsInteractor.isForegroundLocationPermissionGranted()
        ) {
          LocationPermissionState.INSUFFICIENT
        } else {
          LocationPermissionState.DENIED
        }
      )
    }
  }

  fun requestBackgroundPermission(
    caller: ActivityOrFragmentReference,
    backgroundPermissionStateCallback: (LocationPermissionState) -> Unit
  ) {
    doAsync {
      requestPermissionAsync(caller, backgroundPermissionStateCallback, this)
    }
  }
}
