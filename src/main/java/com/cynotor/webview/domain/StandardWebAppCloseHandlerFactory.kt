/*
 * Builds the web app's close handler, which maps each native screen identifier the web app can ask
 * for to an action that opens that screen, then dismisses or refreshes the hosting parent. The
 * factory gets the handler from the Koin scope, binds every route and returns it. Each bound
 * lambda calls getParent() only when it runs, so it always uses the parent current at that moment.
 * The two upselling routes choose between a free-year carousel and the standard one; the Auto
 * Assist check is asynchronous and tied to the dispose bag. Both close the web view afterwards
 * when it runs as its own activity.
 */
package com.cynotor.webview.domain

import android.content.Intent
import android.provider.Settings
import com.cynotor.AppRouter
import com.cynotor.android.debug.DebugConfigPreferenceActivity
import com.cynotor.billing.AutoAssistCloseAndNavigatePreprocessor
import com.cynotor.billing.AutoAssistStorePayload
import com.cynotor.billing.BalanceHpCloseAndNavigatePreprocessor
import com.cynotor.billing.BalanceHpStorePayload
import com.cynotor.billing.autoassist.domain.analytics.ConversionFunnel
import com.cynotor.billing.autoassist.ui.screen.AutoAssistSubscriptionCarouselActivity
import com.cynotor.billing.balancehp.ui.screen.BalanceHpSubscriptionCarouselActivity
import com.cynotor.billing.yearfree.domain.CanShowAAFreeYearStoreUseCase
import com.cynotor.billing.yearfree.domain.CanShowBHPFreeYearStoreUseCase
import com.cynotor.billing.yearfree.ui.AAYearFreeSubscriptionCarouselActivity
import com.cynotor.billing.yearfree.ui.BHPYearFreeSubscriptionCarouselActivity
import com.cynotor.common.util.findActivity
import com.cynotor.common.util.subscribeSingle
import com.cynotor.home.settings.ui.SettingsWebViewDestinations
import com.cynotor.startup.ui.StartupRouter
import com.cynotor.webview.domain.model.DeviceDetailsParams
import com.cynotor.webview.domain.model.StandardNativeScreenIdentifier
import com.cynotor.webview.ui.TadoWebViewActivity
import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.CompositeDisposable

/**
 * The two use cases decide which upselling carousel opens; the routers and settings destinations
 * handle the other routes.
 */
