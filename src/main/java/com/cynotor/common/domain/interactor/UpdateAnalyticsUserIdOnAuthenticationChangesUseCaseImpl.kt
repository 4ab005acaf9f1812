/*
 * Keeps the analytics user id in step with the current user. Start subscribes to the user-info
 * stream, and each distinct value either sets the id from the home id and email or resets it. The
 * subscription goes into the app-lifecycle CompositeDisposable and lives until that bag is
 * disposed, so calling start twice adds a second subscription.
 */
package com.cynotor.common.domain.interactor

import com.cynotor.common.domain.model.Optional
import com.cynotor.common.util.subscribeObservable
import com.cynotor.userinfo.domain.model.UserInfo
import com.cynotor.userinfo.domain.usecase.ObserveCurrentUserInfoUseCase

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class UpdateAnalyticsUserIdOnAuthenticationChangesUseCaseImpl(
    private val observeCurrentUserInfoUseCase: ObserveCurrentUserInfoUseCase,
    private val analyticsUserIdInteractor: AnalyticsUserIdInteractor,
    private val appLifecycleDisposeBag: CompositeDisposable
) : UpdateAnalyticsUserIdOnAuthenticationChangesUseCase{

    private fun handleUserInfo(optional: Optional<UserInfo>){
        // A missing user or a null email resets the id. A present email with a null homeId still
        // updates, and the interactor maps that homeId to -1.
        if (optional.value?.emailAddress != null) {
            analyticsUserIdInteractor.updateUserId(
                homeId = optional.value?.homeId,
                webUsername = optional.value?.emailAddress ?: ""
            )
        } else {
            analyticsUserIdInteractor.reset()
        }
    }

    override fun start() {
        // Handling runs on the io scheduler. distinct drops any value equal to one seen earlier in
        // the stream, not only the previous one, so returning to an earlier user emits nothing.
        observeCurrentUserInfoUseCase.observeCurrentUserInfo()
            .observeOn(Schedulers.io())
            .distinct()
            .subscribeObservable { handleUserInfo(it) }.addTo(appLifecycleDisposeBag)
    }
}
