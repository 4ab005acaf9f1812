/*
 * Names the cache subdirectory, temp file prefix and suffix, and FileProvider authority used for
 * temporary photo files.
 */
@file:JvmName("GetTemporaryPhotoFileUriUseCaseKt")

package com.cynotor.installation.domain.usecase

internal const val CACHE_SUB_DIR = "images"

internal const val FILE_PREFIX = "userPhoto_"

internal const val FILE_EXTENSION = ".jpeg"

internal const val FILE_PROVIDER_AUTHORITY = "com.cynotor.WebViewFileProvider"
