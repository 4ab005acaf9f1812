/*
 * The id, location and timestamp are set once in the constructor and have no setters. The update
 * and processing result start null and are attached afterwards. An Update cannot change once
 * built: its attempt and dropped list are fixed at construction.
 */
package com.cynotor.android.rest.model;

import com.cynotor.android.location.SimpleLocation;
import com.cynotor.android.logging.model.ProcessingResult;

import java.util.List;

/**
 * One location fix as put to the backend (geolocationFix) and written to the HAL log.
 */
public class GeolocationUpdate {
    private String id;
    private SimpleLocation location;
    private String timestamp;
    /**
     * Null until setUpdate is called, because the constructor never sets it.
     */
    private Update update;
    private ProcessingResult processingResult;

    public GeolocationUpdate(String id, SimpleLocation location, String timestamp) {
        this.id = id;
        this.location = location;
        this.timestamp = timestamp;
    }

    public String getId() {
        return id;
    }

    public SimpleLocation getLocation() {
        return location;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public Update getUpdate() {
        return update;
    }

    public void setUpdate(Update update) {
        this.update = update;
    }

    public ProcessingResult getProcessingResult() {
        return processingResult;
    }

    public void setProcessingResult(ProcessingResult processingResult) {
        this.processingResult = processingResult;
    }

    /**
     * The attempt this fix is sent in and the locations dropped before it.
     */
    public static class Update {
        private final int attempt;
        /**
         * Declared as a raw List, so the compiler does not check its element type.
         */
        private final List droppedLocations;

        public Update(int attempt, List droppedLocations) {
            this.attempt = attempt;
            this.droppedLocations = droppedLocations;
        }

        public int getAttempt() {
            return attempt;
        }

        /**
         * Returns the same list object the constructor received, so later changes to that list
         * show through here.
         */
        public List getDroppedLocations() {
            return droppedLocations;
        }
    }
}
