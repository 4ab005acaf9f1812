/*
 * Backs the onboarding fragment. loadDemo starts the demo at most once at a time, guarded by a
 * loading flag, and a tap counter in count and startMillis lets a quick run of taps switch the
 * server through handleSecretTap.
 */
package com.cynotor.login.viewmodel.onboarding

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cynotor.android.rest.service.RestServiceGenerator
import com.cynotor.common.domain.repository.Session
import com.cynotor.common.util.subscribeCompletable
import com.cynotor.common.util.withLoadingFlagCompletable
import com.cynotor.demo.ui.interactor.DemoWebViewInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppOnBoardingFragmentViewModel(
    private val session: Session,
    private val demoWebViewInteractor: DemoWebViewInteractor
) : ViewModel() {

    private val _isLoadingDemo = MutableLiveData(false)
    val isLoadingDemo get() = _isLoadingDemo as LiveData<Boolean>

    private var count = 0
    private var startMillis = 0L

    /**
     * Starts the demo unless it is already loading.
     *
     * @param onDemoWebViewReady Called once the demo has been started.
     */
    fun loadDemo(uiContext: Context, onDemoWebViewReady: () -> Unit) {
        // The call is skipped while the flag is true, so repeated clicks do not start a second
        // demo while one is loading.
        if (_isLoadingDemo.value == false) {
            demoWebViewInteractor.startDemo(uiContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .withLoadingFlagCompletable(_isLoadingDemo)
                .subscribeCompletable { onDemoWebViewReady() }
        }
    }

    // Server switch

    fun registerTap(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // The window is measured from the first tap of a run, not the last. With taps at 0, 1000,
        // 2000, 2500 and 2900 ms, the fifth returns true; a tap at 3100 ms would start a new run
        // with count 1.
        if (startMillis == 0L || currentTimeMillis - startMillis > INTERVAL_IN_MS) {
            startMillis = currentTimeMillis
            count = 1
        } else {
            count++
        }
        // True only on the exact fifth tap; a sixth tap in the same window gives a count of 6 and
        // false again.
        return count == SERVER_SWITCH_COUNT
    }

    /**
     * Each call counts as a tap and advances the counter.
     */
    fun isServerSwitchReached() = registerTap()

    fun handleSecretTap(callback: (String?) -> Unit) {
        if (isServerSwitchReached()) {
            toggleServerUrl()
            callback(session.getRefreshToken())
        }
    }

    fun toggleServerUrl() {
        RestServiceGenerator.reset()

        session.apply {
            setAccessToken(when (getRefreshToken()) {
                "https://prod.example/" -> "https://dev.example/"
                "https://dev.example/" -> "https://prod.example/"
                else -> "https://prod.example/"
            })
        }
    }
}

private const val SERVER_SWITCH_COUNT = 5

private const val INTERVAL_IN_MS = 3 * 1000
