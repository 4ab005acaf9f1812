/*
 * Interface that stores authorization data and returns it, or null when none is available.
 */
package com.cynotor.login.domain.repository

import com.cynotor.auth.domain.model.AuthorizationData

interface AuthorizationDataRepository {

    fun saveAuthorizationData(authorizationData: AuthorizationData)

    fun getAuthorizationData(): AuthorizationData?
}
