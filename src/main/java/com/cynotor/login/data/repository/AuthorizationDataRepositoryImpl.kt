/*
 * Keeps the most recently saved authorization data in memory. Each save replaces the previous
 * value, and reads return null until the first save.
 */
package com.cynotor.login.data.repository

import com.cynotor.auth.domain.model.AuthorizationData
import com.cynotor.login.domain.repository.AuthorizationDataRepository

class AuthorizationDataRepositoryImpl : AuthorizationDataRepository {

    private var authorizationData: AuthorizationData? = null

    override fun saveAuthorizationData(authorizationData: AuthorizationData) {
        this.authorizationData = authorizationData
    }

    override fun getAuthorizationData(): AuthorizationData? = authorizationData
}
