/*
 * Chooses this provider's OAuth configuration on each read: the pre-production variant while the
 * session reports logged in, otherwise the production one; nothing is cached.
 */
package com.cynotor.auth.data.api.configuration

import com.cynotor.auth.domain.model.OAuthConfiguration
import com.cynotor.auth.domain.model.OAuthConfigurationProvider
import com.cynotor.common.domain.repository.Session

internal class OAuthAlexaConfigurationProviderImpl(
    private val session: Session,
) : OAuthConfigurationProvider {

    override val configuration: OAuthConfiguration get() =
        if (session.isLoggedIn()) OAuthConfiguration.AlexaPreProduction else OAuthConfiguration.AlexaProduction
}
