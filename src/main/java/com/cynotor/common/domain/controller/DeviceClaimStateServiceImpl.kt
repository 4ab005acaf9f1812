/*
 * At startup, when a home is selected, fetches a mobile-device record for that home, passing the
 * session state with the request. The request runs on an IO thread and its result is handled on
 * the main thread. A successful record is only logged at debug level. An ApiException with status
 * 404 sends the user to the login screen through AppRouter, and any other error is dropped. The
 * work is gated by StartupGauge.runOnStartup, and stop does nothing.
 */
package com.cynotor.common.domain.controller

import android.util.Log
import com.cynotor.AppRouter
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.data.api.model.mobileDevice.MobileDeviceEntity
import com.cynotor.common.data.api.service.MobileDevicesApiService
import com.cynotor.common.data.exception.ApiException
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.domain.repository.Session
import com.cynotor.startup.domain.StartupGauge
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection.HTTP_NOT_FOUND

/**
 * The API service comes from a factory that is invoked on each start, so every start builds a
 * fresh service.
 */
class DeviceClaimStateServiceImpl(
    private val mobileDevicesApiServiceFactory: () -> MobileDevicesApiService,
    private val selectedHomeRepository: SelectedHomeRepository,
    private val session: Session,
    private val appRouter: AppRouter,
    private val startupGauge: StartupGauge
) : DeviceClaimStateService {

    private var disposeBag: CompositeDisposable = CompositeDisposable()

    private fun navigateHome() {
        appRouter.navigateToLogin()
    }

    override fun start() {
        startupGauge.runOnStartup {
            // If no home id is selected, the block does nothing: no request is made and no
            // navigation can happen.
            selectedHomeRepository.selectedHomeId?.let { homeId ->
                mobileDevicesApiServiceFactory.invoke()
                    .getMobileDevice(homeId, session.getSessionState())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose { disposeBag.dispose() }
                    .subscribe({ mobileDevice: MobileDeviceEntity ->
                        Snitcher.get().log(Log.DEBUG, "DeviceClaimStateService", "$mobileDevice")
                    }, { throwable ->
                        (throwable as? ApiException)?.apply {
                            if (statusCode == HTTP_NOT_FOUND) {
                                navigateHome()
                            }
                        }
                    })
                    .addTo(disposeBag)
            }
        }
    }

    override fun stop() {}
}
