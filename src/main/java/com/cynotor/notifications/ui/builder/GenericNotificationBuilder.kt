/*
 * Base for builders that read a remote message map: the "message" entry is parsed from JSON into a
 * title and body, and the "type" entry decides which subclass acts. Both are read lazily and
 * cached, so parsing happens once per builder on first access. Subclasses call
 * buildPresentableNotification, which styles a notification for the given channel and pairs it
 * with an id and a tag.
 */
package com.cynotor.notifications.ui.builder

import android.app.PendingIntent
import android.content.Context
import android.provider.Settings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.cynotor.R
import com.cynotor.android.utils.Snitcher
import androidx.core.app.NotificationCompat
import com.cynotor.notifications.ui.builder.NotificationBuilder.PresentableNotification

abstract class GenericNotificationBuilder(
    val remoteMessage: Map<String, String>,
    private val channel: String
) : NotificationBuilder {

    data class MessageEntity(
        val notification: NotificationEntity
    ) {
        data class NotificationEntity(
            val title: String,
            val body: String
        )
    }

    val gson: Gson by lazy { GsonBuilder().create() }
    val messageEntity: MessageEntity? by lazy {
        try {
            // A missing "message" key passes null to Gson, which returns null; only syntax errors
            // are caught, and they are logged and turned into null.
            gson.fromJson(remoteMessage["message"], MessageEntity::class.java)
        } catch (e: JsonSyntaxException) {
            Snitcher.getInstance().logError("Failed to parse remote message", e)
            null
        }
    }
    val type: String? by lazy { remoteMessage["type"] }

    open fun buildPresentableNotification(
        context: Context,
        notificationEntity: MessageEntity.NotificationEntity,
        id: Int,
        tag: String,
        contentIntent: PendingIntent
    ) = buildNotification(context, notificationEntity.title, notificationEntity.body, contentIntent)
        .build().let {
            PresentableNotification(it, id, tag)
        }

    /**
     * Open so that subclasses can adjust the builder; BigTextStyle shows the whole body when the
     * notification is expanded.
     */
    open fun buildNotification(context: Context, title: String, body: String, contentIntent: PendingIntent): NotificationCompat.Builder = NotificationCompat
        .Builder(context, channel)
        .setContentTitle(title)
        .setContentText(body)
        .setStyle(NotificationCompat.BigTextStyle().bigText(body))
        .setSmallIcon(R.drawable.logo_white_notification)
        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
        .setOnlyAlertOnce(true)
        .setAutoCancel(true)
        .setContentIntent(contentIntent)

}
