/*
 * Handles the web app message "unlockAutoAssistFromTeaser" by opening the auto-assist subscription
 * carousel for the EIQ teaser funnel. When the message arrives, onInvoke asks the free-year use
 * case whether that store may be shown. The answer becomes the carousel's showAAFreeYearStore
 * flag. The activity is fetched through the supplied lambda only when the answer arrives.
 */
package com.cynotor.home.skills.costforecasting.ui

import android.content.Context
import com.cynotor.billing.autoassist.domain.analytics.ConversionFunnel
import com.cynotor.billing.autoassist.ui.AutoAssistSubscriptionRouter
import com.cynotor.billing.yearfree.domain.CanShowAAFreeYearStoreUseCase
import com.cynotor.common.util.subscribeSingle
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandListenerNoInput
import io.reactivex.schedulers.Schedulers

class UnlockAutoAssistFromTeaserCommandListener(
    private val canShowAAFreeYearStoreUseCase: CanShowAAFreeYearStoreUseCase,
    private val autoAssistSubscriptionRouter: AutoAssistSubscriptionRouter,
    private val getActivity: () -> Context,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandListenerNoInput(
    bindWebAppMessageUseCase,
    messageName = "unlockAutoAssistFromTeaser"
) {

    /**
     * A failed check becomes false, so the carousel still opens without the free-year store.
     * Subscription and result both run on the io scheduler, so the router is called from a
     * background thread.
     */
    override fun onInvoke() {
        canShowAAFreeYearStoreUseCase.checkCanShow()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .onErrorReturn { false }
            .subscribeSingle { shouldShowYearFreePaywall ->
                autoAssistSubscriptionRouter.openAutoAssistSubscriptionCarousel(
                    activityContext = getActivity(),
                    funnel = ConversionFunnel.AutoAssist.EIQ_TEASER,
                    showAAFreeYearStore = shouldShowYearFreePaywall,
                )
            }
    }
}
