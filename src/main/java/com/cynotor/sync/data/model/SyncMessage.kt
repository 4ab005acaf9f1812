package com.cynotor.sync.data.model

/**
 * Sync messages to be sent on legacy sync bus.
 */
sealed class SyncMessage
