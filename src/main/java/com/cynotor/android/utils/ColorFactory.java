/*
 * Only holds ColorPair, a mutable holder for a dark and a light colour with their resource ids.
 */
package com.cynotor.android.utils;

public class ColorFactory {

	public static class ColorPair {
		public int darkColor;
		public int darkColorRes;
		public int lightColor;
		public int lightColorRes;
	}
}
