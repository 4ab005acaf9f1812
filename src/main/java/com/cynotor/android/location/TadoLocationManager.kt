package com.cynotor.android.location

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.util.Log
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.cynotor.android.location.playservices.GeofencingEventBroadcastReceiver
import com.cynotor.android.rest.model.GeolocationUpdate
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.data.repository.LocationRepository
import com.cynotor.home.skills.settingpage.domain.GpsResolutionReceiver
import com.cynotor.location.domain.repository.TadoNetworkCallbackRepository
import com.cynotor.location.domain.worker.StandardCheckLocationWorkManager
import com.cynotor.location.updates.LocationUpdateWorkManager
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Geofencing around the home, location fixes and the periodic tracking, all through Play
 * services location. Every fix goes to the backend as a geolocation update.
 */
@SuppressLint("MissingPermission")
class TadoLocationManager(private val context: Context) : KoinComponent {

    private val locationRepository: LocationRepository by inject()
    private val networkCallbackRepository: TadoNetworkCallbackRepository by inject()
    private val fusedClient by lazy { LocationServices.getFusedLocationProviderClient(context) }
    private val geofencingClient by lazy { LocationServices.getGeofencingClient(context) }
    private var running = false

    private val geofencePendingIntent: PendingIntent by lazy {
        PendingIntent.getBroadcast(
            context, 0, Intent(context, GeofencingEventBroadcastReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    private val trackingCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            result.lastLocation?.let { onLocation(it, LocationTrigger.ALARM) }
        }
    }

    fun isRunning() = running

    /**
     * Registers one fence around the saved home location (without one nothing is registered) and
     * starts watching for the home Wi-Fi.
     */
    fun startGeofencing() {
        networkCallbackRepository.register(context)
        val home = locationRepository.getSavedHomeLocation() ?: run {
            Snitcher.getInstance().log(Log.WARN, TAG, "No home location saved, geofence not registered")
            return
        }
        val geofence = Geofence.Builder()
            .setRequestId(HOME_GEOFENCE_ID)
            .setCircularRegion(home.geolocation.latitude, home.geolocation.longitude, home.region)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
            .build()
        val request = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER or GeofencingRequest.INITIAL_TRIGGER_EXIT)
            .addGeofence(geofence)
            .build()
        try {
            geofencingClient.addGeofences(request, geofencePendingIntent)
                .addOnSuccessListener { Snitcher.getInstance().log(TAG, "Geofence registered, radius ${home.region}") }
                .addOnFailureListener { Snitcher.getInstance().logError(TAG, "Could not register geofence", it) }
        } catch (e: SecurityException) {
            Snitcher.getInstance().logError(TAG, "Location permission missing, geofence not registered", e)
        }
        startLocationTracking()
    }

    fun stopGeofencing() {
        geofencingClient.removeGeofences(geofencePendingIntent)
        stopLocationTracking()
    }

    fun reregisterGeofences() {
        if (!locationRepository.isLocationEnabled()) return
        geofencingClient.removeGeofences(geofencePendingIntent)
            .addOnCompleteListener { startGeofencing() }
    }

    fun acquireLocation(mode: LocationAcquisitionMode, trigger: LocationTrigger) {
        Snitcher.getInstance().log(TAG, "Acquiring location: $mode, $trigger")
        try {
            when (mode) {
                LocationAcquisitionMode.LAST_KNOWN_LOCATION -> fusedClient.lastLocation
                    .addOnSuccessListener { location -> location?.let { onLocation(it, trigger) } }
                    .addOnFailureListener { Snitcher.getInstance().logError(TAG, "No last known location", it) }
            }
        } catch (e: SecurityException) {
            Snitcher.getInstance().logError(TAG, "Location permission missing", e)
        }
    }

    /** Periodic fixes, kept alive by the standard check worker that this schedules. */
    fun startLocationTracking() {
        val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, TRACKING_INTERVAL_MS).build()
        try {
            fusedClient.requestLocationUpdates(request, trackingCallback, Looper.getMainLooper())
            running = true
            StandardCheckLocationWorkManager.schedule(context, LIFELINE_INTERVAL_MS)
        } catch (e: SecurityException) {
            Snitcher.getInstance().logError(TAG, "Location permission missing, tracking not started", e)
        }
    }

    fun stopLocationTracking() {
        fusedClient.removeLocationUpdates(trackingCallback)
        running = false
    }

    fun disableLocationTracking() {
        stopGeofencing()
        LocationUpdateWorkManager.enqueueWork(context)
    }

    /** Reports the saved home location as the current fix, e.g. on joining the home Wi-Fi. */
    fun sendHomeLocation(context: Context) {
        val home = locationRepository.getSavedHomeLocation() ?: return
        val location = Location(HOME_WIFI_PROVIDER).apply {
            latitude = home.geolocation.latitude
            longitude = home.geolocation.longitude
            time = System.currentTimeMillis()
        }
        onLocation(location, LocationTrigger.APP_TRIGGERED)
    }

    fun sendLocation(location: SimpleLocation) {
        val update = GeolocationUpdate(
            UUID.randomUUID().toString(),
            location,
            DateTime(location.time, DateTimeZone.UTC).toString()
        )
        LocationUpdateWorkManager.enqueueUpdate(context, update)
    }

    fun sendGeolocationFail(errorCode: Int, attempt: Int, update: GeolocationUpdate) {
        Snitcher.getInstance().toRemote()
            .log(Log.WARN, TAG, "Geolocation fix ${update.id} refused with $errorCode (attempt $attempt)")
    }

    /** Stores the accepted fix and the config version the backend answered with. */
    fun notifyOnLocationUpdated(geoConfigVersion: String?, update: GeolocationUpdate) {
        update.location?.let { locationRepository.setCurrentLocation(it.toLocation()) }
        locationRepository.setLastUpdateTime(System.currentTimeMillis())
        Snitcher.getInstance().log(TAG, "Location ${update.id} accepted, config version $geoConfigVersion")
    }

    /**
     * Checks the location settings; a resolvable failure is handed to [receiver] to launch the
     * system dialog, whose outcome the receiver reports to [onChecked].
     */
    fun checkLocationSettings(activity: Activity, receiver: GpsResolutionReceiver, onChecked: OnLocationSettingsChecked) {
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, TRACKING_INTERVAL_MS).build())
            .build()
        LocationServices.getSettingsClient(activity).checkLocationSettings(request)
            .addOnSuccessListener { onChecked.onSettingsEnabled() }
            .addOnFailureListener { e ->
                if (e is ResolvableApiException) {
                    receiver.onLocationSettingsChecked(onChecked)
                    receiver.launchResolution(IntentSenderRequest.Builder(e.resolution).build())
                } else {
                    onChecked.onSettingsDisabled()
                }
            }
    }

    private fun onLocation(location: Location, trigger: LocationTrigger) {
        Snitcher.getInstance().log(TAG, "New location ($trigger): ${LocationUtil.formatLocation(location)}")
        locationRepository.setLastKnownLocation(location)
        sendLocation(SimpleLocation(location))
    }

    companion object {
        private const val TAG = "TadoLocationManager"
        private const val HOME_GEOFENCE_ID = "home"
        private const val HOME_WIFI_PROVIDER = "homeWifi"
        private val TRACKING_INTERVAL_MS = TimeUnit.MINUTES.toMillis(15)
        private val LIFELINE_INTERVAL_MS = TimeUnit.HOURS.toMillis(1)
    }
}
