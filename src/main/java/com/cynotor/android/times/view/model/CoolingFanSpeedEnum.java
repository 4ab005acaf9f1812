/*
 * Four fan speeds; getValues returns a fresh array in declaration order.
 */
package com.cynotor.android.times.view.model;

public enum CoolingFanSpeedEnum {
	LOW,
	MEDIUM,
	HIGH,
	AUTO;

	public static CoolingFanSpeedEnum[] getValues() {
		return new CoolingFanSpeedEnum[]{LOW, MEDIUM, HIGH, AUTO};
	}
}
