/*
 * Turns installation navigation requests into device registration, device-detail routing or a
 * Wi-Fi settings screen. Registration goes through RegisterDeviceInteractor with a callback that
 * posts errors to the shared errorMessage LiveData and, for bridges, passes a found replacement to
 * InstallationRouter. Three entry points store themselves in _navigationRequest, so
 * retryPendingNavigation repeats the latest of those. navigateToSaccWifiSettings leaves it
 * unchanged. Subscriptions are added to appDisposeBag.
 */
package com.cynotor.installation.ui.register

import android.app.Activity
import android.content.Intent
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.cynotor.R
import com.cynotor.android.installation.RegisterDeviceCallback
import com.cynotor.android.installation.RegisterDeviceInteractor
import com.cynotor.android.installation.RegistrationType
import com.cynotor.android.installation.ResetWifiCredentialsActivity
import com.cynotor.android.installation.devicelist.DeviceDetailsRouter
import com.cynotor.android.rest.model.DeviceInput
import com.cynotor.android.rest.model.hvac.BridgeReplacementInstallation
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.data.model.device.DeviceCategoryEnum
import com.cynotor.common.data.model.device.DeviceTypeEnum
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.domain.repository.SelectedWifiDeviceRepository
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.installation.InstallationRouter
import com.cynotor.installation.data.model.BridgeReplacementParams
import com.cynotor.installation.data.model.ContinueBridgeReplacementParams
import com.cynotor.installation.data.model.SACCInstallationParams
import com.cynotor.installation.data.model.SACCWifiSettingsParams
import com.cynotor.installation.domain.usecase.GetDeviceListEntryUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent

class NavigationRequestHandlerImpl(
    private val registerDeviceInteractor: RegisterDeviceInteractor,
    private val installationRouter: InstallationRouter,
    private val stringRepository: StringRepository,
    private val errorMessage: MutableLiveData<EventWithData<Throwable>>,
    private val getDeviceListEntryUseCase: GetDeviceListEntryUseCase,
    private val deviceDetailsRouter: DeviceDetailsRouter,
    private val appDisposeBag: CompositeDisposable
) : NavigationRequestHandler, KoinComponent {
    // last requested navigation, run again by retryPendingNavigation()
    private var _navigationRequest: (() -> Unit)? = null

    override fun navigateToContinueBridgeReplacement(
        originActivity: Activity,
        params: ContinueBridgeReplacementParams
    ) {
        // Replaces any earlier pending request; the lambda keeps originActivity and params, and
        // running it stores a fresh copy.
        _navigationRequest = { navigateToContinueBridgeReplacement(originActivity, params) }

        // load the device list entry and open its details
        getDeviceListEntryUseCase.execute(params.deviceSerial)
            .subscribe ({ entry ->
                entry?.deviceListEntry?.let { deviceListEntry ->
                    deviceDetailsRouter.route(deviceListEntry, originActivity)
                }
            }, { e ->
                errorMessage.postValue(EventWithData(e))
                // A result with a null entry or deviceListEntry does nothing; failures reach the
                // UI and the remote log.
                Snitcher.start().toRemote().logError("Room refresh failed", e)
            }).addTo(appDisposeBag)
    }

    override fun retryPendingNavigation() {
        // Does nothing until a storing entry point has run.
        _navigationRequest?.invoke()
    }

    override fun navigateToSaccInstallation(
        originActivity: Activity,
        params: SACCInstallationParams
    ) {
        _navigationRequest = { navigateToSaccInstallation(originActivity, params) }
        // No replacement handler is given, so a bridge replacement reported here is ignored.
        registerDevice(
            originActivity,
            params.deviceSerial,
            params.authCode,
            DeviceCategoryEnum.WIRELESS_REMOTE
        )
    }

    override fun navigateToBridgeReplacement(
        originActivity: Activity,
        params: BridgeReplacementParams
    ) {
        _navigationRequest = { navigateToBridgeReplacement(originActivity, params) }
        // GATEWAY_OR_BRIDGE makes registerDevice pass true as the interactor's fourth argument.
        registerDevice(
            originActivity,
            params.deviceSerial,
            params.authCode,
            DeviceCategoryEnum.GATEWAY_OR_BRIDGE
        ) { bridgeToReplace: BridgeReplacementInstallation ->
            installationRouter.startBridgeReplacement(
                originActivity,
                bridgeToReplace
            )
        }
    }

    override fun navigateToSaccWifiSettings(
        originActivity: Activity,
        params: SACCWifiSettingsParams
    ) {
        val repository = KoinJavaComponent.get<SelectedWifiDeviceRepository>(SelectedWifiDeviceRepository::class.java)

        // Repository state is set before the activity starts.
        repository.setBssid(params.deviceSerial)
        repository.setSsid("")

        Intent(originActivity, ResetWifiCredentialsActivity::class.java).run {
            putExtra("serial_no", params.deviceSerial)
            // valueOf throws IllegalArgumentException if deviceType is not the exact name of a
            // DeviceTypeEnum constant, and then no activity starts.
            putExtra("device_type", DeviceTypeEnum.valueOf(params.deviceType))
            putExtra("zone_id", params.roomId)
            originActivity.startActivity(this)
        }
    }

    private fun createRegisterDeviceCallback(
        onReplacementCreated: ((BridgeReplacementInstallation) -> Unit)?
    ) =
        object : RegisterDeviceCallback {

            override fun onFinished() {
            }

            // Dismissing an error always posts the no-internet message, whatever the error was.
            override fun onErrorDismissed() {
                postErrorResource(R.string.errors_noInternetConnection_message)
            }

            override fun showError(message: String) {
                postErrorMessage(message)
            }

            // A null replacement or a missing handler leads to no action.
            override fun onBridgeReplacementFound(bridgeReplacement: BridgeReplacementInstallation?) {
                if (bridgeReplacement != null) {
                    onReplacementCreated?.invoke(bridgeReplacement)
                }
            }
        }

    /**
     * The fourth argument is true only for GATEWAY_OR_BRIDGE. Bridge replacement passes true and
     * SACC installation passes false. Every call uses RegistrationType.ManualInput.
     */
    private fun registerDevice(
        originActivity: Activity,
        serialNo: String,
        authCode: String,
        deviceType: DeviceCategoryEnum,
        onReplacementCreated: ((BridgeReplacementInstallation) -> Unit)? = null
    ) = registerDeviceInteractor.registerDevice(
        originActivity,
        DeviceInput(serialNo, authCode),
        deviceType,
        deviceType == DeviceCategoryEnum.GATEWAY_OR_BRIDGE,
        RegistrationType.ManualInput,
        createRegisterDeviceCallback(onReplacementCreated)
    )

    /**
     * Turns the resource into text through StringRepository, then posts it like any other message.
     */
    private fun postErrorResource(@StringRes errorMessageId: Int) {
        postErrorMessage(stringRepository.formatString(errorMessageId))
    }

    private fun postErrorMessage(errorMessage: String) {
        // The parameter shadows the property, hence this. Wrapping the text in a Throwable matches
        // the LiveData type used for Rx failures. postValue accepts calls from background threads.
        this.errorMessage.postValue(EventWithData(Throwable(errorMessage)))
    }
}
