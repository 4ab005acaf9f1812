/*
 * Gives readers one OAuthConfiguration entry: client id, redirect and scope.
 */
package com.cynotor.auth.domain.model

interface OAuthConfigurationProvider {
    val configuration: OAuthConfiguration
}
