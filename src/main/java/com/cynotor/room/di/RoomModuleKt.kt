/*
 * Koin module wiring the room screen. The view models are factories, so each request gets a new
 * instance built from the parameters the caller passes. The two controllers, the slider converter
 * and the settings repository are singles. Both controllers receive the same
 * RoomSettingsRepository instance, so they share its saved settings, and that instance is also
 * registered as Repository.
 */
package com.cynotor.room.di

import android.content.Context
import com.cynotor.common.domain.repository.Repository
import com.cynotor.common.ui.delegates.GradientBackgroundDelegate
import com.cynotor.di.provideApplication
import com.cynotor.room.data.converter.TimerSliderPositionToTerminationConditionConverter
import com.cynotor.room.data.converter.TimerSliderPositionToTerminationConditionConverterImpl
import com.cynotor.room.data.model.TemperatureSliderData
import com.cynotor.room.data.repository.RoomSettingsRepository
import com.cynotor.room.data.repository.RoomSettingsRepositoryImpl
import com.cynotor.room.domain.OverlayTerminationConditionController
import com.cynotor.room.domain.OverlayTerminationConditionControllerImpl
import com.cynotor.room.domain.TemperatureSliderStateController
import com.cynotor.room.domain.TemperatureSliderStateControllerImpl
import com.cynotor.room.viewmodel.screen.room.RoomFragmentViewModel
import com.cynotor.room.viewmodel.screen.room.manualcontrol.CoolingModesPickerViewModel
import com.cynotor.room.viewmodel.screen.room.manualcontrol.FanLevelsPickerViewModel
import com.cynotor.room.viewmodel.screen.room.manualcontrol.HorizontalSwingsPickerViewModel
import com.cynotor.room.viewmodel.screen.room.manualcontrol.TemperatureSliderFragmentViewModel
import com.cynotor.room.viewmodel.screen.room.manualcontrol.VerticalSwingsPickerViewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * A getter, so each read of roomModule builds a new Module object instead of reusing one.
 */
val roomModule: Module
    get() = module {

    // The caller must pass the room id as the parameter; every other argument is resolved from the
    // graph.
    factory { (roomId: Int) ->
        RoomFragmentViewModel(
            homeController = get(),
            roomController = get(),
            nextActionTextInteractor = get(),
            roomId = roomId,
            overlayTerminationFormatter = get(),
            selectedRoomRepository = get(),
            temperatureSliderStateController = get(),
            timerSliderPositionToTerminationConditionConverter = get(),
            overlayTerminationConditionController = get(),
            roomSettingsRepository = get(),
            helpCenterArticleRepository = get()
        )
    }

    factory { (data: TemperatureSliderData) ->
        TemperatureSliderFragmentViewModel(
            temperatureSliderData = data,
            selectedHomeRepository = get()
        )
    }

    // The capabilities map must be the first parameter. elementAt checks it only against Map,
    // because the key and value types are erased at runtime.
    factory { params ->
        CoolingModesPickerViewModel(
            temperatureSliderCapabilities = params.elementAt(0, Map::class)
        )
    }

    // Like the horizontal swing and fan level pickers, takes its capability list as the first
    // parameter, checked only as a List.
    factory { params ->
        VerticalSwingsPickerViewModel(
            verticalSwingsCapabilities = params.elementAt(0, List::class)
        )
    }

    factory { params ->
        HorizontalSwingsPickerViewModel(
            horizontalSwingsCapabilities = params.elementAt(0, List::class)
        )
    }

    factory { params ->
        FanLevelsPickerViewModel(
            fanLevelCapabilities = params.elementAt(0, List::class)
        )
    }

    // A single, so every screen shares one slider state controller backed by the shared settings
    // repository.
    single<TemperatureSliderStateController> {
        TemperatureSliderStateControllerImpl(
            roomSettingsRepository = get()
        )
    }

    single<OverlayTerminationConditionController> {
        OverlayTerminationConditionControllerImpl(
            roomSettingsRepository = get()
        )
    }

    // Each room screen animates its own background gradient.
    factory { GradientBackgroundDelegate(get()) }

    single<TimerSliderPositionToTerminationConditionConverter> {
        TimerSliderPositionToTerminationConditionConverterImpl()
    }

    // bind also lets this same instance be resolved as Repository, not only as
    // RoomSettingsRepository.
    single<RoomSettingsRepository> {
        RoomSettingsRepositoryImpl(
            acRoomSettingsSharedPreferences = provideApplication().getSharedPreferences(
                AC_ROOM_SETTINGS_PREFERENCES_KEY,
                Context.MODE_PRIVATE
            ),
        )
    } bind Repository::class

}

/**
 * Name of the preferences file holding saved AC settings. Renaming it would leave earlier saves in
 * the old file, where they are no longer read.
 */
private const val AC_ROOM_SETTINGS_PREFERENCES_KEY = "AC_ROOM_SETTINGS"
