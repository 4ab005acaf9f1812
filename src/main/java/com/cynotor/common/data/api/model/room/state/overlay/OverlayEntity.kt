/*
 * Gson model of a room overlay (type, setting, termination) that converts to the REST ZoneOverlay.
 * toZoneOverlay converts the setting through GenericRoomSettingEntity.toZoneSetting. It builds the
 * termination condition from the name of the termination's typeSkillBasedApp enum. The overlay's
 * own type field is not copied.
 */
package com.cynotor.common.data.api.model.room.state.overlay

import com.google.gson.annotations.SerializedName
import com.cynotor.android.rest.model.OverlayTerminationCondition
import com.cynotor.android.rest.model.ZoneOverlay
import com.cynotor.common.data.api.model.room.state.setting.GenericRoomSettingEntity
import java.io.Serializable

data class OverlayEntity(
    @SerializedName("type")
    private var type: OverlayTypeEnum,

    @SerializedName("setting")
    var setting: GenericRoomSettingEntity,

    @SerializedName("termination")
    private var termination: OverlayTerminationConditionEntity
) : Serializable {

    fun getTermination(): OverlayTerminationConditionEntity {
        return this.termination
    }

    fun toZoneOverlay(): ZoneOverlay {
        val zoneOverlay = ZoneOverlay()
        zoneOverlay.setSetting(this.setting.toZoneSetting())
        // Only the enum constant's name string is carried over; the termination's expiry, duration
        // and remaining-time values do not reach the ZoneOverlay.
        zoneOverlay.setTermination(
            OverlayTerminationCondition(this.termination.getTypeSkillBasedApp().name)
        )

        return zoneOverlay
    }
}
