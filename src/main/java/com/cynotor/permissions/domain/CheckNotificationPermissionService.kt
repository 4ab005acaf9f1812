/*
 * On each start, copies whether the system lets the app show notifications into the
 * push-notification permission repository; stopping does nothing.
 */
package com.cynotor.permissions.domain

import com.cynotor.android.app.TadoApplication
import com.cynotor.permissions.domain.repository.PushNotificationsPermissionRepository
import com.cynotor.service.domain.service.Service
import androidx.core.app.NotificationManagerCompat

class CheckNotificationPermissionService(
    private val pushNotificationsPermissionRepository: PushNotificationsPermissionRepository
) : Service {
    /**
     * Reads the live system setting through the application-wide context, so the stored flag is
     * only as fresh as the last start.
     */
    override fun start() {
        pushNotificationsPermissionRepository.setNotificationsPermissionGranted(
            NotificationManagerCompat.from(TadoApplication.getAppContext()).areNotificationsEnabled()
        )
    }

    override fun stop() {}
}
