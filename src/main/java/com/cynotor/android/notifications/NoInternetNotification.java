/*
 * Notification asking the user to restore network connectivity. It is shown when location
 * permission is not allowed, the app-level location setting is on, Wi-Fi is not connected and no
 * network is available. Tapping opens the general system settings, and the base class supplies a
 * dismiss action. getType returns 1.
 */
package com.cynotor.android.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.cynotor.R;
import com.cynotor.android.utils.UserConfig;

import androidx.core.app.NotificationCompat;

class NoInternetNotification extends BaseNotification {

    public NoInternetNotification() {}

    /**
     * Targets the top-level settings screen, not a specific network page.
     */
    private Intent getSettingsIntent() {
        return new Intent(Settings.ACTION_SETTINGS);
    }

    @Override
    public Notification buildNotification(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "location-channel")
                                .setContentTitle(getText(context, R.string.notifications_enableInternetSettings_title))
                                .setContentText(getText(context, R.string.notifications_enableInternetSettings_description))
                                .setSmallIcon(R.drawable.logo_white_notification)
                                .setOnlyAlertOnce(true)
                                .setAutoCancel(true)
                                .setContentIntent(PendingIntent.getActivity(context, 0, getSettingsIntent(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                                .addAction(getDeleteIntent(context))
                                .setStyle(new NotificationCompat.BigTextStyle()
                                            .bigText(getText(context, R.string.notifications_enableInternetSettings_description)));


        return builder.build();
    }

    @Override
    public int getType() {
        return DATA;
    }

    @Override
    public boolean shouldShow(Context context) {
        // Every clause must hold, so a Wi-Fi connection, any available network or granted location
        // permission each suppress it.
        return !SettingsUtil.isLocationAllowed(context) && UserConfig.isLocationEnabled() && !SettingsUtil.isWifiConnected(context) && !SettingsUtil.isNetworkAvailable(context);
    }

    /**
     * Type code 1; the sibling notification classes use 2 and 3.
     */
    static final int DATA = 1;

}
