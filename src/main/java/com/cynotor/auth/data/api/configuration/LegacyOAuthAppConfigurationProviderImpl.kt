/*
 * Picks the OAuth configuration for the legacy app from the session: a logged-in session gets
 * pre-production, any other gets production, re-read on every access.
 */
package com.cynotor.auth.data.api.configuration

import com.cynotor.auth.domain.model.OAuthConfiguration
import com.cynotor.auth.domain.model.OAuthConfigurationProvider
import com.cynotor.common.domain.repository.Session

internal class LegacyOAuthAppConfigurationProviderImpl(
    private val session: Session,
) : OAuthConfigurationProvider {

    override val configuration: OAuthConfiguration get() =
        if (session.isLoggedIn()) OAuthConfiguration.LegacyTadoAppPreProduction else OAuthConfiguration.LegacyTadoAppProduction
}
