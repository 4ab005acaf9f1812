/*
 * Resolves the user's email and home id from the access token's claims, or from the me endpoint
 * when the token gives nothing. It then stores the home id in the session. A profiler trace starts
 * on every fetch and stops once a result is mapped.
 */
package com.cynotor.userinfo.domain.usecase

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cynotor.android.utils.Snitcher
import com.cynotor.auth.domain.usecase.CurrentOAuthCredentialsUseCase
import com.cynotor.common.data.api.model.home.UserEntity
import com.cynotor.common.data.api.service.HomesMeApiService
import com.cynotor.common.domain.repository.Session
import com.cynotor.common.util.StartupProcessProfiler
import com.cynotor.common.util.logInfo
import com.cynotor.userinfo.domain.model.UserInfo
import io.reactivex.Single

class GetCurrentUserInfoUseCase(
    private val currentOAuthCredentials: () -> CurrentOAuthCredentialsUseCase,
    private val homesMeApiService: () -> HomesMeApiService,
    private val session: () -> Session,
    private val startupProcessProfiler: StartupProcessProfiler,
    private val parseUserInfoFromOauthTokenUseCase: ParseUserInfoFromOauthTokenUseCase
) {

    fun fetchUserInfo(): Single<UserInfo> {
        startupProcessProfiler.startRetrieveHomeIdAndUserEmailTrace()

        // Credentials are read and the token is parsed right away at call time, not when the
        // returned Single is subscribed.
        val accessToken = currentOAuthCredentials().accessToken
        // Null only when there is no token or parsing throws. A token without an email still
        // parses, so the API fallback is skipped in that case.
        val userInfoFromToken = accessToken?.let { parseUserInfoFromOauthTokenUseCase.parseUserInfo(it) }

        // Falls back to the API when the token carries no user info
        val singleUserInfo = userInfoFromToken?.let { Single.just(it) }
            ?: run {
                // The run block logs and then yields null, so the next elvis falls through to the
                // API call.
                FirebaseCrashlytics.getInstance().logInfo("Failed to retrieve user info from OAuth token")
                Snitcher.getInstance().log(Log.WARN, "Failed to retrieve user info from OAuth token")
                null
            }
            ?: homesMeApiService().getMe().map { mapToUserInfo(it) }

        // Saving the home id and stopping the trace happen only on success. If `getMe` fails, both
        // are skipped and the trace stays open.
        return singleUserInfo.map { userInfo ->
            saveHomeId(userInfo)
            startupProcessProfiler.stopRetrieveHomeIdAndUserEmailTrace()
            userInfo
        }
    }

    /**
     * Takes the first home only. For homes [{id 7}, {id 9}] homeId is 7, and an empty list gives
     * null.
     */
    fun mapToUserInfo(user: UserEntity): UserInfo =
        UserInfo(
            emailAddress = user.username,
            homeId = if (user.homes.isNotEmpty()) user.homes[0].id else null
        )

    /**
     * A null homeId leaves the session's selected home unchanged.
     */
    fun saveHomeId(userInfo: UserInfo) {
        userInfo.homeId?.let {
            session().setSelectedHomeId(it)
        }
    }
}
