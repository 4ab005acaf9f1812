/*
 * Domain contract for linking and unlinking the Alexa skill, reading its link status, and saving
 * and reading the anti-forgery state that is checked when the link flow returns.
 */
package com.cynotor.assistant.alexa.domain.repository

import com.cynotor.common.domain.repository.Repository
import io.reactivex.Completable
import io.reactivex.Single

interface AlexaRepository : Repository {

    fun getLinkingStatus(): Single<Boolean>
    fun unlink(): Completable
    fun link(
        amazonAuthorizationCode: String,
        tadoAuthorizationCode: String,
        pckeVerifier: String,
        redirectUri: String
    ): Completable

    fun saveAntiForgeryState(base64EncodedValue: String)

    fun getAntiForgeryState(): String?
}
