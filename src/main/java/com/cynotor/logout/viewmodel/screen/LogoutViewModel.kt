/*
 * Runs the logout after a short delay and reports its end through logoutFinished. bindDisposables
 * reads the OAuth configuration at once, then after SMALL_DELAY calls performLogout. performLogout
 * subscribes to the controller's logout on the IO scheduler, and doFinally posts the captured
 * configuration. The subscription goes into the dispose bag it is given.
 */
package com.cynotor.logout.viewmodel.screen

import androidx.lifecycle.MutableLiveData
import com.cynotor.auth.domain.model.OAuthConfiguration
import com.cynotor.auth.domain.model.OAuthConfigurationProvider
import com.cynotor.common.ui.viewmodel.LifecycleViewModel
import com.cynotor.common.util.runDelayed
import com.cynotor.common.util.subscribeCompletable
import com.cynotor.logout.domain.controller.LogoutController
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

private const val SMALL_DELAY = 500L

class LogoutViewModel(
    private val logoutController: LogoutController,
    private val oAuthConfigurationProvider: OAuthConfigurationProvider
) : LifecycleViewModel() {

    val logoutFinished = MutableLiveData<OAuthConfiguration>()

    override fun bindDisposables(disposeBag: CompositeDisposable) {
        super.bindDisposables(disposeBag)

        // Read before the delay, so the value in effect at bind time is used even if the provider
        // changes during the wait.
        val params = oAuthConfigurationProvider.configuration
        runDelayed(SMALL_DELAY) {
            performLogout(this, disposeBag, params)
        }
    }

    companion object {

        private fun performLogout(
            t: LogoutViewModel,
            disposeBag: CompositeDisposable,
            params: OAuthConfiguration
        ) {
            val completableLogout = t.logoutController.logout()

            val schedulerCompleted = completableLogout
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).doFinally { postLogoutFinished(t, params) }

            schedulerCompleted.subscribeCompletable().addTo(disposeBag)
        }

        private fun postLogoutFinished(
            t: LogoutViewModel,
            params: OAuthConfiguration
        ) {
            // postValue is needed because this runs on an IO thread, and setValue may only be
            // called on the main thread.
            t.logoutFinished.postValue(params)
        }

    }
}
