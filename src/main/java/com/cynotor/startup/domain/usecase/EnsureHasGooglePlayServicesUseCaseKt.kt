/*
 * Request codes for the Play services error dialog, chosen by resolvability.
 */
package com.cynotor.startup.domain.usecase

internal const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
internal const val REQUEST_RESOLVE_ERROR = 1001
