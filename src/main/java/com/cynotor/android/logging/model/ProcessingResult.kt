/*
 * Records an update's processing state and optional reason, serializably.
 */
package com.cynotor.android.logging.model

import java.io.Serializable

data class ProcessingResult(
    private val state: ProcessingResultState,
    private val reason: String?
) : Serializable
