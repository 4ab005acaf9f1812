/*
 * Wires the shared carousel layout to the year-free store's view model: a product on
 * startPurchaseFlow starts the Play purchase, an activation refreshes the home and hands off to
 * the subscription state screen once, and an on-hold detection opens a dialog that cannot be
 * cancelled and leads to the store's subscription settings. The funnel, marketing id and source
 * arrive as arguments, and the funnel is also passed to the view model. All observers are attached
 * in onSetUpComplete after the base set-up has run.
 */
package com.cynotor.billing.yearfree.ui

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.snackbar.Snackbar
import com.cynotor.R
import com.cynotor.android.utils.Snitcher
import com.cynotor.billing.autoassist.domain.NoSubscriptionToRedeemException
import com.cynotor.billing.autoassist.domain.analytics.ConversionFunnel
import com.cynotor.billing.autoassist.ui.screen.GenericCarouselFragment
import com.cynotor.billing.common.domain.BillingRouter
import com.cynotor.billing.common.domain.model.ProductDetailsWrapper
import com.cynotor.billing.common.ui.view.SubscriptionCarouselView
import com.cynotor.billing.common.ui.viewmodel.CarouselFragmentViewModel
import com.cynotor.billing.yearfree.viewmodel.AAYearFreeSubscriptionCarouselFragmentViewModel
import com.cynotor.common.util.SpecificEventObserver
import com.cynotor.common.util.findFirstInstance
import com.cynotor.databinding.FragmentAaYearFreeSubscriptionCarouselBinding
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The Auto-Assist "one year free" store, for partner homes and the last-resort offer.
 */
class AAYearFreeSubscriptionCarouselFragment : GenericCarouselFragment(), SubscriptionCarouselView {

    companion object {
        private const val FUNNEL_PARAM = "funnel"
        private const val MARKETING_ID_PARAM = "marketingId"
        private const val SOURCE_PARAM = "source"

        /**
         * The funnel goes in by enum name and is read back with valueOf by the funnel getter; null
         * stays null.
         */
        fun newInstance(funnel: ConversionFunnel.AutoAssist?, marketingId: String?, source: String?) =
            AAYearFreeSubscriptionCarouselFragment().apply {
                arguments = bundleOf(
                    FUNNEL_PARAM to funnel?.name,
                    MARKETING_ID_PARAM to marketingId,
                    SOURCE_PARAM to source,
                )
            }
    }

    private val funnel: ConversionFunnel.AutoAssist?
        get() = arguments?.getString(FUNNEL_PARAM)?.let { ConversionFunnel.AutoAssist.valueOf(it) }

    /**
     * Resolved lazily with the funnel from arguments, so the arguments newInstance sets must exist
     * before first use.
     */
    private val storeViewModel: AAYearFreeSubscriptionCarouselFragmentViewModel by viewModel { parametersOf(funnel) }
    override val viewModel: CarouselFragmentViewModel
        get() = storeViewModel
    private val billingRouter: BillingRouter by inject()
    /**
     * Set once and never cleared, so later true emissions of hasActivation do not navigate again.
     */
    private val subscriptionStateOpened = AtomicBoolean(false)
    /**
     * True from showing the on-hold dialog until its dismiss listener runs, which keeps a second
     * dialog from opening on top.
     */
    private val onHoldDialogVisible = AtomicBoolean(false)

    /**
     * Parent fragment, host and activity are tried in that order, nulls removed; with no
     * implementer the call is skipped.
     */
    private fun openSubscriptionStateScreen() {
        if (subscriptionStateOpened.compareAndSet(false, true)) {
            listOfNotNull(parentFragment, host, activity)
                .findFirstInstance(GoToAutoAssistSubscriptionStateScreenCallback::class.java)
                ?.onGoToAutoAssistSubscriptionStateScreen()
        }
    }

    /**
     * No attached activity means no purchase flow.
     */
    private fun startPurchase(productDetailsWrapper: ProductDetailsWrapper) {
        billingRouter.launchPurchaseFlow(activity ?: return, productDetailsWrapper)
    }

