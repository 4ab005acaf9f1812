/*
 * Deep-link navigation intention that carries a password-reset URL string.
 */
package com.cynotor.common.domain.model

data class ResetPasswordNavigationIntention(
    val url: String
) : DeepLinkingNavigationIntention()
