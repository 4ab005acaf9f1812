/*
 * Replace NaN and infinite Float or Double values with zero and keep every finite value.
 */
@file:JvmName("SimpleLocationKt")

package com.cynotor.android.location

import kotlin.math.absoluteValue

fun Float.sanitized(): Float = finiteFloatOrZero()

fun Double.sanitized(): Double = finiteDoubleOrZero()

/**
 * NaN also fails the comparison, so NaN and ±Infinity become 0.0, while 1e308 is kept.
 */
fun Double.finiteDoubleOrZero() = takeIf { it.absoluteValue <= Double.MAX_VALUE } ?: 0.0

fun Float.finiteFloatOrZero() = takeIf { it.absoluteValue <= Float.MAX_VALUE } ?: 0.0F
