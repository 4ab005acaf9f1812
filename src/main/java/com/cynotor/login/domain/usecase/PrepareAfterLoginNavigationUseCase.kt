/*
 * Builds the post-login destination as a Single. It fetches user info, schedules background init
 * calls, retrieves home info for the user's homeId and then resolves the destination. Gateway-type
 * HTTP failures become a service-unavailable dialog, and every other error is passed on.
 */
package com.cynotor.login.domain.usecase

import android.app.Activity
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.data.exception.ApiException
import com.cynotor.login.domain.model.AfterLoginNavigationDestination
import com.cynotor.userinfo.domain.model.UserInfo
import com.cynotor.userinfo.domain.usecase.GetCurrentUserInfoUseCase
import io.reactivex.Single
import java.net.HttpURLConnection

internal class PrepareAfterLoginNavigationUseCase(
    private val getAfterLoginDestinationUseCase: Lazy<GetAfterLoginDestinationUseCase>,
    private val getCurrentUserInfoUseCase: Lazy<GetCurrentUserInfoUseCase>,
    private val scheduleBackgroundInitCallsUseCase: Lazy<ScheduleBackgroundInitCallsUseCase>,
    private val retrieveHomeInfoUseCase: Lazy<RetrieveHomeInfoUseCase>,
) {

    /**
     * Nothing runs until the returned Single is subscribed, and each subscription repeats the
     * whole chain.
     */
    fun prepare(activity: Activity): Single<AfterLoginNavigationDestination> {
        return getCurrentUserInfoUseCase.value.fetchUserInfo()
            .doOnSuccess {
                // Scheduled as soon as user info arrives, even if home retrieval or resolution
                // fails later.
                scheduleBackgroundInitCallsUseCase.value.scheduleInBackground(activity)
            }
            .flatMap<UserInfo> { userInfo ->
                retrieveHomeInfoUseCase.value
                    .retrieveHomeInfo(userInfo.homeId)
                    .toSingleDefault(userInfo)
            }
            .map { userInfo ->
                getAfterLoginDestinationUseCase.value.resolveDestination(userInfo)
            }
            .onErrorResumeNext { throwable ->
                Snitcher.getInstance().logException(throwable)

                // Errors that are not ApiException have no status code and are re-emitted
                // unchanged.
                val statusCode = (throwable as? ApiException)?.statusCode

                // Example: an ApiException with status 503 resumes with ServiceUnavailableDialog,
                // while a 500 is re-emitted as an error.
                if (statusCode != null && statusCode in HTTP_SERVICE_UNAVAILABLE_RANGE) {
                    Single.just(AfterLoginNavigationDestination.ServiceUnavailableDialog)
                } else {
                    Single.error(throwable)
                }
            }
    }

    companion object {
        /**
         * Holds 502, 503 and 504, which are the only codes turned into the dialog.
         */
        private val HTTP_SERVICE_UNAVAILABLE_RANGE = setOf(
            HttpURLConnection.HTTP_BAD_GATEWAY,
            HttpURLConnection.HTTP_UNAVAILABLE,
            HttpURLConnection.HTTP_GATEWAY_TIMEOUT,
        )
    }
}
