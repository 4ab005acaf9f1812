package com.cynotor.common.domain.interactor

/**
 * Marker interface for zone interactors.
 */
interface ZoneInteractor
