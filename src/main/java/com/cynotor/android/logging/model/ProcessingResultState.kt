package com.cynotor.android.logging.model

/**
 * What became of a location fix: sent to the backend, filtered out, or failed to send.
 */
enum class ProcessingResultState {
    Sent,
    Filtered,
    Failed
}
