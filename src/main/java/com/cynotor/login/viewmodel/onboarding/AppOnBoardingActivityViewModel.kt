/*
 * Runs the OAuth sign-in started from onboarding. startAuthorization builds the authorization
 * data, publishes its authorize URL through authorizeEvent and saves the data in the repository.
 * When the redirect comes back, buildCodeStatePair pulls the code and state out of it, and
 * handleAuthorizationCallback compares that state with the saved one before exchanging the code,
 * with the saved PKCE verifier, through initOAuthUseCase. A successful exchange stops the profiler
 * trace and runs the after-login navigation use case, whose result reaches observers through
 * navigationDestination, while a failed exchange emits onError. The callback therefore needs data
 * saved by an earlier startAuthorization call.
 */
package com.cynotor.login.viewmodel.onboarding

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cynotor.android.utils.Snitcher
import com.cynotor.auth.domain.model.OAuthConfigurationProvider
import com.cynotor.auth.domain.usecase.BuildAuthenticationUrlUseCase
import com.cynotor.auth.domain.usecase.InitOAuthUseCase
import com.cynotor.common.domain.errorhandler.LiveDataAsyncRetryErrorHandler
import com.cynotor.common.domain.errorhandler.retrySingle
import com.cynotor.common.domain.model.Event
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.ui.viewmodel.LifecycleViewModel
import com.cynotor.common.util.StartupProcessProfiler
import com.cynotor.common.util.liveDataOnSuccess
import com.cynotor.common.util.subscribeSingle
import com.cynotor.common.util.withInitialValue
import com.cynotor.login.data.model.CodeStatePair
import com.cynotor.login.domain.model.AfterLoginNavigationDestination
import com.cynotor.login.domain.repository.AuthorizationDataRepository
import com.cynotor.login.domain.usecase.PrepareAfterLoginNavigationUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class AppOnBoardingActivityViewModel internal constructor(
    private val initOAuthUseCase: InitOAuthUseCase,
    private val prepareAfterLoginNavigationUseCase: () -> PrepareAfterLoginNavigationUseCase,
    private val oAuthConfigurationProvider: OAuthConfigurationProvider,
    private val startupProcessProfiler: StartupProcessProfiler,
    private val buildAuthenticationUrlUseCase: BuildAuthenticationUrlUseCase,
    private val authorizationDataRepository: AuthorizationDataRepository
) : LifecycleViewModel() {

    /**
     * Carries the authorize URL built by startAuthorization.
     */
    val authorizeEvent = MutableLiveData<EventWithData<String>>()
    val onError = MutableLiveData<Event>()

    private val _showLoading = MutableLiveData<Boolean>().withInitialValue(false)
    val showLoading get() = _showLoading as LiveData<Boolean>

    private val _navigationDestination = MutableLiveData<AfterLoginNavigationDestination>()
    val navigationDestination get() = _navigationDestination as LiveData<AfterLoginNavigationDestination>

    /**
     * One handler is shared by every navigation attempt and is passed to retrySingle for the
     * navigation preparation.
     */
    private val errorHandler = LiveDataAsyncRetryErrorHandler()

    fun startAuthorization(createAccount: Boolean = false) {
        val authorizationData = buildAuthenticationUrlUseCase.buildAuthorizationData(createAccount)

        // Assigned with value rather than postValue, so startAuthorization has to be called on the
        // main thread.
        authorizeEvent.value = EventWithData(authorizationData.authorizeUrl)

        // We need to save the authorization data for later use
        authorizationDataRepository.saveAuthorizationData(authorizationData)
    }

    /**
     * Parsing is done against the redirect URI of the current OAuth configuration; the result is
     * nullable, so callers have to handle a missing pair before calling
     * handleAuthorizationCallback.
     */
    fun buildCodeStatePair(data: Uri?): CodeStatePair? {
        return CodeStatePair.parseFromRedirect(oAuthConfigurationProvider.configuration.redirectUri, data)
    }

    fun handleAuthorizationCallback(activity: Activity, code: String, serverReturnedState: String) {
        // If nothing was saved, the left side is null and can never equal the non-null
        // serverReturnedState, so a missing record also takes the retry branch.
        if (authorizationDataRepository.getAuthorizationData()?.clientGeneratedState == serverReturnedState) {
            authorizationDataRepository.getAuthorizationData()?.let {
                val oAuthConfiguration = oAuthConfigurationProvider.configuration

                startupProcessProfiler.startRetrieveInitialOAuthTokenTrace()

                val compositeDisposable = CompositeDisposable()
                // The exchange uses the verifier from the same saved record whose state just
                // matched; loading is shown on subscribe and both outcomes are handled on the main
                // thread.
                initOAuthUseCase.initOAuth(code, it.pkceCodePair.codeVerifier, oAuthConfiguration.redirectUri)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showLoading() }
                    .doOnDispose { compositeDisposable.dispose() }
                    .subscribe(
                        { onAuthCompleted(activity) },
                        { onAuthError() }
                    )
                    .addTo(compositeDisposable)
            }
        } else {
            Snitcher.getInstance().logException(IllegalStateException("State ${authorizationDataRepository.getAuthorizationData()?.clientGeneratedState} does not match the one returned from the server $serverReturnedState"))
            // The restart builds and saves fresh authorization data over the stale record, and it
            // always uses the sign-in flow because createAccount falls back to false.
            startAuthorization() // Try again
        }
    }

    private fun navigateAfterLogin(activity: Activity) {
        // If disposeBag is null, Kotlin does not evaluate the argument, so nothing is built or
        // subscribed and no navigation happens. The factory lambda gives a fresh use case on each
        // call, and doFinally hides loading whether preparation succeeds or fails.
        disposeBag?.add(
            prepareAfterLoginNavigationUseCase().prepare(activity).retrySingle(errorHandler)
                .doFinally { hideLoading() }
                .subscribeOn(Schedulers.io()).liveDataOnSuccess(_navigationDestination).subscribeSingle()
        )
    }

    fun setLoading(isLoading: Boolean) {
        _showLoading.value = isLoading
    }

    /**
     * postValue is used because these helpers can run off the main thread, for example doFinally
     * after work on the io scheduler; setLoading instead needs the main thread.
     */
    private fun showLoading() {
        _showLoading.postValue(true)
    }

    private fun hideLoading() {
        _showLoading.postValue(false)
    }

    /**
     * The trace is stopped before navigation starts, so it covers only the token exchange.
     */
    private fun onAuthCompleted(activity: Activity) {
        startupProcessProfiler.stopRetrieveInitialOAuthTokenTrace()

        navigateAfterLogin(activity)
    }

    private fun onAuthError() {
        // Posted, so this can be called from any thread.
        onError.postValue(Event())
    }
}
