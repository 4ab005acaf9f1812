/*
 * Declares the Koin module for home-area preferences. The distance-unit repository is shared and
 * backed by private SharedPreferences. The formatter, interactor and title/description use case
 * are created per request. The ViewModel is built from the interactor and the use case. Several
 * services come from other modules, which must be loaded before these are resolved.
 */
package com.cynotor.location.geofencing.homearea.preferences

import android.content.Context
import com.cynotor.common.data.api.service.HomesDetailsApiService
import com.cynotor.common.data.repository.LocationRepository
import com.cynotor.common.domain.repository.Repository
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.common.domain.usecase.RefreshSelectedHomeUseCase
import com.cynotor.location.geofencing.homearea.preferences.data.repository.DistanceUnitRepository
import com.cynotor.location.geofencing.homearea.preferences.data.repository.DistanceUnitRepositoryImpl
import com.cynotor.location.geofencing.homearea.preferences.domain.FormatHomeAreaTitleAndDescriptionUseCase
import com.cynotor.location.geofencing.homearea.preferences.domain.FormatHomeAreaTitleAndDescriptionUseCaseImpl
import com.cynotor.location.geofencing.homearea.preferences.domain.HomeAreaPreferenceInteractor
import com.cynotor.location.geofencing.homearea.preferences.domain.HomeAreaPreferenceInteractorImpl
import com.cynotor.location.geofencing.homearea.preferences.domain.formatter.DistanceUnitFormatter
import com.cynotor.location.geofencing.homearea.preferences.domain.formatter.DistanceUnitFormatterImpl
import com.cynotor.location.geofencing.homearea.preferences.viewmodel.HomeAreaPreferenceViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Name of the SharedPreferences file that stores the distance unit.
 */
private const val PREFS_NAME = "distance_unit"

/**
 * With createdAtStart false, the single below is built on first lookup, not when Koin starts.
 */
fun homeAreaModule() = module(createdAtStart = false) {
    // There is one instance per Koin container. bind also exposes it as Repository, so lookups by
    // either type return the same object.
    single<DistanceUnitRepository> {
        // androidContext() requires a context registered at Koin startup. The application context
        // outlives any Activity.
        val sharedPrefs = androidContext().applicationContext
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        DistanceUnitRepositoryImpl(sharedPrefs)
    }.bind(Repository::class)

    // factory creates a fresh instance on every get.
    factory<DistanceUnitFormatter> {
        DistanceUnitFormatterImpl()
    }

    factory<HomeAreaPreferenceInteractor> {
        HomeAreaPreferenceInteractorImpl(
            get<HomesDetailsApiService>(),
            get<SelectedHomeRepository>(),
            get<RefreshSelectedHomeUseCase>(),
            get<LocationRepository>(),
            get<DistanceUnitRepository>()
        )
    }

    factory<FormatHomeAreaTitleAndDescriptionUseCase> {
        FormatHomeAreaTitleAndDescriptionUseCaseImpl(get<StringRepository>(), get<DistanceUnitFormatter>())
    }

    // viewModel lets the instance be retained by its ViewModelStoreOwner across configuration
    // changes.
    viewModel<HomeAreaPreferenceViewModel> {
        HomeAreaPreferenceViewModel(get<HomeAreaPreferenceInteractor>(), get<FormatHomeAreaTitleAndDescriptionUseCase>())
    }
}
