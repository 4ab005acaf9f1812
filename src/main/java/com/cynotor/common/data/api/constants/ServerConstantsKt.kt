/*
 * Decides whether a URL string is the app's own: true when its host equals the domain or ends with
 * a dot plus the domain, or when the string starts with the bundled web app URL, ignoring case;
 * false otherwise, including whenever the parsed host is null.
 */
@file:JvmName("ServerConstantsKt")

package com.cynotor.common.data.api.constants

import java.net.URI

fun String.isOwnDomainUrl(): Boolean {
    URI.create(this).host?.let { host ->
        when {
            this.startsWith(ServerConstants.BUNDLED_WEBAPP_URL, true) -> return true
            host.endsWith(".${ServerConstants.TADO_DOMAIN}", true) || host.equals(ServerConstants.TADO_DOMAIN, true) -> return true
            this.startsWith(ServerConstants.URL_OF_LOCAL_WEBAPP_FOR_EMULATOR, true) -> return false
            this.startsWith(ServerConstants.URL_OF_LOCAL_WEBAPP_OVER_ADB, true) -> return false
            else -> return false
        }
    }
    return false
}
