/*
 * Blends two colour ints in HSLuv space for Android animations. Hue moves through interpolateHue,
 * while saturation and lightness move linearly. Only components 1 to 3 of each colour's ARGB split
 * are converted, so the first component takes no part in the blend.
 */
package com.cynotor.common.data.mapper

import android.animation.TypeEvaluator
import org.hsluv.HUSLColorConverter as HsluvConverter
import com.cynotor.common.util.toArgbComponents
import com.cynotor.common.util.toArgbInt

class HsluvEvaluator : TypeEvaluator<Int> {

    override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int {
        val startHsl: DoubleArray = HsluvConverter.rgbToHsluv(startValue.toArgbComponents().sliceArray(1..3))
        val endHsl: DoubleArray = HsluvConverter.rgbToHsluv(endValue.toArgbComponents().sliceArray(1..3))

        val interpolated: DoubleArray = HsluvConverter.hsluvToRgb(
            doubleArrayOf(
                interpolateHue(startHsl[0], endHsl[0], fraction.toDouble()),
                interpolateLinear(startHsl[1], endHsl[1], fraction.toDouble()),
                interpolateLinear(startHsl[2], endHsl[2], fraction.toDouble())
            )
        )

        return interpolated.toArgbInt()
    }
}
