/*
 * Manages OAuth tokens: it exchanges an authorization code for tokens, refreshes them near expiry,
 * migrates refresh tokens that carry an exp claim through a separate service, and clears them on
 * logout. Every token call runs through executeTokenCall, which stores the credentials in
 * OAuthStore, publishes the access token to two BehaviorSubjects and schedules the next forced
 * request ahead of expiry. Refreshes are serialized by a lock, a condition and the isRefreshing
 * flag, all kept in the companion. Failures go to Snitcher and analytics, and 400 or 401 responses
 * log the user out.
 */
package com.cynotor.auth.data.repository

import android.content.Context
import com.nimbusds.jose.JWSObject
import com.cynotor.android.utils.Snitcher
import com.cynotor.auth.data.api.LogoutRequest
import com.cynotor.auth.data.api.MigrateOAuthApiService
import com.cynotor.auth.data.api.OAuthApiService
import com.cynotor.auth.data.entity.TokenEntity
import com.cynotor.auth.data.entity.TokenGrantType
import com.cynotor.auth.data.entity.toOAuthCredentials
import com.cynotor.auth.data.worker.OAuthForceRequestScheduler
import com.cynotor.auth.domain.model.OAuthConfiguration
import com.cynotor.auth.domain.model.OAuthCredentials
import com.cynotor.auth.domain.repository.OAuthTokenRepository
import com.cynotor.common.analytics.domain.constants.AnalyticsCategoriesEnum
import com.cynotor.common.analytics.domain.constants.AnalyticsEventAction
import com.cynotor.common.analytics.domain.model.AnalyticsValue
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.common.data.exception.ApiException
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.toOptional
import com.cynotor.common.util.subscribeCompletable
import com.cynotor.common.util.subscribeCompletable
import com.cynotor.common.util.subscribeSingle
import com.cynotor.login.domain.usecase.LogoutUserUseCase
import com.cynotor.startup.domain.StartupHook
import com.cynotor.startup.domain.usecase.GetNetworksInformationUseCase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.time.Instant
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Margin in milliseconds (10 s): a token expiring within it counts as due for refresh, and
 * scheduled refreshes fire this much before expiry.
 */
private const val DEFAULT_REFRESH_TOKEN_BEFORE_EXPIRY_THRESHOLD_IN_MILLIS = 10_000L

/**
 * Every dependency except the store is a lambda invoked at each use, so each call gets whatever
 * instance it returns at that moment.
 */
