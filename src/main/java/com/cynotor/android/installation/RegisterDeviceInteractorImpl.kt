/*
 * Starts a device registration request against the installation API for the currently selected
 * home and reports the outcome through an optional RegisterDeviceCallback. registerDevice picks
 * one of two paths: a wireless remote is sent as an AC installation, and a replacement is sent as
 * a bridge replacement installation; any other request is refused. Each path maps raw API errors
 * with error mappers, runs the request on the IO scheduler and delivers results on the Android
 * main thread. Errors become localized messages taken from the activity's strings, or navigation
 * through InstallationRouter and InstallationProcessController. The returned Disposable is the
 * caller's handle for cancelling the request.
 */
package com.cynotor.android.installation

import android.app.Activity
import android.util.Log
import com.cynotor.R
import com.cynotor.android.rest.model.DeviceInput
import com.cynotor.android.rest.model.hvac.BridgeReplacementInstallation
import com.cynotor.android.rest.model.hvac.BridgeReplacementRequest
import com.cynotor.android.rest.model.installation.AcInstallationInput
import com.cynotor.android.rest.model.installation.AcInstallationInputWirelessRemote
import com.cynotor.android.rest.model.installation.Installation
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.common.data.api.model.home.toConsentModel
import com.cynotor.common.data.exception.ConsentRequiredException
import com.cynotor.common.data.exception.PreconditionFailedException
import com.cynotor.common.data.exception.UnprocessableEntityException
import com.cynotor.common.data.model.device.DeviceCategoryEnum
import com.cynotor.common.domain.errorhandler.BridgeReplacementErrorsMapper
import com.cynotor.common.domain.errorhandler.ConsentRequiredErrorsMapper
import com.cynotor.common.domain.errorhandler.DeviceRegistrationErrorsMapper
import com.cynotor.common.domain.errorhandler.InstallationErrorsMapper
import com.cynotor.common.domain.errorhandler.LiveDataAsyncRetryErrorHandler
import com.cynotor.common.domain.errorhandler.PreconditionFailedErrorsMapper
import com.cynotor.common.domain.errorhandler.UnprocessableEntityErrorsMapper
import com.cynotor.common.domain.errorhandler.handleIllegalInstallationState
import com.cynotor.common.domain.errorhandler.mapErrors
import com.cynotor.common.domain.errorhandler.retrySingle
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.util.RequestErrorLogger
import com.cynotor.common.util.tag
import com.cynotor.installation.InstallationRouter
import com.cynotor.installation.data.api.InstallationApiService
import com.cynotor.installation.data.exception.BridgeReplacementInProgressException
import com.cynotor.installation.data.exception.DeviceRegistrationMappedException
import com.cynotor.installation.data.exception.InstallationMappedException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * errorHandler is used in two places: for retrying the AC installation request, and passed on to
 * InstallationProcessController when that request succeeds.
 */
