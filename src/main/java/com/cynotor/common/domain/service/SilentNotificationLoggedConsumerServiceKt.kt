/*
 * File-private log tag and throttle length in milliseconds for the silent-notification consumer.
 */
@file:JvmName("SilentNotificationLoggedConsumerServiceKt")

package com.cynotor.common.domain.service

private const val TAG = "SilentNotificationLoggedConsumerService"

private const val THROTTLE_IN_MS = 1200L
