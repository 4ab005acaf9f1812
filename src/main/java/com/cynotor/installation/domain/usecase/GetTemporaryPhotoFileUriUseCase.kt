/*
 * Creates an empty temporary JPEG file in a cache subdirectory and exposes it as a FileProvider
 * content Uri.
 */
package com.cynotor.installation.domain.usecase

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

class GetTemporaryPhotoFileUriUseCase(private val context: Context) {

    fun createTempPhotoFile(): File {

        val imagesSubdir = File(context.cacheDir, CACHE_SUB_DIR)

        // Creates the subdirectory on first use; createTempFile throws if the directory is
        // missing.
        imagesSubdir.mkdirs()

        return File
            .createTempFile(FILE_PREFIX, FILE_EXTENSION, imagesSubdir)
            .also { it.deleteOnExit() }
    }

    fun getTemporaryPhotoUri(): Uri {
        val newPhotoFile = createTempPhotoFile()

        return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, newPhotoFile)
    }
}
