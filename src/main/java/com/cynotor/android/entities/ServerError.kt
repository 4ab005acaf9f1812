package com.cynotor.android.entities

import java.io.Serializable

/**
 * One entry of the errors list the server sends; code names the error, e.g. "notFound".
 */
data class ServerError(
    val code: String?,
    val title: String?,
    val status: InstallationStatus?
) : Serializable
