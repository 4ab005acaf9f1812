/*
 * Builds an inbox-style notification listing locations, one formatted line per Location, under a
 * header showing a fixed version string and whether the location tracker is running. shouldShow
 * always returns false, and getType returns the notification id 987 rather than a small type code.
 */
package com.cynotor.android.notifications;

import android.app.Notification;
import android.content.Context;
import android.location.Location;

import com.cynotor.R;
import com.cynotor.android.app.TadoApplication;
import com.cynotor.android.location.LocationUtil;

import java.util.List;

import androidx.core.app.NotificationCompat;

public class LocationHistoryNotification extends BaseNotification {
    private final List<Location> locations;

    public final static int NOTIFICATION_ID = 987;

    /**
     * The raw list is assigned unchecked; buildNotification iterates it as Location objects.
     */
    public LocationHistoryNotification(
            List locations) {

        this.locations = locations;
    }

    @Override
    public int getType() {
        return NOTIFICATION_ID;
    }

    @Override
    public boolean shouldShow(Context context) {
        return false;
    }

    @Override
    public Notification buildNotification(Context context) {
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

        // The header is the version text followed by G while the tracker runs, or - otherwise,
        // e.g. "9.9.0 G".
        String header = String.format("%s %s",
                                        "9.9.0",
                                        TadoApplication.getInstance().getLocationTracker().isRunning() ? "G" : "-"
        );

        inboxStyle.setBigContentTitle(header);

        // The stored list is read at build time, not copied, so later changes appear in the next
        // build; an empty list gives a header with no lines.
        for (Location location : locations) {
            String body = LocationUtil.formatLocation(location);
            inboxStyle.addLine(body);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "location");
        builder.setContentTitle("LocationTracker 9.9.0");
        builder.setGroup("location_tracker");
        builder.setSmallIcon(R.drawable.logo_white_notification);
        // Priority 2 equals NotificationCompat.PRIORITY_MAX.
        builder.setPriority(2);
        builder.setStyle(inboxStyle);

        return builder.build();
    }
}
