package com.cynotor.android.location.updates

import android.content.Context
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.PowerManager
import com.cynotor.android.rest.model.GeolocationUpdate
import com.cynotor.android.utils.Snitcher
import com.cynotor.android.utils.UserConfig
import com.cynotor.location.updates.domain.model.GeolocationLogEntry
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.UUID

object LocationUpdateUtil : KoinComponent {
    private const val LAST_LOCATION_ID_KEY = "lastLocationId"

    /**
     * The id of the last fix the server accepted, kept so the next log entry names its
     * predecessor.
     */
    fun setLastLocationID(id: String?) {
        UserConfig.getPreferences().edit().putString(LAST_LOCATION_ID_KEY, id).apply()
    }

    fun getLastLocationID(): String? = UserConfig.getPreferences().getString(LAST_LOCATION_ID_KEY, null)

    fun createLogEntry(update: GeolocationUpdate): GeolocationLogEntry =
        GeolocationLogEntry(update.id, getLastLocationID(), update.timestamp, update.location)

    /**
     * Battery level, charging, power saving, doze and network at the time of the call, e.g.
     * "battery=54% charging=false powerSave=false idle=false network=true".
     */
    fun getDeviceState(): String {
        val context = get<Context>()
        val battery = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
        val power = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val level = battery?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        return "battery=$level% charging=${battery?.isCharging} powerSave=${power?.isPowerSaveMode} " +
            "idle=${power?.isDeviceIdleMode} network=${connectivity?.activeNetwork != null}"
    }

    fun logWorkerState(
        tag: String,
        update: GeolocationUpdate?,
        logEntry: GeolocationLogEntry?,
        runAttemptCount: Int,
        workId: UUID
    ) {
        Snitcher.builder().log(
            tag,
            "Work $workId attempt $runAttemptCount: update ${update?.id} at ${update?.timestamp}, " +
                "device state ${logEntry?.deviceState}, error ${logEntry?.errorDescription}"
        )
    }
}

// Drops everything up to the first space and returns the comma-separated ids sorted numerically.
internal fun LocationUpdateUtil.normalizeIdList(s: String): String {
    // Without a space, indexOf gives -1, so the whole string is kept.
    val sublist = s.substring(s.indexOf(" ") + 1)
    // Example: "ids 10,3,2" gives "2,3,10". Empty or non-numeric entries throw
    // NumberFormatException.
    val ids = sublist.split(",").map { it.toInt() }.sorted().map { "$it" }
    return ids.joinToString(",")
}
