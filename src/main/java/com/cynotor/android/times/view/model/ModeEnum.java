/*
 * Seven operating modes, each pairing its own name with a position equal to its declaration index.
 */
package com.cynotor.android.times.view.model;

public enum ModeEnum {
	COOL("COOL", 0), DRY("DRY", 1), FAN("FAN", 2), AUTO("AUTO", 3), HEAT("HEAT", 4), HEATING("HEATING", 5), HOT_WATER("HOT_WATER", 6);

	private final String mode;
	private final int position;

	ModeEnum(final String mode, final int position) {
		this.mode = mode;
		this.position = position;
	}

	/**
	 * Returns a new array in declaration order, so callers may change it freely.
	 */
	public static ModeEnum[] getValues() {
		return new ModeEnum[]{COOL, DRY, FAN, AUTO, HEAT, HEATING, HOT_WATER};
	}
}
