/*
 * Current wall-clock time in millis, and millis as fractional seconds, e.g. 1500 becomes 1.5.
 */
package com.cynotor.common.util

fun Long.millisToSeconds() = this / 1000.0

fun nowMillis() = System.currentTimeMillis()
