/*
 * Deep-link navigation intention that carries an invitation token string.
 */
package com.cynotor.common.domain.model

data class InvitationNavigationIntention(
    val token: String
) : DeepLinkingNavigationIntention()
