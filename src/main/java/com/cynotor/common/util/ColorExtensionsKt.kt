/*
 * Converts between a packed ARGB int and channel fractions from 0 to 1, with alpha first, e.g.
 * 0xFF336699 gives [1.0, 0.2, 0.4, 0.6].
 */
package com.cynotor.common.util

import kotlin.math.roundToInt

fun Int.toArgbComponents(): DoubleArray = doubleArrayOf(
    (this shr 24 and 0xff) / 255.0,  // a
    (this shr 16 and 0xff) / 255.0,  // r
    (this shr 8 and 0xff) / 255.0,  // g
    (this and 0xff) / 255.0  // b
)

/**
 * Three entries are read as RGB and get alpha 255, while four are read as ARGB. For example, [1.0,
 * 0.5, 0.0] becomes 0xFFFF8000, because 127.5 rounds to 128.
 */
fun DoubleArray.toArgbInt(): Int {
    val a: Int
    var r = (this[0] * 255).roundToInt()
    var g = (this[1] * 255).roundToInt()
    var b = (this[2] * 255).roundToInt()

    if (size == 4) {
        a = (this[0] * 255).roundToInt()
        r = (this[1] * 255).roundToInt()
        g = (this[2] * 255).roundToInt()
        b = (this[3] * 255).roundToInt()
    } else {
        a = 255
    }

    return a shl 24 or (r shl 16) or (g shl 8) or b
}
