/*
 * Wraps an original exception as its cause, with an optional ConsentEntity, and is tagged as
 * MappedException.
 */
package com.cynotor.common.data.exception

import com.cynotor.common.data.api.model.home.ConsentEntity

class ConsentRequiredException(
    private val originalException: Throwable,
    val consentEntity: ConsentEntity?
) : Exception("Consent required exception: $originalException", originalException), MappedException
