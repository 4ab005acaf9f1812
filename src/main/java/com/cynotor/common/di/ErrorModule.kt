/*
 * Registers with Koin the error-dialog presenters and the dialog factories behind them, each
 * looked up through a string qualifier. A presenter is built from a Context supplied at lookup
 * time and an ordered list of factories resolved from the named definitions below. The AC-learning
 * presenter also wraps an ordinary ErrorDialogPresenter as its default. Every definition here is a
 * factory, so each lookup builds new objects.
 */
package com.cynotor.common.di

import android.content.Context
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.common.ui.errorpresenter.ACLearningErrorDialogFactory
import com.cynotor.common.ui.errorpresenter.ACLearningErrorDialogPresenter
import com.cynotor.common.ui.errorpresenter.ChangesCouldNotBeAppliedErrorDialogFactory
import com.cynotor.common.ui.errorpresenter.CustomMessageErrorDialogFactory
import com.cynotor.common.ui.errorpresenter.ErrorComposeDialogPresenter
import com.cynotor.common.ui.errorpresenter.ErrorDialogFactory
import com.cynotor.common.ui.errorpresenter.ErrorDialogPresenter
import com.cynotor.common.ui.errorpresenter.InstallationErrorDialogFactory
import com.cynotor.common.ui.errorpresenter.NetworkAndApiErrorDialogFactory
import com.cynotor.device.ui.RemoveDeviceErrorDialogFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each of these strings is the Koin qualifier under which one definition is registered and looked
 * up, so the registration and every lookup must use the same constant.
 */
const val NETWORK_ERROR_DIALOG_PRESENTER = "networkErrorDialogPresenter"
const val NETWORK_ERROR_COMPOSE_DIALOG_PRESENTER = "networkErrorComposeDialogPresenter"
const val INSTALLATION_ERROR_DIALOG_PRESENTER = "installationErrorDialogPresenter"
const val AC_LEARNING_ERROR_DIALOG_PRESENTER = "acLearningErrorDialogPresenter"

const val NETWORK_API_ERROR_DIALOG_FACTORY = "networkApiErrorDialogFactory"
const val INSTALLATION_ERROR_DIALOG_FACTORY = "installationErrorDialogFactory"
const val REMOVE_DEVICE_ERROR_DIALOG_FACTORY = "removeDeviceErrorDialogFactory"
const val CUSTOM_ERROR_DIALOG_FACTORY = "customErrorDialogFactory"
const val AC_LEARNING_ERROR_DIALOG_FACTORY = "acLearningErrorDialogFactory"

fun errorModule(): Module = module {
    // The Context is not taken from the container; callers must pass it as the first parameter
    // when resolving this qualifier.
    factory<ErrorDialogPresenter>(named(NETWORK_ERROR_DIALOG_PRESENTER)) { (context: Context) ->
        ErrorDialogPresenter(
            context = context,
            errorDialogFactory = listOf(
                get<ErrorDialogFactory>(named(NETWORK_API_ERROR_DIALOG_FACTORY)),
            ),
        )
    }
    factory<ErrorComposeDialogPresenter>(named(NETWORK_ERROR_COMPOSE_DIALOG_PRESENTER)) {
        ErrorComposeDialogPresenter(
            errorDialogFactory = listOf(
                get<ErrorDialogFactory>(named(NETWORK_API_ERROR_DIALOG_FACTORY)),
            ),
        )
    }
    // Two factories are passed in this list, the installation factory ahead of the network and API
    // one.
    factory<ErrorDialogPresenter>(named(INSTALLATION_ERROR_DIALOG_PRESENTER)) { (context: Context) ->
        ErrorDialogPresenter(
            context = context,
            errorDialogFactory = listOf(
                get<ErrorDialogFactory>(named(INSTALLATION_ERROR_DIALOG_FACTORY)),
                get<ErrorDialogFactory>(named(NETWORK_API_ERROR_DIALOG_FACTORY)),
            ),
        )
    }
    // Callers must pass three parameters in this order: a Context, the callback for restarting AC
    // learning and the callback for restarting the AC. These become the retry and cancel callbacks
    // for the no-signal-detected error.
    factory<ACLearningErrorDialogPresenter>(named(AC_LEARNING_ERROR_DIALOG_PRESENTER)) {
            (context: Context, onRestartAcLearningButtonClicked: () -> Unit, onRestartYourAcButtonClicked: () -> Unit) ->
        val acLearningErrorDialogFactory = get<ACLearningErrorDialogFactory>(
            named(AC_LEARNING_ERROR_DIALOG_FACTORY),
        )
        // The same acLearningErrorDialogFactory instance is used twice: it is handed to the
        // presenter directly and it also heads this fallback list, ahead of the installation and
        // network factories.
        val defaultErrorDialogPresenter = ErrorDialogPresenter(
            context = context,
            errorDialogFactory = listOf(
                acLearningErrorDialogFactory,
                get<ErrorDialogFactory>(named(INSTALLATION_ERROR_DIALOG_FACTORY)),
                get<ErrorDialogFactory>(named(NETWORK_API_ERROR_DIALOG_FACTORY)),
            ),
        )
        ACLearningErrorDialogPresenter(
            context = context,
            retryCallbackForNoSignalDetectedError = onRestartAcLearningButtonClicked,
            cancelCallbackForNoSignalDetectedError = onRestartYourAcButtonClicked,
            acLearningErrorDialogFactory = acLearningErrorDialogFactory,
            defaultErrorDialogPresent = defaultErrorDialogPresenter,
        )
    }

    // Registered without a qualifier, so it is resolved by its concrete type. The network-and-API
    // and remove-device factories each receive their own new instance of it.
    factory { ChangesCouldNotBeAppliedErrorDialogFactory(get<StringRepository>()) }

    factory<ErrorDialogFactory>(named(NETWORK_API_ERROR_DIALOG_FACTORY)) {
        NetworkAndApiErrorDialogFactory(get<StringRepository>(), get<ChangesCouldNotBeAppliedErrorDialogFactory>())
    }
    factory<ErrorDialogFactory>(named(INSTALLATION_ERROR_DIALOG_FACTORY)) {
        InstallationErrorDialogFactory(get<StringRepository>())
    }

    // Built like the network-and-API factory, from a StringRepository and a
    // ChangesCouldNotBeAppliedErrorDialogFactory, but under its own qualifier.
    factory<ErrorDialogFactory>(named(REMOVE_DEVICE_ERROR_DIALOG_FACTORY)) {
        RemoveDeviceErrorDialogFactory(get<StringRepository>(), get<ChangesCouldNotBeAppliedErrorDialogFactory>())
    }

    factory<ErrorDialogFactory>(named(CUSTOM_ERROR_DIALOG_FACTORY)) {
        CustomMessageErrorDialogFactory(get<StringRepository>())
    }

    // Registered under the ErrorDialogFactory type, with the qualifier that the AC-learning
    // presenter above resolves.
    factory<ErrorDialogFactory>(named(AC_LEARNING_ERROR_DIALOG_FACTORY)) {
        ACLearningErrorDialogFactory(get<StringRepository>())
    }
}
