package com.cynotor.android.entities

import com.cynotor.android.rest.model.installation.ModeEnum
import java.io.Serializable

/**
 * A recording of an AC's setting commands, taught mode by mode.
 */
data class ACSettingCommandSetRecording(
    val id: Long,
    val modes: List<ModeEnum>,
) : Serializable
