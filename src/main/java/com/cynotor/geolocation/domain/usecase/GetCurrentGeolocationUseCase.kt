/*
 * Obtains one device position after asking for foreground location permission. On the main thread
 * it opens an auxiliary activity to host the permission prompt, resolving the permission use case
 * from Koin with that activity as its parameter. Once the prompt is answered it finishes the
 * activity and then queries the fused location provider. The result goes to the success callback
 * as latitude and longitude, or to the failure callback as a reason string.
 */
package com.cynotor.geolocation.domain.usecase

import android.content.Context
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.cynotor.android.utils.AuxiliaryActivityFactory
import com.cynotor.geolocation.domain.model.Geolocation
import com.cynotor.permissions.domain.ActivityOrFragmentReference
import com.cynotor.permissions.domain.PermissionRequestResult
import com.cynotor.permissions.domain.usecase.ForegroundLocationPermissionRequestUseCase
import org.jetbrains.anko.runOnUiThread
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

internal class GetCurrentGeolocationUseCase(
    private val applicationContext: Context,
    private val auxiliaryActivityFactory: AuxiliaryActivityFactory
) : KoinComponent {
    fun getCurrentGeolocation(geolocationSuccessCallback: (Geolocation) -> Unit, geolocationFailureCallback: (String) -> Unit) {
        // The lambda is posted to the main thread, so callers may invoke this from any thread.
        applicationContext.runOnUiThread {
            // The auxiliary activity hosts the permission request and is closed once it is answered
            auxiliaryActivityFactory.startAuxiliaryActivity { activity ->
                val foregroundLocationPermissionRequestUseCase: ForegroundLocationPermissionRequestUseCase = get {
                    parametersOf(activity)
                }
                foregroundLocationPermissionRequestUseCase.requestPermission(ActivityOrFragmentReference.ActivityReference(activity)) { result ->
                    activity.finish()
                    // Despite its name, this is the application context of the runOnUiThread
                    // receiver, which outlives the finished activity.
                    val finalActivity = this@runOnUiThread.applicationContext
                    fetchLocationIfGranted(result, finalActivity, geolocationSuccessCallback, geolocationFailureCallback)
                }
            }
        }
    }

    private fun fetchLocationIfGranted(
        requestResult: PermissionRequestResult,
        finalActivity: Context,
        geolocationSuccessCallback: (Geolocation) -> Unit,
        geolocationFailureCallback: (String) -> Unit
    ) {
        // Any result other than Granted, whatever its subtype, ends in the permission failure
        // message.
        if (requestResult is PermissionRequestResult.Granted) {
            // A null cancellation token means this request cannot be cancelled from here.
            LocationServices.getFusedLocationProviderClient(finalActivity).getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null).addOnSuccessListener {
                // The provider can succeed with a null location when no fix is available, which is
                // reported as a failure rather than a success.
                if (it != null) {
                    geolocationSuccessCallback(Geolocation(latitude = it.latitude, longitude = it.longitude))
                } else {
                    geolocationFailureCallback("Location data is not available")
                }
            }.addOnFailureListener { exception ->
                geolocationFailureCallback(exception.message ?: "A technical error occurred while retrieving Geolocation")
            }
        } else {
            geolocationFailureCallback("No permission to retrieve Geolocation")
        }
    }
}
