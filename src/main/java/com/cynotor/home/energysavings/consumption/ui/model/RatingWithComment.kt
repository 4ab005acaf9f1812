/*
 * Pairs a numeric rating with the free-text comment given alongside it.
 */
package com.cynotor.home.energysavings.consumption.ui.model

data class RatingWithComment(
  val rating: Int,
  val comment: String,
)
