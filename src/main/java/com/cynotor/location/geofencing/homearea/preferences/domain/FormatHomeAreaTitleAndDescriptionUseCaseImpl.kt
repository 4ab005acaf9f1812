/*
 * Builds the title and description shown for a home area fence by comparing its radius in meters
 * against a recommended range for the user's distance unit. The comparison picks one pair of
 * string resources: small, large or recommended. The title combines the unit-formatted radius with
 * the label from that pair, and the description is the pair's second resource.
 */
package com.cynotor.location.geofencing.homearea.preferences.domain

import com.cynotor.R
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.location.geofencing.homearea.preferences.data.model.FenceModel
import com.cynotor.location.geofencing.homearea.preferences.data.model.TitleAndDescriptionModel
import com.cynotor.location.geofencing.homearea.preferences.domain.formatter.DistanceUnitFormatter
import com.cynotor.location.geofencing.homearea.preferences.domain.model.DistanceUnit

internal class FormatHomeAreaTitleAndDescriptionUseCaseImpl(
    private val stringRepository: StringRepository,
    private val distanceUnitFormatter: DistanceUnitFormatter,
) :
    FormatHomeAreaTitleAndDescriptionUseCase {

    override fun format(fence: FenceModel, unit: DistanceUnit): TitleAndDescriptionModel {

        val distanceRange = getDistanceRange(unit)

        // Both range ends are inclusive. With METRIC, a radius of 200 or 500 counts as
        // recommended, 150 picks the small pair and 501 picks the large one.
        val isTooSmall = fence.radiusInMeters < distanceRange.start
        val isTooBig = fence.radiusInMeters > distanceRange.endInclusive
        val distanceLabelAndDesc = if (isTooSmall) {
            R.string.settings_locationBasedControl_homeArea_fenceSizes_smallLabel to R.string.settings_locationBasedControl_homeArea_fenceSizes_smallDescription
        } else if (isTooBig) {
            R.string.settings_locationBasedControl_homeArea_fenceSizes_largeLabel to R.string.settings_locationBasedControl_homeArea_fenceSizes_largeDescription
        } else {
            // The recommended case has no description text of its own, so it is paired with the
            // R.string.empty resource.
            R.string.settings_locationBasedControl_homeArea_fenceSizes_recommededLabel to R.string.empty
        }
        // The infoTitle pattern receives the formatted radius first and the label second, so its
        // placeholders must follow that order. String.format applies the default locale.
        val title = String.format(
            stringRepository.formatString(R.string.settings_locationBasedControl_homeArea_infoTitle),
            distanceUnitFormatter.formatDistance(fence.radiusInMeters, unit),
            stringRepository.formatCharSequence(distanceLabelAndDesc.first),
        )

        val description = stringRepository.formatString(distanceLabelAndDesc.second)

        return TitleAndDescriptionModel(title, description)
    }

    fun getDistanceRange(usedDistanceUnit: DistanceUnit): ClosedFloatingPointRange<Float> {

        // The bounds are in meters for both units, because format compares them with
        // radiusInMeters. The when is exhaustive, so any new DistanceUnit constant needs its own
        // branch here.
        return when (usedDistanceUnit) {
            DistanceUnit.IMPERIAL -> {
                MIN_DISTANCE_IMPERIAL..MAX_DISTANCE_IMPERIAL
            }

            DistanceUnit.METRIC -> {
                MIN_DISTANCE_METRIC..MAX_DISTANCE_METRIC
            }
        }
    }

    companion object {

        /**
         * Minimum distance for ideal size of the fence in imperial unit.
         */
        private const val MIN_DISTANCE_IMPERIAL = 198.12f

        /**
         * Maximum distance for ideal size of the fence in imperial unit.
         */
        private const val MAX_DISTANCE_IMPERIAL = 500f

        /**
         * Minimum distance for ideal size of the fence in metric unit.
         */
        private const val MIN_DISTANCE_METRIC = 200f

        /**
         * Maximum distance for ideal size of the fence in metric unit.
         */
        private const val MAX_DISTANCE_METRIC = 500f
    }
}
