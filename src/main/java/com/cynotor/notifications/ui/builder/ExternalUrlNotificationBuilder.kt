/*
 * Handles remote messages whose type is "external-url", using the shared URL handling unchanged.
 */
package com.cynotor.notifications.ui.builder

class ExternalUrlNotificationBuilder(remoteMessage: Map<String, String>) : UrlNotificationBuilder(
    targetType = "external-url",
    remoteMessage = remoteMessage
)
