/*
 * Serves the home area preferences. It reads the saved home location as a fence, resolves the
 * distance unit from the stored choice or the device locale, and gives the allowed radius range
 * for each unit. It also saves a new radius through the homes API. Saving is a chain: the radius
 * update must complete before the selected home is refreshed, and both steps need a selected home
 * id.
 */
package com.cynotor.location.geofencing.homearea.preferences.domain

import com.cynotor.common.data.api.model.home.UpdateAwayDistanceEntity
import com.cynotor.common.data.api.service.HomesDetailsApiService
import com.cynotor.common.data.repository.LocationRepository
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.domain.usecase.RefreshSelectedHomeUseCase
import com.cynotor.location.geofencing.homearea.preferences.data.model.FenceModel
import com.cynotor.location.geofencing.homearea.preferences.data.repository.DistanceUnitRepository
import com.cynotor.location.geofencing.homearea.preferences.domain.model.DistanceUnit
import io.reactivex.Completable
import java.util.Locale

internal class HomeAreaPreferenceInteractorImpl(
    private val homesService: HomesDetailsApiService,
    private val selectedHomeRepository: SelectedHomeRepository,
    private val refreshSelectedHomeUseCase: RefreshSelectedHomeUseCase,
    private val locationRepository: LocationRepository,
    private val distanceUnitRepository: DistanceUnitRepository,
) : HomeAreaPreferenceInteractor {

    override fun getFence(): FenceModel? {
        val savedHomeLocation = locationRepository.getSavedHomeLocation()
        // Returns null when no home location is saved. Otherwise the geolocation becomes the fence
        // center and the region becomes its radius.
        return savedHomeLocation?.let {
            FenceModel(
                savedHomeLocation.geolocation,
                savedHomeLocation.region,
            )
        }
    }

    override fun getDistanceUnit(): DistanceUnit {
        val savedUnit = distanceUnitRepository.getDistanceUnit()
        // The locale default is returned but not stored, so it follows the device locale until
        // saveDistanceUnit is called.
        return savedUnit ?: getDefaultDistanceUnit()
    }

    override fun saveDistanceUnit(unit: DistanceUnit) {
        distanceUnitRepository.saveDistanceUnit(unit)
    }

    override fun getAllowedDistanceRange(unit: DistanceUnit): ClosedFloatingPointRange<Float> {
        return when (unit) {
            // These allowed bounds, in meters, are wider than the recommended range used for the
            // title. For example, METRIC allows 50 to 3000 while 200 to 500 is recommended.
            DistanceUnit.IMPERIAL -> MIN_DISTANCE_IMPERIAL..MAX_DISTANCE_IMPERIAL
            DistanceUnit.METRIC -> MIN_DISTANCE_METRIC..MAX_DISTANCE_METRIC
        }
    }

    /**
     * The refresh stores the home again, which saves its new radius as the home location.
     */
    override fun saveFence(fence: FenceModel): Completable {
        val homeId = selectedHomeRepository.selectedHomeId
            ?: return Completable.error(IllegalStateException("No home selected"))
        return homesService.updateAwayRadius(homeId, UpdateAwayDistanceEntity(fence.radiusInMeters))
            .andThen(refreshSelectedHomeUseCase.refreshCompletable.retry(MAX_RETRIES_REFRESH_DATA))
    }

    fun getDefaultDistanceUnit(): DistanceUnit {
        val countryCode = Locale.getDefault().country
        // The match is exact against the device region code: en_GB gives IMPERIAL, while de_DE or
        // a locale with no country gives METRIC.
        val hasImperialUnit = listOf("US", "LR", "MM", "GB").contains(countryCode)

        return if (hasImperialUnit) {
            DistanceUnit.IMPERIAL
        } else {
            DistanceUnit.METRIC
        }
    }

    companion object {

        /**
         * Maximum distance of the fence in imperial unit.
         */
        private const val MAX_DISTANCE_IMPERIAL = 3218.69f

        /**
         * Maximum distance of the fence in metric unit.
         */
        private const val MAX_DISTANCE_METRIC = 3000f

        /**
         * Maximum number of retries when refreshing the home data.
         */
        private const val MAX_RETRIES_REFRESH_DATA = 3L

        /**
         * Minimum distance of the fence in imperial unit.
         */
        private const val MIN_DISTANCE_IMPERIAL = 51.82f

        /**
         * Minimum distance of the fence in metric unit.
         */
        private const val MIN_DISTANCE_METRIC = 50f
    }
}