internal class OAuthTokenRepositoryImpl(
    private val oAuthConfiguration: () -> OAuthConfiguration,
    private val migrateOAuthConfiguration: () -> OAuthConfiguration,
    private val oAuthApiService: () -> OAuthApiService,
    private val migrateOAuthApiService: () -> MigrateOAuthApiService,
    private val oAuthStore: OAuthStore,
    private val analyticsRepository: () -> AnalyticsRepository,
    private val logoutUserUseCase: () -> LogoutUserUseCase,
    private val getNetworksInformationUseCase: () -> GetNetworksInformationUseCase,
    private val getContext: () -> Context,
    private val oAuthForceRequestScheduler: () -> OAuthForceRequestScheduler,
    private val refreshTokenBeforeExpiryThresholdInMillis: Long = DEFAULT_REFRESH_TOKEN_BEFORE_EXPIRY_THRESHOLD_IN_MILLIS,
    private val ioScheduler: Scheduler = Schedulers.io()
) : OAuthTokenRepository, StartupHook {

    /**
     * Becomes true once stored credentials carry a refresh token without an exp claim; this class
     * never sets it back to false, so later refreshes skip the migration branch.
     */
    private var isUsingFusionAuth = false

    override val accessToken: String?
        get() = oAuthStore.accessToken

    /**
     * Has no initial value when nothing is stored, so observeTokenChanges subscribers receive
     * nothing until a token is saved.
     */
    private val accessTokenSubject: BehaviorSubject<String> =
        oAuthStore.accessToken?.let { BehaviorSubject.createDefault(it) } ?: BehaviorSubject.create()

    /**
     * Always holds a value, empty when no token is stored, so observeTokens emits immediately on
     * subscription.
     */
    private val optionalAccessTokenSubject: BehaviorSubject<Optional<String>> =
        BehaviorSubject.createDefault(oAuthStore.accessToken.toOptional())

    private val accessTokenObservable: Observable<String>
        get() = accessTokenSubject

    override fun observeTokens(): Observable<Optional<String>> {
        return optionalAccessTokenSubject
    }

    override fun observeTokenChanges(): Observable<String> {
        return accessTokenObservable
    }

    /**
     * Runs under the shared lock so it cannot interleave with a refresh's flag handling; resetting
     * isRefreshing and signalling lets threads blocked in refreshUnderLock proceed.
     */
    override fun clear() {
        lock.withLock {
            isRefreshing = false
            triggerForceRequest()
            // Must run before clearCredentials, because the logout request reads the stored
            // refresh token while it is built.
            sendLogoutRequest()
            oAuthStore.clearCredentials()
            // Only the optional subject is updated here; accessTokenSubject holds non-null Strings
            // and keeps its last value.
            optionalAccessTokenSubject.onNext(oAuthStore.accessToken.toOptional())
            refreshComplete.signalAll()
        }
    }

    private fun triggerForceRequest() {
        oAuthForceRequestScheduler().cancelOneTime()
    }

    private fun sendLogoutRequest() {
        // Fire-and-forget on the io scheduler; a missing refresh token is sent as an empty string.
        oAuthApiService()
            .logout(LogoutRequest(oAuthStore.refreshToken.orEmpty()))
            .subscribeOn(ioScheduler)
            .subscribeCompletable()
    }

    /**
     * Refreshes only when the stored token expires within the threshold (logout is refreshIfNeeded
     * without force), then emits the stored access token, or fails with IllegalStateException when
     * none is stored.
     */
    override fun loadStoredToken(): Single<String> {
        return logout()
            .andThen(
                Single.create { emitter ->
                    oAuthStore
                        .accessToken
                        ?.let { emitter.onSuccess(it) }
                        ?: emitter.onError(IllegalStateException("No fresh access token available"))
                }
            )
    }

    override fun exchangeCodeForToken(
        code: String,
        challenge: String,
        redirectUri: String
    ): Completable =
        executeTokenCall(isRefresh = false) {
            // Since isRefresh is false, a failure here is logged as a retrieval rather than a
            // refresh.
            oAuthApiService().requestAuthorizationToken(
                oAuthConfiguration().clientId,
                TokenGrantType.AUTHORIZATION_CODE,
                code,
                redirectUri,
                challenge
            )
        }

    override fun refreshToken(): Completable = refreshIfNeeded(force = true)

    override fun logout(): Completable = refreshIfNeeded(force = false)

    /**
     * The refresh token and expiry are checked when this is called, not at subscription; with no
     * refresh token nothing happens, and force skips the expiry check. Defer postpones taking the
     * lock until subscription.
     */
    private fun refreshIfNeeded(force: Boolean): Completable {
        val currentRefreshToken = oAuthStore.refreshToken
        if (currentRefreshToken == null || (!force && !shouldRefreshToken())) {
            return Completable.complete()
        }
        return Completable.defer { refreshUnderLock(force, currentRefreshToken) }
    }

    /**
     * Blocks the subscribing thread until no other refresh is in flight, then claims isRefreshing;
     * the claim is released on the early return below or by doFinally.
     */
    private fun refreshUnderLock(force: Boolean, currentRefreshToken: String): Completable {
        lock.withLock {
            while (isRefreshing) {
                try {
                    refreshComplete.await()
                } catch (e: InterruptedException) {
                    // Restores the interrupt flag and fails before claiming isRefreshing, so there
                    // is nothing to release.
                    Thread.currentThread().interrupt()
                    return Completable.error(e)
                }
            }
            isRefreshing = true
        }
        // Re-check after waiting: a refresh that just finished may already have renewed the token.
        // Example: two non-forced calls arrive with 5 s left; the second waits, and if the new
        // expiry is beyond 10 s it completes without a network call.
        if (!force && !shouldRefreshToken()) {
            releaseRefreshLock()
            return Completable.complete()
        }
        // A refresh token that parses as a JWS with an exp claim, while no exp-less credentials
        // have yet been stored, goes to the migration service with client id and secret; otherwise
        // the regular refresh grant is used.
        val refreshCompletable = if (!isUsingFusionAuth && currentRefreshToken.hasExpiryClaim()) {
            trackOAuthEvent(
                analyticsRepository(),
                AnalyticsEventAction.Started,
                "Migration to FusionAuth starting."
            )
            executeTokenCall(isRefresh = false) {
                migrateOAuthApiService().requestMigrationToken(
                    migrateOAuthConfiguration().clientId,
                    migrateOAuthConfiguration().clientSecret,
                    TokenGrantType.REFRESH_TOKEN.toString(),
                    refreshToken = currentRefreshToken,
                    scopeRequired = true
                )
            }.doOnComplete {
                trackOAuthEvent(
                    analyticsRepository(),
                    AnalyticsEventAction.Started,
                    "Migration to FusionAuth finished successfully."
                )
            }.doOnError {
                trackOAuthEvent(
                    analyticsRepository(),
                    AnalyticsEventAction.Started,
                    "Migration to FusionAuth failed. Error: ${it.message}"
                )
            }
        } else {
            executeTokenCall(isRefresh = true) {
                oAuthApiService().requestRefreshToken(
                    oAuthConfiguration().clientId,
                    TokenGrantType.REFRESH_TOKEN.toString(),
                    currentRefreshToken
                )
            }
        }

        // doFinally releases the claim on success, error or disposal and wakes the waiting
        // threads.
        return refreshCompletable.doFinally { releaseRefreshLock() }
    }

    /**
     * Stores and announces credentials only on success; on error it first runs handleTokenFailure
     * for its logging and logout side effects, then wraps the error in
     * TokenRefreshFailedException.
     */
    private fun executeTokenCall(
        isRefresh: Boolean,
        executeTokenApiCall: () -> Single<TokenEntity>
    ): Completable =
        executeTokenApiCall()
            .subscribeOn(ioScheduler)
            .map { it.toOAuthCredentials() }
            .doOnSuccess { credentials ->
                storeCredentials(credentials)
                trackOAuthEvent(
                    analyticsRepository(),
                    AnalyticsEventAction.Received,
                    if (isRefresh) "successfully refreshed tokens" else "successfully retrieved tokens"
                )
            }
            .toCompletable()
            .onErrorResumeNext { error ->
                handleTokenFailure(error, isRefresh)
                Completable.error(TokenRefreshFailedException(error))
            }

    /**
     * True when the store reports expiry within the threshold, e.g. 8,000 ms left is inside 10,000
     * ms and triggers a refresh.
     */
    private fun shouldRefreshToken(): Boolean =
        oAuthStore.isExpiringWithin(refreshTokenBeforeExpiryThresholdInMillis)

    private fun storeCredentials(credentials: OAuthCredentials) {
        oAuthStore.saveCredentials(credentials)
        accessTokenSubject.onNext(credentials.accessToken)
        optionalAccessTokenSubject.onNext(Optional(credentials.accessToken))
        // expiresIn is in seconds: 3600 becomes 3,600,000 ms; without it no refresh is scheduled.
        val expiresInMillis = credentials.expiresIn?.toLong()?.let(TimeUnit.SECONDS::toMillis)
        scheduleExpiry(expiresInMillis)
        if (!isUsingFusionAuth) {
            // Checks the refresh token just stored, so one exp-less or non-JWS token ends
            // migration attempts for this instance.
            isUsingFusionAuth = !credentials.refreshToken.hasExpiryClaim()
        }
    }

    private fun scheduleExpiry(expiresInMillis: Long?) {
        if (expiresInMillis != null) {
            scheduleRefresh(expiresInMillis)
        }
    }

    private fun scheduleRefresh(expiresInMillis: Long) {
        // Example: 3,600,000 ms minus the 10,000 ms threshold schedules the request after
        // 3,590,000 ms; an expiry shorter than the threshold gives a negative delay, passed on
        // unchanged.
        val refreshIn = expiresInMillis - refreshTokenBeforeExpiryThresholdInMillis
        oAuthForceRequestScheduler().scheduleOneTime(refreshIn)
    }

    private fun handleTokenFailure(error: Throwable, isRefresh: Boolean) {
        // Accepts an ApiException thrown directly or wrapped as the cause; otherwise apiException
        // is null and the message shows code null.
        val apiException = error as? ApiException ?: error.cause as? ApiException
        val errorMessage = when (isRefresh) {
            true -> "Refreshing credentials failed - code ${apiException?.statusCode}"
            false -> "Retrieving credentials failed - code ${apiException?.statusCode}"
        }
        logRefreshError(errorMessage, error)
        fetchNetworksInformation()
        // 400 and 401 log the user out; other ApiException codes are only logged, and errors that
        // are not ApiExceptions get an extra Snitcher report and analytics event.
        if (apiException != null && apiException.statusCode in listOf(400, 401)) {
            logBadTokenRequest(errorMessage, apiException)
            logoutUserUseCase().logout("$errorMessage, status code = ${apiException.statusCode}")
        } else if (apiException == null) {
            Snitcher.getInstance().logException("Refreshing credentials failed", error)
            trackOAuthEvent(
                analyticsRepository(),
                AnalyticsEventAction.Received,
                error.message.orEmpty()
            )
        }
    }

    private fun logBadTokenRequest(errorMessage: String, apiException: ApiException) {
        // Only status 400 is reported here; the refresh token appears as <redacted> when present
        // and as null when absent.
        if (apiException.statusCode == 400)
            "$errorMessage - Current Refresh Token: ${oAuthStore.refreshToken?.let { "<redacted>" }}".run {
                Snitcher.getInstance()
                    .logException(this, BadTokenRequestException(this, apiException))
            }
    }

    private fun logRefreshError(
        errorMessage: String,
        error: Throwable
    ) {
        Snitcher.getInstance().logException(errorMessage, error)
        trackOAuthEvent(
            analyticsRepository(),
            AnalyticsEventAction.Received,
            errorMessage
        )
        // Token values are replaced with <redacted>, or null when absent, and the stored expiresIn
        // is shown beside the current time.
        val errorDetails = """
            Error: $errorMessage
            AccessToken: ${accessToken?.let { "<redacted>" }}
            RefreshToken: ${oAuthStore.refreshToken?.let { "<redacted>" }}
            CurrentTime: ${Instant.now()}
            ExpiresInMillis: ${oAuthStore.expiresIn}
        """.trimIndent()

        Snitcher.getInstance().logException(errorDetails, error)
    }

    /**
     * A failure is turned into a one-entry error map, so the access_token_refresh_failed event is
     * logged either way.
     */
    private fun fetchNetworksInformation() {
        getNetworksInformationUseCase().getNetworkInformation(getContext())
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .onErrorResumeNext { error: Throwable ->
                Single.just(mapOf("error" to "Could not get network information, error: ${error.message}"))
            }
            .subscribeSingle { networkInformation ->
                val analyticsValuePairs =
                    with(AnalyticsRepository) { networkInformation.toAnalyticsValuePairs() }
                analyticsRepository().logEventWithParameters(
                    AnalyticsEventAction.Received,
                    AnalyticsCategoriesEnum.OAUTH,
                    null,
                    "access_token_refresh_failed",
                    analyticsValuePairs
                )
            }
    }

    private fun releaseRefreshLock() {
        lock.withLock {
            isRefreshing = false
            refreshComplete.signalAll()
        }
    }

    /**
     * Refreshes only if the stored token is near expiry, then, in the callback passed to
     * subscribeCompletable, schedules the next forced request from the stored expiresIn, which
     * scheduleExpiry treats as milliseconds.
     */
    override fun onStartup() {
        logout()
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .subscribeCompletable {
                scheduleExpiry(oAuthStore.expiresIn)
            }
    }

    // True when the token parses as a JWS whose payload carries an "exp" claim.
    private fun String.hasExpiryClaim(): Boolean {
        return try {
            // The !! throws when exp is missing, and parse throws on a non-JWS string; both are
            // caught and yield false.
            JWSObject.parse(this).payload.toJSONObject()["exp"]!!
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun trackOAuthEvent(
        analyticsRepository: AnalyticsRepository,
        action: AnalyticsEventAction,
        message: String
    ) {
        analyticsRepository.logActionEvent(
            action,
            AnalyticsCategoriesEnum.OAUTH,
            AnalyticsValue.StringAnalyticsValue("OAuthTokenRepository"),
            message
        )
    }

    /**
     * Shared by every instance in the process, so refreshes started from different instances also
     * wait on each other.
     */
    companion object {
        private val lock = ReentrantLock()
        private val refreshComplete = lock.newCondition()
        private var isRefreshing = false
    }
}
