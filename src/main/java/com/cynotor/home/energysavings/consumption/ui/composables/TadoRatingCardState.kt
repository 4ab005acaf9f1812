package com.cynotor.home.energysavings.consumption.ui.composables

/**
 * Visual states of the rating card: loading, feedback and thanks.
 */
sealed class TadoRatingCardState {
    /**
     * The states are objects because they carry no data, so one instance is shared.
     */
    object Loading : TadoRatingCardState()
    object Feedback : TadoRatingCardState()
    object Thanks : TadoRatingCardState()
}
