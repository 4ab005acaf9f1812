/*
 * Pairs one AcModeEnum value with a map from modes to their starting settings; either may be null.
 */
package com.cynotor.common.data.api.model.room.capabilities

import com.cynotor.common.domain.model.room.state.setting.AcModeEnum

import java.io.Serializable

data class AcInitialStatesEntity(
    val mode: AcModeEnum?,
    val modes: Map<AcModeEnum, AcModeInitialStateEntity>?
): Serializable {

    companion object {
        @Suppress("unused")
        private const val serialVersionUID = 1L
    }
}
