/*
 * Gson model of a room's setting: its type, power, an optional temperature and optional options
 * such as mode, fan, swing and light, with a converter to the REST ZoneSetting. toZoneSetting
 * writes type, power and mode as enum constant names. It picks a single temperature unit and then
 * runs the write-back block noted inside it.
 */
package com.cynotor.common.data.api.model.room.state.setting

import com.google.gson.annotations.SerializedName
import com.cynotor.android.rest.model.Temperature
import com.cynotor.android.rest.model.ZoneSetting
import com.cynotor.common.data.api.model.room.RoomTypeEnum
import com.cynotor.common.data.api.model.room.state.TemperatureEntity
import com.cynotor.common.domain.model.room.state.setting.AcModeEnum
import com.cynotor.common.domain.model.room.state.setting.FanLevelEnum
import com.cynotor.common.domain.model.room.state.setting.FanSpeedEnum
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum
import java.io.Serializable

/**
 * Every field is a val, so an instance does not change once built; the optional fields default to
 * null and may be left out.
 */
data class GenericRoomSettingEntity(
    @SerializedName("type")
    val type: RoomTypeEnum,

    @SerializedName("power")
    val power: PowerEnum,

    @SerializedName("temperature")
    val temperature: TemperatureEntity?,

    @SerializedName("mode")
    val mode: AcModeEnum? = null,

    @SerializedName("fanSpeed")
    val fanSpeed: FanSpeedEnum? = null,

    @SerializedName("swing")
    val swing: PowerEnum? = null,

    @SerializedName("fanLevel")
    val fanLevel: FanLevelEnum? = null,

    @SerializedName("verticalSwing")
    val verticalSwing: VerticalSwingEnum? = null,

    @SerializedName("horizontalSwing")
    val horizontalSwing: HorizontalSwingEnum? = null,

    @SerializedName("light")
    val light: PowerEnum? = null,
) : Serializable {

    /**
     * Each call builds a new ZoneSetting rather than reusing one.
     */
    fun toZoneSetting(): ZoneSetting {
        val zoneSetting = ZoneSetting()
        // Enum values are passed as their constant name strings.
        zoneSetting.setType(this.type.name)
        zoneSetting.setPower(this.power.name)

        // Celsius wins when present: with celsius 21.0 and fahrenheit 69.8, only
        // Temperature.fromCelsius(21.0) is set. Fahrenheit is used only when celsius is null. With
        // no temperature, or with both units null, the temperature stays unset.
        if (this.temperature?.celsius != null) {
            // The !! repeats the null check above, and temperature is a val, so it cannot change
            // in between.
            zoneSetting.setTemperature(Temperature.fromCelsius(this.temperature?.celsius!!))
        } else if (this.temperature?.fahrenheit != null) {
            zoneSetting.setTemperature(Temperature.fromFahrenheit(this.temperature?.fahrenheit!!))
        }
        // Mode is set only when non-null; otherwise ZoneSetting keeps the mode it was constructed
        // with.
        this.mode?.let {
            zoneSetting.setMode(it.name)
        }
        // These write the zone setting's own current values back to it
        zoneSetting.setFanSpeed(zoneSetting.getFanSpeed())
        zoneSetting.setSwing(zoneSetting.getSwing())
        zoneSetting.setFanLevels(zoneSetting.getFanLevel())
        zoneSetting.setVerticalSwing(zoneSetting.getVerticalSwing())
        zoneSetting.setHorizontalSwing(zoneSetting.getHorizontalSwing())
        zoneSetting.setLight(zoneSetting.getLight())
        return zoneSetting
    }
}
