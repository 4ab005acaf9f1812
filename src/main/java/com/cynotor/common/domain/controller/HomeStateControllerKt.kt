/*
 * Defines the 15-second home-state polling period, which Java sees under the class name
 * HomeStateControllerKt.
 */
@file:JvmName("HomeStateControllerKt")

package com.cynotor.common.domain.controller

internal const val LONG_POLLING_REFRESH_PERIOD_IN_SEC = 15L
