/*
 * Marker interface for the notifications permission check and request.
 */
package com.cynotor.permissions.domain.usecase

interface NotificationsPermissionUseCase : PermissionRequestUseCase
