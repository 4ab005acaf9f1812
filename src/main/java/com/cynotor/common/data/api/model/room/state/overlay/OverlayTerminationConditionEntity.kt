/*
 * Gson model of when an overlay ends: its type plus an optional expiry, projected expiry, duration
 * and remaining time. Every field except typeSkillBasedApp defaults to null, so a caller may pass
 * only the type. The private fields are read through explicit getters, and OverlayEntity uses the
 * type getter to build its termination condition.
 */
package com.cynotor.common.data.api.model.room.state.overlay

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class OverlayTerminationConditionEntity(
    @SerializedName("projectedExpiry")
    var projectedExpiry: Date? = null,

    @SerializedName("expiry")
    private var expiry: Date? = null,

    @SerializedName("typeSkillBasedApp")
    private var typeSkillBasedApp: OverlayTypeEnum,

    @SerializedName("durationInSeconds")
    var durationInSeconds: Int? = null,

    @SerializedName("remainingTimeInSeconds")
    private var remainingTimeInSeconds: Int? = null
) : Serializable {

    fun getExpiry(): Date? {
        return this.expiry
    }

    fun getRemainingTimeInSeconds(): Int? {
        return this.remainingTimeInSeconds
    }

    /**
     * Never null, because the property type is non-nullable.
     */
    fun getTypeSkillBasedApp(): OverlayTypeEnum {
        return this.typeSkillBasedApp
    }
}
