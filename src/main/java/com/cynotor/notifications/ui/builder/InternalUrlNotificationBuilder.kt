/*
 * Handles "internal-url" messages like the shared URL builder, and also posts the parsed URL on
 * the bus.
 */
package com.cynotor.notifications.ui.builder

import com.cynotor.notifications.data.bus.SilentNotificationBus
import com.cynotor.notifications.data.model.OnInternalUrlNotification

class InternalUrlNotificationBuilder(
    remoteMessage: Map<String, String>,
    private val silentNotificationBus: SilentNotificationBus?
) : UrlNotificationBuilder(
    targetType = "internal-url",
    remoteMessage = remoteMessage
) {

    override fun onDataEntity(dataEntity: DataEntity) {
        super.onDataEntity(dataEntity)

        // Posted even when the message has no notification part; skipped when the bus is null.
        silentNotificationBus?.post(OnInternalUrlNotification(dataEntity.url))
    }
}
