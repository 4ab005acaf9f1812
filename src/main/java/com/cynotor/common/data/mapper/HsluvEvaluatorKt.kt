package com.cynotor.common.data.mapper

// Interpolates along the shorter arc of the hue circle
fun interpolateHue(h1: Double, h2: Double, fraction: Double): Double {
    val diff = (h2 - h1) % 360
    // E.g. 350 to 10: diff is -340 and the step is 20, so halfway gives 360 % 360 = 0.
    val interpolatedHue = (h1 + (2 * diff % 360 - diff) * fraction) % 360
    return interpolatedHue
}

fun interpolateLinear(s1: Double, s2: Double, fraction: Double): Double {
    return s1 + fraction * (s2 - s1)
}
