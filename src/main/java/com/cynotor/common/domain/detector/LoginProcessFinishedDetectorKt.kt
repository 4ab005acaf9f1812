package com.cynotor.common.domain.detector

/**
 * Delay applied before the logged state is emitted to observers.
 */
internal const val OBSERVABLE_DELAY_IN_MS = 250L
