/*
 * Divisor that turns micro-unit prices into whole currency units for the web payload.
 */
package com.cynotor.billing.autoassist.domain.usecase

const val MICROS_TO_NORMALIZATION_FACTOR = 1_000_000
