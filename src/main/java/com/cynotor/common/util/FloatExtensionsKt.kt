/*
 * Formats floats with fixed decimals and rounds them to tens, so 15f gives 20.
 */
package com.cynotor.common.util

import kotlin.math.roundToInt

fun Float.formatDecimals(digits: Int) = ("%." + digits + "f").format(this)

fun Float.roundToTens(): Int = (this / 10).roundToInt() * 10
