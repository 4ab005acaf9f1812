/*
 * Supplies the app's OAuth configuration by asking the session on each read; logged in selects
 * pre-production, logged out selects production, so the result can change between reads.
 */
package com.cynotor.auth.data.api.configuration

import com.cynotor.auth.domain.model.OAuthConfiguration
import com.cynotor.auth.domain.model.OAuthConfigurationProvider
import com.cynotor.common.domain.repository.Session

internal class OAuthAppConfigurationProviderImpl(
    private val session: Session,
) : OAuthConfigurationProvider {

    override val configuration: OAuthConfiguration get() =
        if (session.isLoggedIn()) {
            OAuthConfiguration.TadoAppPreProduction
        } else {
            OAuthConfiguration.TadoAppProduction
        }
}
