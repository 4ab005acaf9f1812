/*
 * NextAction subtype holding an optional temperature model that starts null.
 */
package com.cynotor.home.data.model

import com.cynotor.common.domain.model.room.state.setting.TemperatureModel

internal class ACSetToTemperatureAction : NextAction() {
    private var temperature: TemperatureModel? = null
}
