/*
 * Marker interface for the camera permission check and request.
 */
package com.cynotor.permissions.domain.usecase

interface CameraPermissionRequestUseCase : PermissionRequestUseCase