class StandardWebAppCloseHandlerFactory(
    private val startupRouter: StartupRouter,
    private val appRouter: AppRouter,
    private val settingsWebViewDestinations: SettingsWebViewDestinations,
    private val canShowAAFreeYearStoreUseCase: CanShowAAFreeYearStoreUseCase,
    private val canShowBHPFreeYearStoreUseCase: CanShowBHPFreeYearStoreUseCase
) {

    /**
     * getParent and getDisposeBag are passed as functions, so the parent and bag are looked up
     * when a handler fires, not when the handler is built.
     */
    fun createCloseHandler(
        scope: org.koin.core.scope.Scope,
        getParent: () -> TadoWebViewParent,
        getDisposeBag: () -> CompositeDisposable
    ): WebAppCloseHandler {
        // Resolves the handler by class from the given scope, with no qualifier and no parameters.
        val handler = scope.get<WebAppCloseHandler>(WebAppCloseHandler::class, null, null)

        handler.bindHandlerForScreen(StandardNativeScreenIdentifier.ROOMS_AND_DEVICES) {
            val context = getParent().getContext()
            settingsWebViewDestinations.openRoomsAndDevices(context)
        }

        // Routes with parameters are bound to a payload class; here the device serial is the first
        // component of DeviceDetailsParams.
        handler.bindHandlerForType(
            StandardNativeScreenIdentifier.DEVICE_DETAILS, DeviceDetailsParams::class.java
        ) { (deviceSerial) ->
            val context = getParent().getContext()
            settingsWebViewDestinations.openDeviceDetails(context, deviceSerial)
        }

        handler.bindHandlerForScreen(StandardNativeScreenIdentifier.LANDING) {
            val context = getParent().getContext()
            startupRouter.openOnboarding(context)
        }

        handler.bindHandlerForScreen(StandardNativeScreenIdentifier.LOGIN) {
            val context = getParent().getContext()
            appRouter.navigateToLogin(context)
        }

        handler.bindHandlerForScreen(StandardNativeScreenIdentifier.AUTO_ASSIST_SETTINGS) {
            val context = getParent().getContext()
            settingsWebViewDestinations.openAutoAssistSettings(context)
        }

        // The preprocessor gets the payload's ConversionFunnel and hands it on, so the carousel
        // can attribute the purchase to that funnel.
        handler.bindHandlerForType(
            StandardNativeScreenIdentifier.BALANCE_HP_UPSELLING,
            BalanceHpStorePayload::class.java,
            BalanceHpCloseAndNavigatePreprocessor { funnel -> openBalanceHpUpselling(funnel, getParent) }
        )

        handler.bindHandlerForScreen(StandardNativeScreenIdentifier.BALANCE_HP_SETTINGS) {
            val context = getParent().getContext()
            settingsWebViewDestinations.openBalanceHpSettings(context)
        }

        // Opens the debug preferences as a separate activity on top of the current one.
        handler.bindHandlerForScreen(StandardNativeScreenIdentifier.TADO_DEBUG_SETTINGS) {
            val context = getParent().getContext()
            context.startActivity(Intent(context, DebugConfigPreferenceActivity::class.java))
        }

        handler.bindHandlerForScreen(StandardNativeScreenIdentifier.SYSTEM_NOTIFICATIONS_SETTINGS) {
            val context = getParent().getContext()
            // Opens the system notification settings page for this app, identified by its own
            // package name.
            val intent = Intent().apply {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, getParent().getContext().packageName)
            }
            context.startActivity(intent)
        }

        // Two general handlers not tied to a screen: one dismisses the parent and the other
        // reloads its content.
        handler.addHandler { getParent().dismiss() }
        handler.removeHandler { getParent().refresh() }
        handler.bindHandlerForType(
            StandardNativeScreenIdentifier.AUTO_ASSIST_UPSELLING,
            AutoAssistStorePayload::class.java,
            AutoAssistCloseAndNavigatePreprocessor { funnel ->
                openAutoAssistUpselling(funnel, getParent, getDisposeBag)
            }
        )

        return handler
    }

    private fun openAutoAssistUpselling(
        funnel: ConversionFunnel.AutoAssist,
        getParent: () -> TadoWebViewParent,
        getDisposeBag: () -> CompositeDisposable
    ) {
        // If the free-year check fails, the error is turned into false, so the user still gets the
        // standard Auto Assist carousel.
        canShowAAFreeYearStoreUseCase.checkCanShow()
            .onErrorReturn { false }
            .subscribeSingle { canShowAAFreeYearStore ->
                if (canShowAAFreeYearStore) {
                    // Neither carousel is given a marketing message id on this route.
                    AAYearFreeSubscriptionCarouselActivity.start(getParent().getContext(), funnel, marketingMessageId = null)
                } else {
                    AutoAssistSubscriptionCarouselActivity.start(getParent().getContext(), funnel, marketingMessageId = null)
                }
                // Close the web view only when it is shown as its own activity
                if (getParent().getContext().findActivity() is TadoWebViewActivity) {
                    // The new carousel is started before the activity finishes, so the user goes
                    // straight to the carousel. When the web view sits in a dialog, the host
                    // activity stays open.
                    getParent().getContext().findActivity()?.finish()
                }
            }
            .addTo(getDisposeBag())
    }


    /**
     * Unlike the Auto Assist route, this one has no dispose bag because its check runs
     * synchronously.
     */
    private fun openBalanceHpUpselling(
        funnel: ConversionFunnel.BalanceHp,
        getParent: () -> TadoWebViewParent
    ) {
        // A true result opens the free-year carousel; false opens the standard Balance HP
        // carousel.
        if (canShowBHPFreeYearStoreUseCase.canShow()) {
            BHPYearFreeSubscriptionCarouselActivity.start(getParent().getContext(), funnel)
        } else {
            BalanceHpSubscriptionCarouselActivity.start(getParent().getContext(), funnel)
        }
        // Close the web view only when it is shown as its own activity
        if (getParent().getContext().findActivity() is TadoWebViewActivity) {
            getParent().getContext().findActivity()?.finish()
        }
    }

}
