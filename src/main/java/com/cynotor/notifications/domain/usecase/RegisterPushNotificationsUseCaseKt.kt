/*
 * Declares only a private TAG string, visible inside this source file alone.
 */
package com.cynotor.notifications.domain.usecase

private const val TAG = "RegisterPushNotificationsUseCase"
