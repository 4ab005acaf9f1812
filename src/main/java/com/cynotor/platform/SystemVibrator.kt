/*
 * Returns the device's default Vibrator: on API 31 (S) and above it goes through VibratorManager,
 * and on older releases through the deprecated VIBRATOR_SERVICE lookup.
 */
package com.cynotor.platform

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager

fun getSystemVibrator(context: Context): Vibrator {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE).let { it as VibratorManager }.defaultVibrator!!
    } else {
        @Suppress("DEPRECATION")
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
}
