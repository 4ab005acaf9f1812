/*
 * Checks whether the device's location settings satisfy a high-accuracy location request, and
 * suspends until the answer is known. If the settings already satisfy the request, the call
 * resumes with true. If the failure can be resolved, it opens an auxiliary activity, registers a
 * result launcher on it, shows the system resolution dialog, and resumes with whether the user
 * accepted. Any other failure resumes with false, without showing any UI.
 */
package com.cynotor.installation.domain.usecase

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.cynotor.android.utils.AuxiliaryActivityFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CheckLocationOnUseCase(private val context: Context, private val auxiliaryActivityFactory: AuxiliaryActivityFactory) {
    /**
     * Holds the launcher registered on the most recent auxiliary activity. It is reassigned on
     * every resolvable failure, so each launch uses the launcher of its own activity.
     */
    private lateinit var enableLocationLauncher: ActivityResultLauncher<IntentSenderRequest>

    @SuppressLint("MissingPermission")
    suspend operator fun invoke(): Boolean = suspendCancellableCoroutine { continuation ->
        val locationRequest = LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, LOCATION_REQUEST_INTERVAL_MS)
            .setWaitForAccurateLocation(false)
            .build()

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        val client: SettingsClient = LocationServices.getSettingsClient(context)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        // Success means the current settings already meet the request, so no dialog is needed.
        task.addOnSuccessListener { continuation.resume(true) }
        task.addOnFailureListener { e ->
            if (e is ResolvableApiException) {
                // A launcher has to be registered on an activity, so the resolution dialog is
                // shown from an auxiliary activity that this class starts.
                auxiliaryActivityFactory.startAuxiliaryActivity { activity ->
                    val finishCallback: (Boolean) -> Unit = { value ->
                        activity.finish()
                        continuation.resume(value)
                    }

                    enableLocationLauncher = activity.registerForActivityResult(StartIntentSenderForResult()) { result ->
                        val isLocationAcquired = result.resultCode == Activity.RESULT_OK
                        finishCallback.invoke(isLocationAcquired)
                    }
                    val request = IntentSenderRequest.Builder(e.resolution).build()
                    enableLocationLauncher.launch(request)
                }
            } else {
                // Errors without a resolution give false immediately, and no activity is started.
                continuation.resume(false)
            }
        }
    }

    companion object {
        const val LOCATION_REQUEST_INTERVAL_MS = 10000L
    }
}
