/*
 * Static helpers that store boolean notification flags in the NotificationPreferences
 * SharedPreferences file of the application context.
 */
package com.cynotor.android.notifications;

import android.content.Context;
import android.content.SharedPreferences;

import com.cynotor.android.app.TadoApplication;

public class NotificationConfig {
    private final static String PREFERENCES = "NotificationPreferences";

    public static boolean getFlag(String key) {
        // Keys that were never set read as false.
        boolean result = getPreferences().getBoolean(key, false); // Default is false
        return result;
    }

    public static SharedPreferences getPreferences() {
        Context context = TadoApplication.getAppContext();

        // Open Preferences
        SharedPreferences settings =    context.getSharedPreferences(PREFERENCES, 0);

        return settings;
    }

    public static void setFlag(String key, boolean value) {
        // apply writes to disk asynchronously, but getFlag sees the new value immediately through
        // the in-memory copy.
        getPreferences().edit().putBoolean(key, value).apply();
    }
}
