/*
 * Request codes for the background-location flows; 2 matches the foreground use case's private
 * constant.
 */
package com.cynotor.permissions.domain.usecase

internal const val LOCATION_REQ_ID = 2
internal const val BACK_LOCATION_REQ_ID = 3