    private fun showOnHoldDialog() {
        if (onHoldDialogVisible.compareAndSet(false, true))
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.subscriptions_plans_subscriptionOnHold_title)
                .setMessage(R.string.subscriptions_plans_subscriptionOnHold_autoAssist_message)
                .setPositiveButton(R.string.subscriptions_plans_subscriptionOnHold_openStoreButton) { dialog, _ ->
                    dialog.dismiss()
                    billingRouter.openSubscriptionSettings(requireActivity())
                }
                .setNeutralButton(R.string.subscriptions_plans_subscriptionOnHold_cancelButton) { dialog, _ ->
                    dialog.dismiss()
                    // Only a standalone store (no parent fragment) goes back on cancel; inside
                    // another fragment the dialog just closes.
                    if (hasNoParentFragment()) handleBackPress()
                }
                .setCancelable(false)
                .setOnDismissListener { onHoldDialogVisible.set(false) }
                .create()
                .show()
    }

    /**
     * Learn more redeems a subscription, with failures sent to redeemOnErrorCallback; subscribe
     * starts the purchase, close does nothing, and skip reselects the yearly offer.
     */
    override fun onLearnMoreClick(view: View) = storeViewModel.redeemSubscription(redeemOnErrorCallback)

    override fun onSubscribeClick(view: View) = storeViewModel.startPurchase()

    override fun onCloseClick(view: View) = Unit

    override fun onSkipClick(view: View) = storeViewModel.reselectYearlyOffer()

    override fun onSetUpComplete() {
        super.onSetUpComplete()
        Snitcher.getInstance().log(
            "AAYearFreeStore",
            "Store opened: funnel [${funnel?.entryPoint}] source [${arguments?.getString(SOURCE_PARAM)}] " +
                "marketing message [${arguments?.getString(MARKETING_ID_PARAM)}]"
        )
        storeViewModel.startPurchaseFlow.observe(this) { productDetailsWrapper ->
            productDetailsWrapper?.let { startPurchase(it) }
        }
        // True refreshes the home and then hands off. False with a funnel sets openEventTracked on
        // the view model, so it happens only once.
        storeViewModel.hasActivation.observe(this) { hasActivation ->
            if (hasActivation == true) {
                storeViewModel.refreshHome()
                openSubscriptionStateScreen()
            } else if (hasActivation == false && funnel != null && !storeViewModel.openEventTracked) {
                storeViewModel.openEventTracked = true
            }
        }
        // Unlike the regular store, on-hold is read from onHoldStateDetected; only true shows the
        // dialog.
        storeViewModel.onHoldStateDetected.observe(this) { onHold ->
            if (onHold == true) showOnHoldDialog()
        }
        storeViewModel.openPlayStoreEvent.observe(this, SpecificEventObserver {
            billingRouter.openSubscriptionSettings(requireActivity())
        })
    }

    override fun createDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.fragment_aa_year_free_subscription_carousel, container, false
        ) as FragmentAaYearFreeSubscriptionCarouselBinding
        dataBinding.lifecycleOwner = this
        dataBinding.setViewModel(storeViewModel)
        // Back is offered only without a parent fragment, matching the cancel rule in the on-hold
        // dialog.
        dataBinding.setCanGoBack(hasNoParentFragment())
        dataBinding.setView(this)
        return dataBinding
    }

    /**
     * Indefinite until acted on or replaced; the action reloads the subscription offers.
     */
    override fun showNoInternetSnackbar() {
        Snackbar.make(requireView(), R.string.errors_noInternetConnection_message, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.errors_somethingWentWrong_confirmButton) { storeViewModel.loadSubscriptionOffers() }
            .show()
    }

    /**
     * A missing subscription gets its own message; any other error is shown as a connectivity
     * failure with a redeem retry.
     */
    private val redeemOnErrorCallback: (Throwable) -> Unit = { error ->
        if (error is NoSubscriptionToRedeemException) {
            Snackbar.make(
                requireView(),
                R.string.subscriptions_plans_subscriptionToRestoreNotFound_autoAssist_message,
                Snackbar.LENGTH_LONG
            ).show()
        } else {
            // Retry calls onLearnMoreClick, so redeem runs again with this callback.
            Snackbar.make(requireView(), R.string.errors_noInternetConnection_message, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.errors_somethingWentWrong_confirmButton) { onLearnMoreClick(requireView()) }
                .show()
        }
    }

    /**
     * A nested type distinct from the regular store's callback, so a host must implement this one
     * to receive the year-free hand-off.
     */
    interface GoToAutoAssistSubscriptionStateScreenCallback {
        fun onGoToAutoAssistSubscriptionStateScreen()
    }
}
