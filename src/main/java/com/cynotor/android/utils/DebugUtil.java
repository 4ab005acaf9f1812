/*
 * Keeps process-wide static debug state: a growing list of dropped locations and a battery level
 * that starts at -1.
 */
package com.cynotor.android.utils;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class DebugUtil {

	private final static List<Location> droppedLocations = new ArrayList<>();

	/**
	 * Hands out the list itself, so callers see later additions.
	 */
	public static List getDroppedLocations() {
		return droppedLocations;
	}

	public static void addDroppedLocation(Location location) {
		droppedLocations.add(location);
	}

	private static int batteryLevel = -1;

	public static void setBatteryLevel(int newBatteryLevel) {
		batteryLevel = newBatteryLevel;
	}
}
