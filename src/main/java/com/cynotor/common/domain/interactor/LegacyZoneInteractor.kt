/*
 * Provides one stateless ZoneInteractor instance that adds no members of its own.
 */
package com.cynotor.common.domain.interactor

object LegacyZoneInteractor : ZoneInteractor
