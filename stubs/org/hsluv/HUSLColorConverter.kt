// Stand-in for hsluv-java (org.hsluv.HUSLColorConverter), which no registry serves: the two
// conversions the app calls, with the HSLuv colour-space math (sRGB <-> CIE XYZ <-> CIELUV <-> LCh
// <-> HSLuv). RGB components are 0..1; hue is 0..360, saturation and lightness 0..100.
package org.hsluv

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Each public method chains four private conversions, and hsluvToRgb runs the reverse chain.
 * Saturation is chroma as a percentage of maxChromaForLH, the shortest non-negative distance along
 * the hue ray to the six gamut lines that bounds derives from matrix m at that lightness.
 * Lightness above 99.9999999 or below 0.00000001 sets saturation and chroma to zero. Unlike
 * hsluv-java, this stub has no hex or HPLuv conversions.
 */
object HUSLColorConverter {

    private val m = arrayOf(
        doubleArrayOf(3.240969941904521, -1.537383177570093, -0.498610760293),
        doubleArrayOf(-0.96924363628087, 1.87596750150772, 0.041555057407175),
        doubleArrayOf(0.055630079696993, -0.20397695888897, 1.056971514242878)
    )
    private val minv = arrayOf(
        doubleArrayOf(0.41239079926595, 0.35758433938387, 0.18048078840183),
        doubleArrayOf(0.21263900587151, 0.71516867876775, 0.072192315360733),
        doubleArrayOf(0.019330818715591, 0.11919477979462, 0.95053215224966)
    )
    private const val REF_Y = 1.0
    private const val REF_U = 0.19783000664283
    private const val REF_V = 0.46831999493879
    private const val KAPPA = 903.2962962
    private const val EPSILON = 0.0088564516

    @JvmStatic
    fun rgbToHsluv(rgb: DoubleArray): DoubleArray = lchToHsluv(luvToLch(xyzToLuv(rgbToXyz(rgb))))

    @JvmStatic
    fun hsluvToRgb(hsluv: DoubleArray): DoubleArray = xyzToRgb(luvToXyz(lchToLuv(hsluvToLch(hsluv))))

    /** The six lines (slope, intercept) bounding the sRGB gamut in the chroma-hue plane at lightness [l]. */
    private fun bounds(l: Double): List<DoubleArray> {
        val sub1 = (l + 16).pow(3) / 1560896
        val sub2 = if (sub1 > EPSILON) sub1 else l / KAPPA
        val result = ArrayList<DoubleArray>(6)
        for (row in m) {
            val (m1, m2, m3) = Triple(row[0], row[1], row[2])
            for (t in 0..1) {
                val top1 = (284517 * m1 - 94839 * m3) * sub2
                val top2 = (838422 * m3 + 769860 * m2 + 731718 * m1) * l * sub2 - 769860 * t * l
                val bottom = (632260 * m3 - 126452 * m2) * sub2 + 126452 * t
                result.add(doubleArrayOf(top1 / bottom, top2 / bottom))
            }
        }
        return result
    }

    private fun maxChromaForLH(l: Double, h: Double): Double {
        val hrad = h / 360 * Math.PI * 2
        var minLength = Double.MAX_VALUE
        for (line in bounds(l)) {
            val length = line[1] / (sin(hrad) - line[0] * cos(hrad))
            if (length >= 0) minLength = min(minLength, length)
        }
        return minLength
    }

    private fun dot(a: DoubleArray, b: DoubleArray) = a[0] * b[0] + a[1] * b[1] + a[2] * b[2]

    private fun fromLinear(c: Double) = if (c <= 0.0031308) 12.92 * c else 1.055 * c.pow(1 / 2.4) - 0.055

    private fun toLinear(c: Double) = if (c > 0.04045) ((c + 0.055) / 1.055).pow(2.4) else c / 12.92

    private fun xyzToRgb(xyz: DoubleArray) = DoubleArray(3) { fromLinear(dot(m[it], xyz)) }

    private fun rgbToXyz(rgb: DoubleArray): DoubleArray {
        val linear = doubleArrayOf(toLinear(rgb[0]), toLinear(rgb[1]), toLinear(rgb[2]))
        return DoubleArray(3) { dot(minv[it], linear) }
    }

    private fun yToL(y: Double) = if (y <= EPSILON) y / REF_Y * KAPPA else 116 * (y / REF_Y).pow(1.0 / 3) - 16

    private fun lToY(l: Double) = if (l <= 8) REF_Y * l / KAPPA else REF_Y * ((l + 16) / 116).pow(3)

    private fun xyzToLuv(xyz: DoubleArray): DoubleArray {
        val (x, y, z) = Triple(xyz[0], xyz[1], xyz[2])
        val l = yToL(y)
        val divider = x + 15 * y + 3 * z
        if (l == 0.0 || divider == 0.0) return doubleArrayOf(0.0, 0.0, 0.0)
        val varU = 4 * x / divider
        val varV = 9 * y / divider
        return doubleArrayOf(l, 13 * l * (varU - REF_U), 13 * l * (varV - REF_V))
    }

    private fun luvToXyz(luv: DoubleArray): DoubleArray {
        val (l, u, v) = Triple(luv[0], luv[1], luv[2])
        if (l == 0.0) return doubleArrayOf(0.0, 0.0, 0.0)
        val varU = u / (13 * l) + REF_U
        val varV = v / (13 * l) + REF_V
        val y = lToY(l)
        val x = 0 - (9 * y * varU) / ((varU - 4) * varV - varU * varV)
        val z = (9 * y - 15 * varV * y - varV * x) / (3 * varV)
        return doubleArrayOf(x, y, z)
    }

    private fun luvToLch(luv: DoubleArray): DoubleArray {
        val (l, u, v) = Triple(luv[0], luv[1], luv[2])
        val c = sqrt(u * u + v * v)
        var h = if (c < 0.00000001) 0.0 else atan2(v, u) * 180.0 / Math.PI
        if (h < 0) h += 360
        return doubleArrayOf(l, c, h)
    }

    private fun lchToLuv(lch: DoubleArray): DoubleArray {
        val hrad = lch[2] / 360.0 * 2 * Math.PI
        return doubleArrayOf(lch[0], cos(hrad) * lch[1], sin(hrad) * lch[1])
    }

    private fun hsluvToLch(hsluv: DoubleArray): DoubleArray {
        val (h, s, l) = Triple(hsluv[0], hsluv[1], hsluv[2])
        if (l > 99.9999999) return doubleArrayOf(100.0, 0.0, h)
        if (l < 0.00000001) return doubleArrayOf(0.0, 0.0, h)
        return doubleArrayOf(l, maxChromaForLH(l, h) / 100 * s, h)
    }

    private fun lchToHsluv(lch: DoubleArray): DoubleArray {
        val (l, c, h) = Triple(lch[0], lch[1], lch[2])
        if (l > 99.9999999) return doubleArrayOf(h, 0.0, 100.0)
        if (l < 0.00000001) return doubleArrayOf(h, 0.0, 0.0)
        return doubleArrayOf(h, c / maxChromaForLH(l, h) * 100, l)
    }
}
