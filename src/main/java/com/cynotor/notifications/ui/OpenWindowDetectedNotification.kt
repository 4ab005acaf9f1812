/*
 * Builds and shows the open-window alert for a list of zones. Title and text depend on the zone
 * count and on whether the zones are heating, air-conditioning or both. show first checks the
 * user's push setting and the zone count, and cancels any alert already posted instead of building
 * a new one. As a OneTimeBaseNotification, each new alert replaces the previous one.
 */
package com.cynotor.notifications.ui

import android.app.Notification
import android.content.Context
import android.provider.Settings
import androidx.core.app.NotificationCompat
import com.cynotor.R
import com.cynotor.android.utils.Util
import com.cynotor.common.data.api.model.room.RoomTypeEnum
import com.cynotor.mobiledevice.settings.domain.repository.PushNotificationsSettingsRepository
import com.cynotor.notifications.data.model.OpenWindowZone
import com.cynotor.startup.ui.StartupActivity

class OpenWindowDetectedNotification(
    private val zones: List<OpenWindowZone>,
    private val pushNotificationsSettingsRepository: PushNotificationsSettingsRepository
) : OneTimeBaseNotification() {

    /**
     * Computed once at construction from the fixed zone list. A zone of any other type sets
     * neither flag, and a list holding only such zones leaves the message empty.
     */
    private var hasHeatingZones = zones.any { it.type == RoomTypeEnum.HEATING }
    private var hasCoolingZones = zones.any { it.type == RoomTypeEnum.AIR_CONDITIONING }

    override fun buildNotification(ctx: Context): Notification {
        val title: CharSequence
        var message: CharSequence = ""
        // Count decides the wording. With 3 zones, 2 heating and 1 air-conditioning, the multi
        // title and the mixed message both receive 3. A single zone, or none, takes the single
        // title with no count.
        if (zones.size > 1) {
            title = Util.formatHtmlResource(ctx,
                R.string.skills_autoAdjust_openWindowDetection_notifications_multiOpenWindowTitle,
                zones.size)

            if (hasHeatingZones && hasCoolingZones) {
                message = Util.formatHtmlResource(ctx,
                    R.string.skills_autoAdjust_openWindowDetection_notifications_mixedMultiOpenWindowMessage,
                    zones.size)
            } else if (hasHeatingZones) {
                message = Util.formatHtmlResource(ctx,
                    R.string.skills_autoAdjust_openWindowDetection_notifications_heatingSingleOpenWindowMessage,
                    zones.size)
            } else if (hasCoolingZones) {
                message = Util.formatHtmlResource(ctx,
                    R.string.skills_autoAdjust_openWindowDetection_notifications_coolingSingleOpenWindowMessage,
                    zones.size)
            }
        } else {
            title = Util.formatHtmlResource(ctx,
                R.string.skills_autoAdjust_openWindowDetection_notifications_singleOpenWindowTitle)

            if (hasHeatingZones) {
                message = Util.formatHtmlResource(ctx,
                    R.string.skills_autoAdjust_openWindowDetection_notifications_heatingSingleOpenWindowMessage)
            } else if (hasCoolingZones) {
                message = Util.formatHtmlResource(ctx,
                    R.string.skills_autoAdjust_openWindowDetection_notifications_coolingSingleOpenWindowMessage)
            }
        }

        // setOnlyAlertOnce keeps a repost under the same id from sounding or vibrating again while
        // the earlier alert is still showing. setAutoCancel removes the alert when tapped, and the
        // tap fires StartupActivity.getActivityPendingIntent.
        return NotificationCompat.Builder(ctx, "location-channel")
            .setContentTitle(title)
            .setContentText(message)
            .setVibrate(vibrationPattern())
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setSmallIcon(R.drawable.ic_owd_white)
            .setOnlyAlertOnce(true)
            .setAutoCancel(true)
            .setContentIntent(StartupActivity.getActivityPendingIntent(ctx))
            .build()
    }

    override fun show(ctx: Context) {
        // if user right now disabled push notifications, then cancel the notification.
        if (!pushNotificationsSettingsRepository.isPushNotificationsEnabled
            || zones.size <= 0) {
            cancel2(ctx)
            return
        }

        super.show(ctx)
    }
}
