/*
 * Power state ON or OFF; getValues returns a fresh two-element array.
 */
package com.cynotor.android.times.view.model;

public enum CoolingPowerEnum {
	ON,
	OFF;

	public static CoolingPowerEnum[] getValues() {
		return new CoolingPowerEnum[]{ON, OFF};
	}
}
