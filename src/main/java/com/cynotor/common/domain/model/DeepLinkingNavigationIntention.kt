/*
 * Sealed base for deep-link navigation intentions; completedInstallationOnly defaults to true.
 */
package com.cynotor.common.domain.model

sealed class DeepLinkingNavigationIntention(
    val completedInstallationOnly: Boolean = true
)
