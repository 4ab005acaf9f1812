/*
 * Swing state ON or OFF; getValues builds a new array on each call.
 */
package com.cynotor.android.times.view.model;

public enum CoolingSwingStateEnum {
	ON,
	OFF;

	public static CoolingSwingStateEnum[] getValues() {
		return new CoolingSwingStateEnum[]{ON, OFF};
	}
}
