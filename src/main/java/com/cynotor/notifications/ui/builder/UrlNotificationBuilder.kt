/*
 * Shared handling for messages that carry a link. When the message type equals targetType, the
 * "data" JSON gives the URL and a hook sees it. A notification is then built on "general-channel"
 * with a deep-link tap intent. Each shown notification is also logged to analytics through a
 * repository injected by Koin.
 */
package com.cynotor.notifications.ui.builder

import android.app.PendingIntent
import android.content.Context
import com.cynotor.common.analytics.domain.constants.Analytics
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.startup.ui.StartupActivity
import kotlin.random.Random
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class UrlNotificationBuilder(
    private val targetType: String,
    remoteMessage: Map<String, String>
) : GenericNotificationBuilder(
    remoteMessage = remoteMessage,
    channel = "general-channel"
), KoinComponent {

    data class DataEntity(val url: String)

    private val analyticsRepository by inject<AnalyticsRepository>()

    /**
     * Order matters: onDataEntity runs as soon as the data parses and before the message part is
     * checked, so a message without that part still reaches the hook but yields null.
     */
    override fun createAction(context: Context): NotificationBuilder.NotificationAction? = if (type == targetType) {
        remoteMessage["data"]
            ?.let { json -> gson.fromJson(json, DataEntity::class.java) }
            ?.let { dataEntity ->
                onDataEntity(dataEntity)

                messageEntity
                    ?.notification
                    ?.let { notificationEntity ->
                        NotificationBuilder.NotificationAction.Present(
                            buildUrlPresentableNotification(context, dataEntity.url, notificationEntity)
                        )
                    }
            }
    } else {
        null
    }

    fun buildUrlPresentableNotification(
        context: Context,
        url: String,
        notificationEntity: MessageEntity.NotificationEntity
    ): NotificationBuilder.PresentableNotification {
        // Logged at build time, not when the user opens the notification.
        trackShown(url)

        return buildPresentableNotification(
            context = context,
            notificationEntity = notificationEntity,
            id = Random.Default.nextInt(),
            tag = targetType,
            contentIntent = createContentIntent(context, url)
        )
    }

    open fun onDataEntity(dataEntity: DataEntity) = Unit

    fun trackShown(url: String) = analyticsRepository.logAnalyticsEvent(
        Analytics.Notification.ShowNotification(url)
    )

    open fun createContentIntent(context: Context, url: String): PendingIntent = StartupActivity.getDeepLinkPendingIntent(
        context = context,
        url = url
    )
}
