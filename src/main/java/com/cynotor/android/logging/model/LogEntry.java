/*
 * Contract for log records that render themselves as a JSON string.
 */
package com.cynotor.android.logging.model;

public interface LogEntry {
    String toJson();
}
