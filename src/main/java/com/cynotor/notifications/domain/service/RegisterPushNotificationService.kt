/*
 * Marks push-token registration as a Service, inheriting its start and stop calls and adding no
 * members of its own.
 */
package com.cynotor.notifications.domain.service

import com.cynotor.service.domain.service.Service

interface RegisterPushNotificationService: Service
