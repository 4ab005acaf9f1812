/*
 * Notification prompting the user to open the battery optimization settings, shown only while the
 * app is not exempt from battery optimization. shouldShow decides whether it appears, and
 * buildNotification creates it on the location-channel channel with a tap intent opening those
 * settings and a dismiss action from the base class. getType returns the type code 3.
 */
package com.cynotor.android.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.cynotor.R;
import com.cynotor.android.utils.Util;

import androidx.core.app.NotificationCompat;

class BatteryOptimizationNotification extends BaseNotification {
    public BatteryOptimizationNotification() {}

    @Override
    public int getType() {
        // DATA is 3, separating this from the sibling notifications that use 1 and 2.
        return DATA;
    }

    @Override
    public boolean shouldShow(Context context) {
        // Returns false once the user has granted the exemption, so the prompt stops appearing.
        return !Util.isIgnoringBatteryOptimizations2(context);
    }

    @Override
    public Notification buildNotification(Context context) {
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android targets;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "location-channel")
                                .setContentTitle(getText(context, R.string.notifications_ignoreBatteryOptimization_title))
                                .setContentText(getText(context, R.string.notifications_ignoreBatteryOptimization_description))
                                .setSmallIcon(R.drawable.logo_white_notification)
                                .setOnlyAlertOnce(true)
                                .setAutoCancel(true)
                                .setContentIntent(PendingIntent.getActivity(context, 0, getBatterySettingsIntent(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                                .addAction(getDeleteIntent(context))
                                .setStyle(new NotificationCompat.BigTextStyle()
                                            .bigText(getText(context, R.string.notifications_ignoreBatteryOptimization_description)));
        return builder.build();
    }

    /**
     * @return the intent opening the battery optimization settings
     */
    public final Intent getBatterySettingsIntent() {
        // Opens the system list of battery optimization settings rather than a per-app request
        // dialog, so no package URI is needed.
        Intent intent = new Intent(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        return intent;
    }

    final static int DATA = 3;
}
