/*
 * Nullable open-window detection settings: whether it is supported, whether it is enabled, and its
 * timeout in seconds.
 */
package com.cynotor.common.domain.model.room.state.openwindow

data class OpenWindowDetectionModel(
    private val supported: Boolean?,
    private val enabled: Boolean?,
    private val timeoutInSeconds: Int?
)
