/*
 * Marks the silent-notification consumer as a Service with start and stop.
 */
package com.cynotor.common.domain.service

import com.cynotor.service.domain.service.Service

interface SilentNotificationLoggedConsumerService : Service
