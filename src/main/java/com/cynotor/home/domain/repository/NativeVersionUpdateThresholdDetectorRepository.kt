/*
 * Contract for reading and overwriting a stored integer update threshold.
 */
package com.cynotor.home.domain.repository

interface NativeVersionUpdateThresholdDetectorRepository {
    fun getVersionUpdateThreshold(): Int

    fun update (currentNativeVersionUpdateThreshold: Int)
}
