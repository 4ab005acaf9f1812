/*
 * Log record holding one timestamped message; Gson serializes it to JSON and a trailing comma is
 * appended.
 */
package com.cynotor.android.logging.model;

import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SimpleLogEntry implements LogEntry {
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
    private String message;

    @Override
    public String toJson() {
        // Gson skips static fields by default, so only the message field is serialized.
        String j = new GsonBuilder().create().toJson(this);

        // The appended comma means a result looks like {"message":"..."}, with the comma after the
        // closing brace.
        return j + ",";
    }

    public void setMessage(String msg) {

        // Prefixes the current time in the yyyy-MM-dd HH:mm:ss pattern, then a space, before the
        // given text.
        String time = dateFormat.format(new Date(System.currentTimeMillis()));
        this.message = time + " " + msg;
    }
}
