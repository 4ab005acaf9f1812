/*
 * Base for notifications that exist at most once per subclass. The id is the hash of the
 * subclass's canonical name, so showing again replaces the earlier notification and cancel2
 * removes it. Subclasses supply buildNotification; show posts it, then records an analytics event
 * and a Snitcher log line named after the subclass's simple name. The analytics repository is
 * fetched from Koin as soon as the object is constructed.
 */
package com.cynotor.notifications.ui

import android.app.Notification
import android.app.NotificationManager
import android.util.Log
import android.content.Context
import androidx.annotation.StringRes
import com.cynotor.R
import com.cynotor.android.utils.Snitcher
import com.cynotor.android.utils.Util
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import org.koin.java.KoinJavaComponent

abstract class OneTimeBaseNotification() {

    private val analyticsRepository: AnalyticsRepository = KoinJavaComponent.get(AnalyticsRepository::class.java)

    fun cancel2(ctx: Context) {
        getNotificationManager(ctx).cancel(notificationId())
    }

    fun notificationId(): Int {
        return javaClass.canonicalName.hashCode()
    }

    fun getLocalizedText(ctx: Context, @StringRes resId: Int): CharSequence {
        return Util.formatHtmlResource(ctx, resId, ctx.getString(R.string.app_name))
    }

    /**
     * The first value is the delay before vibrating and the second the vibration length, so the
     * device waits 1000 ms and then vibrates for 1000 ms.
     */
    fun vibrationPattern(): LongArray {
        return longArrayOf(1000, 1000)
    }

    open fun show(ctx: Context) {
        getNotificationManager(ctx).notify(
            notificationId(),
            buildNotification(ctx)
        )

        analyticsRepository.logEvent(
            "notification",
            "showNotification",
            javaClass.simpleName,
            0
        )
        Snitcher.getInstance().toFile().toRemote().log(
            Log.INFO,
            "notification",
            "id: %s",
            javaClass.simpleName
        )
    }

    abstract fun buildNotification(ctx: Context): Notification

    companion object {

        fun getNotificationManager(ctx: Context): NotificationManager {
            return ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
    }
}
