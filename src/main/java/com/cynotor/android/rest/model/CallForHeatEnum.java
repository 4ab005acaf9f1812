package com.cynotor.android.rest.model;

/**
 * How strongly a heating room calls for heat, from its heating power percentage (0 to 100).
 */
public enum CallForHeatEnum {
    NONE,
    LOW,
    MEDIUM,
    HIGH;

    /**
     * 0 or less is NONE; above that the range is split in thirds: up to 33 LOW, up to 66 MEDIUM,
     * above HIGH.
     */
    public static CallForHeatEnum getEnumForPower(float power) {
        if (power <= 0f) return NONE;
        if (power <= 33f) return LOW;
        if (power <= 66f) return MEDIUM;
        return HIGH;
    }
}
