/*
 * Stores one integer threshold in SharedPreferences. Reads return 0 until update has written a
 * value, and each update overwrites the earlier one.
 */
package com.cynotor.home.data.repository

import android.content.SharedPreferences
import com.cynotor.home.domain.repository.NativeVersionUpdateThresholdDetectorRepository

class NativeVersionUpdateThresholdDetectorRepositoryImpl(
    private val sharedPreferences: SharedPreferences
) : NativeVersionUpdateThresholdDetectorRepository {
    override fun getVersionUpdateThreshold(): Int = sharedPreferences.getInt(
        VERSION_UPDATE_THRESHOLD,
        0
    )

    override fun update(currentNativeVersionUpdateThreshold: Int) {
        sharedPreferences.edit().putInt(VERSION_UPDATE_THRESHOLD, currentNativeVersionUpdateThreshold)
            .apply()
    }

    companion object {
        private const val VERSION_UPDATE_THRESHOLD ="VERSION_UPDATE_THRESHOLD"
    }
}
