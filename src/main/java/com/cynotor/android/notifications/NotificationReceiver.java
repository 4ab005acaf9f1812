/*
 * Broadcast receiver for notification dismiss actions: it reads a notification type code from an
 * intent extra and calls dismiss on the matching entry in NotificationUtil.notifications, logging
 * to logcat before and after.
 */
package com.cynotor.android.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cynotor.android.utils.Snitcher;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Snitcher.getInstance()
                .getLogger().toLogcat()
                .log(Log.DEBUG, "startup_debug_tag", "BroadcastReceiver NotificationReceiver onReceive");

        int type = intent.getIntExtra("DISMISS_FOREVER_INTENT_EXTRA_CLASS_NAME", -1);
        // An intent without the extra yields -1 and is ignored, with no dismiss call and no second
        // log line.
        if (type == -1) {
            return;
        }

        NotificationUtil.notifications.get(type).dismiss(context);

        Snitcher.getInstance()
                .getLogger().toLogcat()
                .log(Log.DEBUG, "startup_debug_tag", "BroadcastReceiver NotificationReceiver onReceive");
    }

}
