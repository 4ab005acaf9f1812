/*
 * Records the home id, room id and server address as Crashlytics custom keys, logging each value
 * through Snitcher at debug level first. A null value is stored as -1 for the ids and as an empty
 * string for the address, which is how resetCrashKeys clears all three keys.
 */
package com.cynotor.common.util

import android.util.Log
import com.cynotor.android.utils.Snitcher
import com.google.firebase.crashlytics.FirebaseCrashlytics

object TadoCrashlytics {

    fun setHomeId(homeId: Int?) {
        Snitcher.getInstance().log(Log.DEBUG, logTag(), "setting home id: $homeId")
        FirebaseCrashlytics.getInstance().setCustomKey("homeId", homeId ?: -1)
    }

    fun setRoomId(roomId: Int?) {
        Snitcher.getInstance().log(Log.DEBUG, logTag(), "setting room id: $roomId")
        FirebaseCrashlytics.getInstance().setCustomKey("roomId", roomId ?: -1)
    }

    fun setServerAddress(serverAddress: String?) {
        Snitcher.getInstance().log(Log.DEBUG, logTag(), "setting server address: $serverAddress")
        FirebaseCrashlytics.getInstance().setCustomKey("serverAddress", serverAddress ?: "")
    }

    fun resetCrashKeys() {
        setHomeId(null)
        setRoomId(null)
        setServerAddress(null)
    }
}
