/*
 * A utility class whose only member is a private static density factor, null until assigned.
 */
package com.cynotor.android.report;

public class ChartUtils {
    private static Float densityFactor;
}
