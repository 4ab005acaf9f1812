/*
 * Declares the contract for loading temperature slider data for a given room model as a single
 * result.
 */
package com.cynotor.room.domain

import com.cynotor.room.data.model.TemperatureSliderData
import com.cynotor.common.domain.model.room.RoomModel
import io.reactivex.Single

interface TemperatureSliderStateController {
    fun observeTemperatureSlider(roomModel: RoomModel<*>): Single<TemperatureSliderData>
}