class RegisterDeviceInteractorImpl(
    private val installationRouter: InstallationRouter,
    private val analyticsRepository: AnalyticsRepository,
    private val selectedHomeRepository: SelectedHomeRepository,
    private val installationApiService: InstallationApiService,
    private val errorHandler: LiveDataAsyncRetryErrorHandler,
) : RegisterDeviceInteractor {

    override fun registerDevice(
        activity: Activity,
        deviceInput: DeviceInput,
        deviceType: DeviceCategoryEnum,
        isReplacement: Boolean,
        registrationType: RegistrationType,
        registerDeviceCallback: RegisterDeviceCallback?,
    ): Disposable? {
        // The order of the branches matters: a WIRELESS_REMOTE device always takes the first
        // branch, even when isReplacement is true, so the replacement flag only applies to other
        // device types.
        return when {
            deviceType == DeviceCategoryEnum.WIRELESS_REMOTE -> {
                registerWirelessRemote(
                    activity = activity,
                    deviceInput = deviceInput,
                    registrationType = registrationType,
                    callback = registerDeviceCallback,
                )
            }
            isReplacement -> {
                replaceBridge(
                    activity = activity,
                    deviceInput = deviceInput,
                    deviceType = deviceType,
                    registrationType = registrationType,
                    callback = registerDeviceCallback,
                )
            }
            else -> {
                // Any other combination starts no request. Only a warning is logged and null is
                // returned, and the callback is never called, so the caller must not wait for
                // onFinished.
                Snitcher.getInstance().logger.log(
                    Log.WARN,
                    tag(),
                    "registerDevice meanwhile only supports Wireless Remotes and Bridge Replacement. " +
                            "All other cases have been migrated to web already.",
                )
                null
            }
        }
    }

    /**
     * Creates an AC installation that carries the remote's serial number and auth key. On success
     * the result goes to InstallationProcessController, and on failure it goes to
     * handleRegistrationError.
     */
    private fun registerWirelessRemote(
        activity: Activity,
        deviceInput: DeviceInput,
        registrationType: RegistrationType,
        callback: RegisterDeviceCallback?,
    ): Disposable {
        // Type G1 and revision 7 are fixed values sent with every wireless remote registration.
        val activityCreateRequest = AcInstallationInput().apply {
            wirelessRemote = AcInstallationInputWirelessRemote().apply {
                serialNo = deviceInput.serialNo
                authKey = deviceInput.authKey
            }
            type = AcInstallationInput.TypeEnum.G1
            revision = 7
        }

        val homeId = selectedHomeRepository.selectedHomeId
        // With no selected home, -1 is sent as the home id. mapErrors runs before the error
        // lambda, so handleRegistrationError receives the mapped exception types it matches on.
        // Because doFinally sits upstream of subscribe, onFinished fires after the success or
        // error lambda has run, and also when the Disposable is disposed.
        return installationApiService.createAcInstallation(
            homeId = homeId ?: -1,
            request = activityCreateRequest
        ).mapErrors(
            DeviceRegistrationErrorsMapper,
            InstallationErrorsMapper,
        ).retrySingle(errorHandler)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { callback?.onFinished() }
            .subscribe(
                { acInstallation ->
                    analyticsRepository.logEvent("deviceRegistration", registrationType.toAnalyticsName())
                    // The analytics event is logged before the null check, so a response without
                    // an installation still counts as a registration, labelled "manual" or "QR".
                    if (acInstallation != null) {
                        InstallationProcessController.getInstance().handleAcInstallation(
                            activity,
                            acInstallation,
                            errorHandler,
                        )
                    } else {
                        InstallationProcessController.getInstance().handleMissingInstallation(activity)
                    }
                },
                { error ->
                    handleRegistrationError(callback, activity, error)
                },
            )
    }

    /**
     * Asks the API to start a bridge replacement for deviceInput. A replacement that is found is
     * passed to onBridgeReplacementFound, and failures are sorted by exception type in the error
     * lambda.
     */
    private fun replaceBridge(
        activity: Activity,
        deviceInput: DeviceInput,
        deviceType: DeviceCategoryEnum,
        registrationType: RegistrationType,
        callback: RegisterDeviceCallback?,
    ): Disposable {
        // The type is the REPLACE_BRIDGE enum rendered as a string, sent with request version 1.
        val request = BridgeReplacementRequest(
            type = Installation.TypeEnum.REPLACE_BRIDGE.toString(),
            version = 1,
            bridge = deviceInput,
        )

        val homeId = selectedHomeRepository.selectedHomeId
        // Unlike the wireless remote path, no retrySingle is applied here, so a failure reaches
        // the error lambda at once after the five mappers have been applied.
        return installationApiService.createBridgeReplacementInstallation(
            homeId = homeId ?: -1,
            request = request,
        ).mapErrors(
            InstallationErrorsMapper,
            ConsentRequiredErrorsMapper,
            UnprocessableEntityErrorsMapper,
            PreconditionFailedErrorsMapper,
            BridgeReplacementErrorsMapper,

            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Runs after the success or error lambda has completed, and also when the request
                // is disposed.
                callback?.onFinished()
            }
            .subscribe(
                { replacement ->
                    analyticsRepository.logEvent("deviceRegistration", registrationType.toAnalyticsName())
                    callback?.onBridgeReplacementFound(replacement)
                },
                { error ->
                    when {
                        // Branches are tried in order and only the first match runs. A consent
                        // error without a consent entity does nothing here; otherwise the router
                        // is asked to request partner user consent for this device type.
                        error is ConsentRequiredException -> error.consentEntity
                            ?.toConsentModel()
                            ?.let { consentModel ->
                                installationRouter.requestPartnerUserConsent(
                                    activity,
                                    deviceType,
                                    consentModel,
                                    11,
                                )
                            }
                        // An unprocessable-entity error counts as a conflict only for
                        // GATEWAY_OR_BRIDGE. For any other device type it falls through to the
                        // generic wrong-registration message.
                        error is UnprocessableEntityException && deviceType == DeviceCategoryEnum.GATEWAY_OR_BRIDGE -> {
                            showRegistrationConflict(error, callback, activity)
                        }

                        // A precondition failure is treated as a conflict for every device type.
                        error is PreconditionFailedException -> {
                            showRegistrationConflict(error, callback, activity)
                        }

                        // When a replacement is already in progress, the first
                        // BridgeReplacementInstallation known to the installation manager is
                        // reported, if there is one. The conflict message is shown after it either
                        // way.
                        error is BridgeReplacementInProgressException -> {
                            InstallationProcessController
                                .getInstance()
                                .getInstallationManager()
                                .getInstallations()
                                .filterIsInstance<BridgeReplacementInstallation>()
                                .firstOrNull()
                                ?.let { bridgeReplacement ->
                                    callback?.onBridgeReplacementFound(
                                        bridgeReplacement
                                    )
                                }
                            showRegistrationConflict(error, callback, activity)
                        }

                        else -> {
                            // Any error not matched above gets the generic wrong-registration-info
                            // message, including an unprocessable entity on a device that is not a
                            // gateway.
                            callback?.showError(
                                activity.getString(R.string.installation_errors_wrongRegistrationInfo_message)
                            )
                        }
                    }

                    // Every error in this path is logged, whichever branch handled it. The
                    // callback is then told that the work finished and that the error was
                    // dismissed, in that order.
                    RequestErrorLogger.logRequestError(
                        requestName = "InstallationApiService.createBridgeReplacementInstallation",
                        className = RegisterDeviceInteractor::class.java.name,
                        t = error,
                    )
                    callback?.onFinished()
                    callback?.onErrorDismissed()
                },
            )
    }

    /**
     * Re-maps the error with DeviceRegistrationErrorsMapper and shows a message for only two
     * outcomes: the device is installed in another home, or it is already registered to this home.
     * Any other mapped result shows nothing, so the user can end up with no message at all.
     */
    private fun showRegistrationConflict(
        throwable: Throwable,
        callback: RegisterDeviceCallback?,
        activity: Activity,
    ) {
        when (val error = DeviceRegistrationErrorsMapper.mapError(throwable)) {
            is DeviceRegistrationMappedException.DeviceAlreadyInstalledException -> {
                callback?.showError(
                    activity.getString(R.string.installation_errors_deviceRegisteredToAnotherHome_message)
                )
            }

            is DeviceRegistrationMappedException.DeviceAlreadyRegisteredException -> {
                callback?.showError(
                    activity.getString(R.string.installation_errors_deviceRegisteredToYourHome_message)
                )
            }
        }
    }

    private companion object {
        /**
         * Handles errors for the wireless remote path. Three mapped registration errors become
         * specific messages, and an InstallationMappedException is handed to
         * handleIllegalInstallationState. Every other error is only logged and gets no showError
         * call, though onFinished still arrives from doFinally.
         */
        private fun handleRegistrationError(callback: RegisterDeviceCallback?, activity: Activity, error: Throwable) {
            when (error) {
                is DeviceRegistrationMappedException.WrongAuthCodeException -> {
                    callback?.showError(
                        activity.getString(R.string.installation_sacc_registerDevice_registration_errors_wrongAuthCodeError)
                    )
                }

                is DeviceRegistrationMappedException.DeviceAlreadyInstalledException -> {
                    callback?.showError(
                        activity.getString(R.string.installation_sacc_registerDevice_registration_errors_deviceAlreadyRegisteredError)

                    )
                }

                is DeviceRegistrationMappedException.WrongDeviceTypeException -> {
                    callback?.showError(
                        activity.getString(R.string.installation_sacc_registerDevice_registration_errors_deviceNotSACCError)
                    )
                }

                is InstallationMappedException -> {
                    handleIllegalInstallationState(activity, error)
                }

                else -> {
                    RequestErrorLogger.logRequestError(
                        requestName = "InstallationApiService.startInstallation",
                        className = RegisterDeviceInteractor::class.java.name,
                        t = error,
                    )
                }
            }
        }
    }
}
