/*
 * Notification prompting the user to turn on device location. It is shown when location permission
 * is not allowed, the app-level location setting is on and the system location service is off.
 * Tapping opens the location source settings, or the general settings if no activity handles that
 * screen, and the base class supplies a dismiss action. getType returns 2.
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

class LocationSettingsNotification extends BaseNotification {
    public LocationSettingsNotification() {}

    @Override
    public int getType() {
        return DATA;
    }

    @Override
    public boolean shouldShow(Context context) {
        // All three conditions must hold; e.g. with the app setting on but permission already
        // granted, nothing is shown.
        return !SettingsUtil.isLocationAllowed(context) && UserConfig.isLocationEnabled() && !SettingsUtil.isLocationEnabled(context);
    }

    @Override
    public Notification buildNotification(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "location-channel")
                                .setContentTitle(getText(context, R.string.notifications_enableLocationSettings_title))
                                .setContentText(getText(context, R.string.notifications_enableLocationSettings_description))
                                .setSmallIcon(R.drawable.logo_white_notification)
                                .setOnlyAlertOnce(true)
                                .setAutoCancel(true)
                                .setContentIntent(PendingIntent.getActivity(context, 0, getLocationSettingsIntent(context), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                                .addAction(getDeleteIntent(context))
                                .setStyle(new NotificationCompat.BigTextStyle()
                                            .bigText(getText(context, R.string.notifications_enableLocationSettings_description)));
        return builder.build();
    }

    /**
     * resolveActivity returns null when no installed activity handles the action, so the general
     * settings screen is used instead of an intent that could not launch.
     */
    public final Intent getLocationSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_SETTINGS);
        }

        return intent;
    }

    static final int DATA = 2;
}
