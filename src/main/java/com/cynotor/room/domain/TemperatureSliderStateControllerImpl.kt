/*
 * Builds the data for a room's temperature slider by pairing an initial slider state with a map of
 * per-mode capabilities. Heating and hot-water rooms derive both parts synchronously from the room
 * model through their factories. Air-conditioning rooms first load the last-known per-mode
 * settings from the repository and pass them to the air-conditioning factory.
 * observeTemperatureSlider zips the two parts into one TemperatureSliderData, so the result emits
 * only after both sources succeed.
 */
package com.cynotor.room.domain

import com.cynotor.common.data.api.model.room.RoomTypeEnum
import com.cynotor.common.domain.model.room.RoomModel
import com.cynotor.common.domain.model.room.state.setting.RoomMode
import com.cynotor.room.data.model.ACRoomSettingForMode
import com.cynotor.room.data.model.ModeCapabilities
import com.cynotor.room.data.model.TemperatureSliderData
import com.cynotor.room.data.model.TemperatureSliderState
import com.cynotor.room.data.repository.RoomSettingsRepository
import io.reactivex.Single

class TemperatureSliderStateControllerImpl(
    private val roomSettingsRepository: RoomSettingsRepository
) : TemperatureSliderStateController {

    override fun observeTemperatureSlider(roomModel: RoomModel<*>): Single<TemperatureSliderData> {
        // zip subscribes to both sources and calls createSliderData once each has emitted; if
        // either fails, the combined Single fails. For an air-conditioning room, this means the
        // repository is queried twice, once per source.
        return Single.zip(
            getTemperatureSliderState(roomModel),
            getModeCapabilities(roomModel),
            ::createSliderData
        )
    }

    private fun getTemperatureSliderState(roomModel: RoomModel<*>): Single<TemperatureSliderState> {
        // This when is an expression over an enum, so it must be exhaustive; adding a RoomTypeEnum
        // constant will not compile until it gets a branch here and in getModeCapabilities.
        return when (roomModel.type) {
            RoomTypeEnum.HEATING -> {
                Single.just(HeatingRoomTemperatureSliderStateFactory.createSliderState(roomModel))
            }

            RoomTypeEnum.HOT_WATER -> {
                Single.just(HotWaterRoomTemperatureSliderStateFactory.createSliderState(roomModel))
            }

            // onErrorReturn turns a repository failure into an empty settings list, so the slider
            // state is still built from the room model alone instead of failing the zip.
            RoomTypeEnum.AIR_CONDITIONING -> roomSettingsRepository
                .getAcRoomSettingsForRoom(roomId = roomModel.id)
                .onErrorReturn { emptyList() }
                .map { lastKnownSettings: List<ACRoomSettingForMode> ->
                    createTemperatureSliderState(roomModel, lastKnownSettings)
                }
        }
    }

    private fun getModeCapabilities(roomModel: RoomModel<*>): Single<Map<out RoomMode, ModeCapabilities>> {
        return when (roomModel.type) {
            RoomTypeEnum.HEATING -> {
                Single.just(HeatingRoomTemperatureSliderStateFactory.createModeCapabilities(roomModel))
            }

            RoomTypeEnum.HOT_WATER -> {
                Single.just(HotWaterRoomTemperatureSliderStateFactory.createModeCapabilities(roomModel))
            }

            // This uses the same empty-list fallback as the slider state, so both halves of the
            // zip see the same "no last-known settings" input after a failure.
            RoomTypeEnum.AIR_CONDITIONING -> roomSettingsRepository
                .getAcRoomSettingsForRoom(roomId = roomModel.id)
                .onErrorReturn { emptyList() }
                .map { lastKnownSettings: List<ACRoomSettingForMode> ->
                    createCapabilitiesMap(roomModel, lastKnownSettings)
                }
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        private fun createTemperatureSliderState(
            roomModel: RoomModel<*>,
            lastKnownSettings: List<ACRoomSettingForMode>
        ): TemperatureSliderState = ACRoomTemperatureSliderStateFactory
            .createSliderState(roomModel, lastKnownSettings)

        @Suppress("UNCHECKED_CAST")
        private fun createCapabilitiesMap(
            roomModel: RoomModel<*>,
            lastKnownSettings: List<ACRoomSettingForMode>
        ): Map<out RoomMode, ModeCapabilities> = ACRoomTemperatureSliderStateFactory
            .createModeCapabilities(roomModel, lastKnownSettings)

        /**
         * toMap returns a fresh read-only Map whose key type is RoomMode rather than the
         * out-projected type that the factories return.
         */
        private fun createSliderData(
            sliderState: TemperatureSliderState,
            capabilities: Map<out RoomMode, ModeCapabilities>
        ): TemperatureSliderData = TemperatureSliderData(
            initialState = sliderState,
            capabilities = capabilities.toMap()
        )
    }
}
