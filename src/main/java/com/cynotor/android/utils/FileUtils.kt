package com.cynotor.android.utils

import android.content.res.AssetManager
import java.io.IOException

object FileUtils {

    /** The whole asset as UTF-8 text, or null when it can't be read. */
    @JvmStatic
    fun readAssetFile(assetManager: AssetManager, fileName: String): String? =
        try {
            assetManager.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            Snitcher.getInstance().logException("Could not read asset $fileName", e)
            null
        }
}
