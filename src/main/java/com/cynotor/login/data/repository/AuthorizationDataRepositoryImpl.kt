package com.cynotor.login.data.repository

import com.cynotor.auth.domain.model.AuthorizationData
import com.cynotor.login.domain.repository.AuthorizationDataRepository

/**
 * Holds the value in memory only; it starts null until set.
 */
class AuthorizationDataRepositoryImpl : AuthorizationDataRepository {

    override var authorizationData: AuthorizationData? = null
        set(value) {
            field = value
        }

}
