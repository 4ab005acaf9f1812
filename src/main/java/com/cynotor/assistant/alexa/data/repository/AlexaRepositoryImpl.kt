/*
 * Serves Alexa linking by forwarding calls to the Retrofit service, with the injected environment
 * as the path segment, and keeps the anti-forgery state in shared preferences.
 */
package com.cynotor.assistant.alexa.data.repository

import android.content.SharedPreferences
import com.cynotor.assistant.alexa.data.api.model.LinkingStatusEntity
import com.cynotor.assistant.alexa.data.api.service.AlexaApiService
import com.cynotor.assistant.alexa.domain.repository.AlexaRepository
import io.reactivex.Completable
import io.reactivex.Single

internal class AlexaRepositoryImpl(
    private val apiService: AlexaApiService,
    private val apiEnvironment: String,
    private val preferences: SharedPreferences
) : AlexaRepository {
    /**
     * Only the Boolean linked flag of the response is passed on.
     */
    override fun getLinkingStatus(): Single<Boolean> = apiService.getLinkingStatus(apiEnvironment).map(LinkingStatusEntity::isLinked)

    override fun unlink(): Completable = apiService.unlink(apiEnvironment)

    override fun link(
        amazonAuthorizationCode: String,
        tadoAuthorizationCode: String,
        pckeVerifier: String,
        redirectUri: String
    ): Completable = apiService.link(
        apiEnvironment,
        amazonAuthorizationCode,
        tadoAuthorizationCode,
        pckeVerifier,
        redirectUri
    )

    companion object {
        const val ALEXA_ANTI_FORGERY_STATE_KEY = "alexaAntiForgeryState"
    }

    override fun saveAntiForgeryState(base64EncodedValue: String) {
        // apply writes to disk asynchronously, but getAntiForgeryState on the same preferences
        // sees the new value at once.
        preferences.edit().putString(ALEXA_ANTI_FORGERY_STATE_KEY, base64EncodedValue).apply()
    }

    override fun getAntiForgeryState(): String? =
        preferences.getString(ALEXA_ANTI_FORGERY_STATE_KEY, "")

    override fun clear() {
        // Removes every key in this preferences file, not just the anti-forgery state.
        preferences.edit().clear().apply()
    }
}
