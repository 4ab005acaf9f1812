/*
 * Marker interface for background location; the 23, 29 and 30 variants implement it.
 */
package com.cynotor.permissions.domain.usecase

interface BackgroundLocationPermissionRequestUseCase : PermissionRequestUseCase
