package com.cynotor.android.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.cynotor.R;
import com.cynotor.android.utils.UserConfig;

import o4.k_2;

/**
 * Asks the user to restore connectivity when geo-tracking is on.
 */
class NoInternetNotification extends BaseNotification {

    public NoInternetNotification() {}

    private Intent getSettingsIntent() {
        return new Intent(Settings.ACTION_SETTINGS);
    }

    @Override
    public Notification buildNotification(Context context) {
        k_2.e_2 builder = new k_2.e_2(context, "location-channel")
                                .k(getText(context, R.string.notifications_enableInternetSettings_title))
                                .j(getText(context, R.string.notifications_enableInternetSettings_description))
                                .w(R.drawable.logo_white_notification)
                                .t(true)
                                .f(true)
                                .i(PendingIntent.getActivity(context, 0, getSettingsIntent(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                                .b(getDeleteIntent(context))
                                .y(new k_2.c_2()
                                            .h(getText(context, R.string.notifications_enableInternetSettings_description)));


        return builder.c();
    }

    @Override
    public int getType() {
        return DATA;
    }

    @Override
    public boolean shouldShow(Context context) {
        // Shown only when the location permission is missing, geo-tracking is on, and neither
        // Wi-Fi nor any network is available.
        return !SettingsUtil.isLocationAllowed(context) && UserConfig.isLocationEnabled() && !SettingsUtil.isWifiConnected(context) && !SettingsUtil.isNetworkAvailable(context);
    }

    /**
     * Type id 1. It must stay distinct from the other notification types.
     */
    static final int DATA = 1;

}
