package com.cynotor.android.entities

import com.cynotor.common.data.api.model.room.capabilities.TemperatureRangeEntity
import com.cynotor.common.domain.model.room.state.setting.FanSpeedEnum
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import java.io.Serializable

/**
 * What the recording of one AC mode covers: the temperature range, fan speeds and swings whose
 * commands are taught. A null list means the mode has no such setting.
 */
data class ACModeRecordingCapabilities(
    val temperatures: TemperatureRangeEntity?,
    val fanSpeeds: List<FanSpeedEnum>?,
    val swings: List<PowerEnum>?,
) : Serializable
