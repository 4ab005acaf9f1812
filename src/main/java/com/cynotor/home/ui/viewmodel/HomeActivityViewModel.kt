/*
 * Routes home activity events to use cases and LiveData. Deep links and geofencing-disable
 * requests are handed to use cases inside coroutines. The notification permission is requested
 * only when it is missing. Location control is checked against the permission result. Once
 * bindDisposables runs, every UI component state the repository emits is republished as a fresh
 * event on the main thread.
 */
package com.cynotor.home.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cynotor.android.utils.UserConfig
import com.cynotor.common.domain.model.Event
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.ui.viewmodel.LifecycleViewModel
import com.cynotor.common.util.subscribeObservable
import com.cynotor.deeplink.domain.usecase.SetPendingWebViewDeepLinkUseCase
import com.cynotor.home.domain.usecase.SetPendingDisableGeofencingMessageUseCase
import com.cynotor.permissions.domain.ActivityOrFragmentReference
import com.cynotor.permissions.domain.PermissionsInteractor
import com.cynotor.webview.domain.model.UIComponentStatePayload
import com.cynotor.webview.domain.repository.UiStateRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class HomeActivityViewModel(
    private val setPendingWebViewDeepLinkUseCase: SetPendingWebViewDeepLinkUseCase,
    private val setPendingDisableGeofencingMessageUseCase: SetPendingDisableGeofencingMessageUseCase,
    private val uiStateRepository: UiStateRepository,
) : LifecycleViewModel() {

    val showLocationControlInconsistencyDialog: MutableLiveData<Event> = MutableLiveData()
    val showLocationControlUpdateError: MutableLiveData<Event> = MutableLiveData()
    val uiState = MutableLiveData<EventWithData<UIComponentStatePayload>>()

    /**
     * The launch is tied to viewModelScope, so storing the deep link is cancelled if the model is
     * cleared before it finishes.
     */
    fun deepLinkReceived(deepLink: String) = viewModelScope.launch {
        setPendingWebViewDeepLinkUseCase.setPendingDeepLink(deepLink)
    }

    fun disableGeofencing() {
        notifyWebAppToDisableGeofencing()
    }

    fun notifyWebAppToDisableGeofencing() {
        // MainScope is not bound to this model's lifecycle, and each call creates a new scope, so
        // the pending message is still set after the model is cleared.
        MainScope().launch {
            setPendingDisableGeofencingMessageUseCase.setPendingDisableGeofencingMessage()
        }
    }

    fun requestNotificationsPermission(
        caller: ActivityOrFragmentReference,
        permissionsInteractor: PermissionsInteractor,
    ) {
        // When the permission is already granted, no request is made; the empty callback means the
        // outcome never reaches this model.
        if (!permissionsInteractor.isNotificationsPermissionGranted()) {
            permissionsInteractor.requestNotificationsPermission(
                caller = caller,
            ) {
                // The result is ignored
            }
        }
    }

    fun checkLocationControlConsistency(locationPermissionGranted: Boolean) {
        // Only one combination raises the dialog: location enabled in UserConfig with the
        // permission denied. For example, enabled with granted false emits an Event, while every
        // other combination leaves the LiveData untouched.
        if (UserConfig.isLocationEnabled()) {
            if (!locationPermissionGranted) {
                showLocationControlInconsistencyDialog.value = Event()
            }
        }
    }

    override fun bindDisposables(disposeBag: CompositeDisposable) {
        super.bindDisposables(disposeBag)
        // Emissions are moved to the main thread because LiveData.value must be set there, and the
        // subscription joins disposeBag so it ends with it.
        uiStateRepository.observe()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservable { uiState.value = EventWithData(it) }
            .addTo(disposeBag)
    }
}
