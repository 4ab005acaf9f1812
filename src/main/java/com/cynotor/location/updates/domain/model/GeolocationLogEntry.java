package com.cynotor.location.updates.domain.model;

import com.cynotor.android.location.SimpleLocation;
import com.cynotor.android.logging.model.LogEntry;
import com.google.gson.GsonBuilder;

/**
 * File log entry for one location update: the fix, the id sent before it, the device state when
 * it was sent and, after a failed post, the error.
 */
public class GeolocationLogEntry implements LogEntry {
    private final String id;
    private final String previousId;
    private final String timestamp;
    private final SimpleLocation location;
    private String deviceState;
    private String errorDescription;

    public GeolocationLogEntry(String id, String previousId, String timestamp, SimpleLocation location) {
        this.id = id;
        this.previousId = previousId;
        this.timestamp = timestamp;
        this.location = location;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    @Override
    public String toJson() {
        // The trailing comma separates entries, as in the other log entries.
        return new GsonBuilder().create().toJson(this) + ",";
    }
}
