/*
 * Exposes a one-shot error stream and a navigation request handler for device installation. The
 * handler gets the same mutable error source that backs getErrorMessage. Every constructor
 * argument is only forwarded to the handler, so registration, routing and subscriptions live
 * there, and this class only wires and exposes them.
 */
package com.cynotor.home.settings.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cynotor.android.installation.RegisterDeviceInteractor
import com.cynotor.android.installation.devicelist.DeviceDetailsRouter
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.installation.InstallationRouter
import com.cynotor.installation.domain.usecase.GetDeviceListEntryUseCase
import com.cynotor.installation.ui.register.NavigationRequestHandlerImpl
import io.reactivex.disposables.CompositeDisposable

class DeviceInstallationViewModelImpl(
    registerDeviceInteractor: RegisterDeviceInteractor,
    installationRouter: InstallationRouter,
    stringRepository: StringRepository,
    getDeviceListEntryUseCase: GetDeviceListEntryUseCase,
    deviceDetailsRouter: DeviceDetailsRouter,
    appDisposeBag: CompositeDisposable
) : DeviceInstallationViewModel {

    /**
     * Stays private and mutable; within this class it is handed only to the handler below, and
     * observers read it through the read-only view.
     */
    private val _errorMessage: MutableLiveData<EventWithData<Throwable>> = MutableLiveData()
    private val errorMessage: LiveData<EventWithData<Throwable>> = _errorMessage

    /**
     * Gets _errorMessage itself, so any error the handler posts reaches observers of
     * getErrorMessage; it is built eagerly when the view model is constructed.
     */
    private val navigationRequestHandler: NavigationRequestHandlerImpl = NavigationRequestHandlerImpl(
        registerDeviceInteractor = registerDeviceInteractor,
        installationRouter,
        stringRepository,
        _errorMessage,
        getDeviceListEntryUseCase,
        deviceDetailsRouter = deviceDetailsRouter,
        appDisposeBag = appDisposeBag
    )

    override fun getErrorMessage(): LiveData<EventWithData<Throwable>> = this.errorMessage
    /**
     * The return type is narrowed to the concrete class, so callers holding this implementation
     * reach the handler's own members without a cast.
     */
    override fun getNavigationRequestHandler(): NavigationRequestHandlerImpl = this.navigationRequestHandler

}
