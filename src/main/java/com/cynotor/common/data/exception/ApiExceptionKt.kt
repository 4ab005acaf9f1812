/*
 * Extracts the first server error from an ApiException's errorBody. Both the code getter and the
 * status getter reparse the body through parseServerError, so each call decodes it again.
 */
package com.cynotor.common.data.exception

import com.google.gson.GsonBuilder
import com.cynotor.android.entities.InstallationStatus
import com.cynotor.android.entities.ServerError
import com.cynotor.android.rest.model.ResponseError
import com.cynotor.android.utils.Snitcher

fun ApiException.getServerErrorMessage(): String? {
    return this.parseServerError()?.code
}

fun ApiException.parseServerError(): ServerError? {
    return try {
        val serverErrorResponse = GsonBuilder().create().fromJson(errorBody, ResponseError::class.java)
        // An empty errors list gives null here too.
        serverErrorResponse.errors.firstOrNull()
    } catch (e: Exception) {
        // Any exception from parsing is logged rather than rethrown, so callers only see null.
        Snitcher.getInstance().logException(e)
        null
    }
}

fun ApiException.getServerErrorInstallationStatus(): InstallationStatus? {
    return this.parseServerError()?.status
}
