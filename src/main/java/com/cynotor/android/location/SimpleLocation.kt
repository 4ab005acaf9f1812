/*
 * Holds a copy of an Android Location as a plain value. It can be parceled, serialized, written as
 * JSON with Gson, or turned back into a Location. Float and double fields are cleared of NaN and
 * infinite values on every construction path. writeToParcel and the parcel constructor handle the
 * fields in the same order.
 */
package com.cynotor.android.location

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.GsonBuilder

import java.io.Serializable
import java.lang.reflect.Modifier

data class SimpleLocation(
    private var mBearing: Float,
    private var mSpeed: Float,
    private var mLatitude: Double,
    private var mLongitude: Double,
    private var mTime: Long,
    private var mAccuracy: Float,
    private var mProvider: String?,
    private var mElapsedRealtimeNanos: Long?,
) : Serializable, Parcelable {

    /**
     * Fields are sanitized here and again in init; the second pass changes nothing.
     */
    constructor(location: Location) :
        this(
            mBearing = location.bearing.sanitized(),
            mSpeed = location.speed.sanitized(),
            mLatitude = location.latitude.sanitized(),
            mLongitude = location.longitude.sanitized(),
            mTime = location.time,
            mAccuracy = location.accuracy.sanitized(),
            mProvider = location.provider,
            mElapsedRealtimeNanos = location.elapsedRealtimeNanos
        )

    /**
     * Reads in exactly the order writeToParcel writes, and changing one without the other shifts
     * every later field. The elapsed time always comes back non-null, as 0 where the original was
     * null.
     */
    private constructor(parcel: Parcel) :
        this(
            mBearing = parcel.readFloat(),
            mSpeed = parcel.readFloat(),
            mLatitude = parcel.readDouble(),
            mLongitude = parcel.readDouble(),
            mTime = parcel.readLong(),
            mAccuracy = parcel.readFloat(),
            mProvider = parcel.readString(),
            mElapsedRealtimeNanos = parcel.readLong()
        )

    // Replaces infinite or NaN values with zero.
    init {
        this.mLatitude = mLatitude.sanitized()
        this.mLongitude = this.mLongitude.sanitized()
        this.mAccuracy = this.mAccuracy.sanitized()
        this.mBearing = this.mBearing.sanitized()
        this.mSpeed = this.mSpeed.sanitized()
    }

    val latitude: Double
        get() = mLatitude

    val longitude: Double
        get() = mLongitude

    val time: Long
        get() = mTime

    val accuracy: Float
        get() = mAccuracy

    val bearing: Float
        get() = mBearing

    val speed: Float
        get() = mSpeed

    val provider: String?
        get() = mProvider

    val elapsedRealtimeNanos: Long?
        get() = mElapsedRealtimeNanos

    /**
     * Builds a new Location; a null elapsed time becomes 0.
     */
    fun toLocation(): Location {
        val location = Location(mProvider)
        location.latitude = mLatitude
        location.longitude = mLongitude
        location.accuracy = mAccuracy
        location.time = mTime
        location.bearing = mBearing
        location.speed = mSpeed
        location.setElapsedRealtimeNanos(mElapsedRealtimeNanos ?: 0)
        return location
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = dest.run {
        writeFloat(mBearing)
        writeFloat(mSpeed)
        writeDouble(mLatitude)
        writeDouble(mLongitude)
        writeLong(mTime)
        writeFloat(mAccuracy)
        writeString(mProvider)
        // Null is written as 0 because a parcel long cannot hold null.
        writeLong(mElapsedRealtimeNanos ?: 0)
    }

    /**
     * A new Gson is built on each call. Transient fields such as CREATOR are left out of the JSON.
     */
    fun toJson(): String = GsonBuilder()
        .excludeFieldsWithModifiers(Modifier.TRANSIENT)
        .create()
        .toJson(this)

    /**
     * Creator the Android framework uses to rebuild instances through the private parcel
     * constructor; newArray returns an array of nulls.
     */
    @Transient
    @JvmField
    val CREATOR: Parcelable.Creator<SimpleLocation> = object : Parcelable.Creator<SimpleLocation> {
        override fun createFromParcel(source: Parcel): SimpleLocation {
            return SimpleLocation(source)
        }

        override fun newArray(size: Int): Array<SimpleLocation?> {
            return arrayOfNulls(size)
        }
    }
}
