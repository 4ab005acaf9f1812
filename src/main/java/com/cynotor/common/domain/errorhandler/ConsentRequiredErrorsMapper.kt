/*
 * Converts an ApiException with HTTP status 409 into a ConsentRequiredException; other errors pass
 * through.
 */
package com.cynotor.common.domain.errorhandler

import com.google.gson.GsonBuilder
import com.cynotor.common.data.api.model.home.ConsentEntity
import com.cynotor.common.data.exception.ApiException
import com.cynotor.common.data.exception.ConsentRequiredException

object ConsentRequiredErrorsMapper : ErrorsMapper {

    override fun mapError(originalError: Throwable) = when {
        originalError is ApiException && originalError.statusCode == 409 -> {
            // The error body is parsed with Gson into a ConsentEntity, and a null body gives a
            // null entity.
            ConsentRequiredException(originalError, originalError.errorBody?.let {
                GsonBuilder().create().fromJson(it, ConsentEntity::class.java)
            })
        }

        else -> originalError
    }
}
