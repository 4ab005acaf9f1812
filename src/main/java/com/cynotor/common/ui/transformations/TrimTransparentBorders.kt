/*
 * Glide bitmap transformation that crops away the outer rows and columns made entirely of one
 * color, which is transparent zero by default. The bottom and side scans reuse the bounds found by
 * the earlier scans.
 */
package com.cynotor.common.ui.transformations

import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

/**
 * A [BitmapTransformation] that crops the transparent borders off `Bitmap`s.
 */
class TrimTransparentBorders : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) = Unit

    /**
     * The pool, outWidth and outHeight are not used, so the output size comes only from the trim.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        toTransform.trimBorders()

    /**
     * Calculate the top, bottom, left and right borders with the same color
     * as the [color] parameter, crop the bitmap and return a new trimmed one.
     */
    fun Bitmap.trimBorders(color: Int = 0): Bitmap {
        // Bounds are half-open, with the start inclusive and the end exclusive.
        var startY = 0
        var endY = height
        var startX = 0
        var endX = width

        val colorHorizontal = IntArray(width) { color }
        val pixelsHorizontal = IntArray(width)

        // Each row is compared whole against a row filled with color, and the first row that
        // differs becomes the top. If every row matches, startY stays 0 and the next loop leaves
        // endY at height, so nothing is cropped.
        for (y in startY until endY) {
            getPixels(pixelsHorizontal, 0, width, 0, y, width, 1)
            if (!colorHorizontal.contentEquals(pixelsHorizontal)) {
                startY = y
                break
            }
        }
        for (y in endY - 1 downTo startY) {
            getPixels(pixelsHorizontal, 0, width, 0, y, width, 1)
            if (!colorHorizontal.contentEquals(pixelsHorizontal)) {
                endY = y + 1
                break
            }
        }

        // This shadows Bitmap.height, so columns are checked only over the kept rows; for example,
        // a 10x10 bitmap with content only in rows 2 to 7 gives startY 2, endY 8 and height 6.
        val height = endY - startY
        val colorVertical = IntArray(height) { color }
        val pixelsVertical = IntArray(height)

        for (x in startX until endX) {
            getPixels(pixelsVertical, 0, 1, x, startY, 1, height)
            if (!colorVertical.contentEquals(pixelsVertical)) {
                startX = x
                break
            }
        }

        for (x in endX - 1 downTo startX) {
            getPixels(pixelsVertical, 0, 1, x, startY, 1, height)
            if (!colorVertical.contentEquals(pixelsVertical)) {
                endX = x + 1
                break
            }
        }

        // The result is the source region from startX to endX and from startY to endY.
        return Bitmap.createBitmap(this, startX, startY, endX - startX,
            height)
    }
}
