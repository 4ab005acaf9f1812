/*
 * Builds the oauth2/logout URL from an OAuthConfiguration, sending the client id, the configured
 * redirect URI as post_logout_redirect_uri, and global=true, then logs it at debug level and
 * returns it.
 */
package com.cynotor.auth.domain.usecase

import android.util.Log
import com.cynotor.android.utils.Snitcher
import com.cynotor.auth.domain.model.OAuthConfiguration
import okhttp3.HttpUrl.Companion.toHttpUrl

class BuildLogOutUrlUseCase {

    fun buildLogOutUrl(configuration: OAuthConfiguration): String {

        val url = configuration.baseUrl.toHttpUrl().newBuilder()
            .addPathSegment("oauth2").addPathSegment("logout")
            .addQueryParameter("client_id", configuration.clientId)
            .addQueryParameter("post_logout_redirect_uri", configuration.redirectUri)
            .addQueryParameter("global", "true")
            .build().toString()

        Snitcher.getInstance().log(Log.DEBUG, "oauth", "Opening logout url $url")

        return url
    }
}
