/*
 * Marker interface for the coarse and fine location check and request.
 */
package com.cynotor.permissions.domain.usecase

interface ForegroundLocationPermissionRequestUseCase : PermissionRequestUseCase
