/*
 * Gson model of a detected open window: its duration, expiry, remaining time and detection time,
 * plus a converter to the REST OpenWindow model. toOpenWindow always copies the two integers. It
 * copies the two nullable values only when present, so a null leaves that OpenWindow field as its
 * constructor set it.
 */
package com.cynotor.common.data.api.model.room.state.openwidow

import com.google.gson.annotations.SerializedName
import com.cynotor.android.rest.model.OpenWindow
import java.io.Serializable
import java.util.Date

data class OpenWindowEntity(
    @SerializedName("durationInSeconds")
    var durationInSeconds: Int,

    @SerializedName("expiry")
    private var expiry: Date?,

    @SerializedName("remainingTimeInSeconds")
    private var remainingTimeInSeconds: Int,

    @SerializedName("detectedTime")
    var detectedTime: String?
) : Serializable {

    /**
     * Explicit getters expose the private expiry and remaining-time fields to callers.
     */
    fun getExpiry(): Date? {
        return this.expiry
    }

    fun getRemainingTimeInSeconds(): Int {
        return this.remainingTimeInSeconds
    }

    fun toOpenWindow(): OpenWindow {
        val openWindow = OpenWindow()
        openWindow.setDurationInSeconds(this.durationInSeconds)
        // Expiry is passed as epoch milliseconds in text, so a Date 1500 ms after the epoch
        // becomes "1500".
        this.expiry?.let { openWindow.setExpiry(it.time.toString()) }
        this.detectedTime?.let { openWindow.setDetectedTime(it) }
        openWindow.setRemainingTimeInSeconds(this.remainingTimeInSeconds)
        return openWindow
    }
}
