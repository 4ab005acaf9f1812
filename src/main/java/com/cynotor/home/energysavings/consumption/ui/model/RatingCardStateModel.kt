/*
 * Holds what a rating card needs to render: its rating state, visibility, collapsed flag, an
 * optional input-reset event and the rated feature.
 */
package com.cynotor.home.energysavings.consumption.ui.model

import com.cynotor.common.domain.model.Event
import com.cynotor.featureflags.domain.model.RatedFeature
import com.cynotor.home.energysavings.consumption.ui.composables.TadoRatingCardState

data class RatingCardStateModel(
  val ratingState: TadoRatingCardState,
  val isVisible: Boolean,
  val isCollapsed: Boolean,
  val resetInputsEvent: Event? = null,
  val ratedFeature: RatedFeature,
)
