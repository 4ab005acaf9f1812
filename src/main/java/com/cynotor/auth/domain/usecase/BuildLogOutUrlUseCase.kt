package com.cynotor.auth.domain.usecase

import android.util.Log
import com.cynotor.android.utils.Snitcher
import com.cynotor.auth.domain.model.OAuthConfiguration
import mo.v_2

class BuildLogOutUrlUseCase {

    /**
     * Builds an oauth2/logout URL that returns to the configured redirectUri, with global=true on
     * every logout.
     */
    fun buildLogOutUrl(configuration: OAuthConfiguration): String {

        val url = v_2.k.f(configuration.baseUrl)!!.k()
            .c("oauth2").c("logout")
            .e("client_id", configuration.clientId)
            .e("post_logout_redirect_uri", configuration.redirectUri)
            .e("global", "true")
            .f().toString()

        Snitcher.getInstance().log(Log.DEBUG, "oauth", "Opening logout url $url")

        return url
    }
}
