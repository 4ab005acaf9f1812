/*
 * Shared name prefix and extension for cached remote picture files.
 */
package com.cynotor.acinstallation.data.model

object RemotePictureCachedFileProperties {
    const val FILE_PREFIX = "acRemote_"
    const val FILE_EXTENSION = ".jpeg"
}
