/*
 * Runs the free-year Balance HP subscription store screen: it logs which entry point opened it,
 * forwards button clicks to its view model and reacts to that view model's LiveData by launching
 * billing, showing an on-hold dialog or navigating away. The entry funnel is stored in the
 * arguments as an enum name and read back for the view-model parameters, the analytics event and
 * the fallback intent. When the screen may not be shown, or the free trial turns out disabled, it
 * swaps itself for the regular Balance HP store activity. AtomicBoolean flags keep each fallback,
 * navigation and dialog from firing more than once.
 */
package com.cynotor.billing.yearfree.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.cynotor.R
import com.cynotor.android.utils.Snitcher
import com.cynotor.billing.autoassist.domain.NoSubscriptionToRedeemException
import com.cynotor.billing.autoassist.domain.analytics.ConversionFunnel
import com.cynotor.billing.autoassist.ui.screen.GenericCarouselFragment
import com.cynotor.billing.balancehp.ui.screen.BalanceHpSubscriptionCarouselActivity
import com.cynotor.billing.common.domain.BillingRouter
import com.cynotor.billing.common.domain.model.ProductDetailsWrapper
import com.cynotor.billing.common.ui.view.SubscriptionCarouselView
import com.cynotor.billing.common.ui.viewmodel.CarouselFragmentViewModel
import com.cynotor.billing.yearfree.domain.CanShowBHPFreeYearStoreUseCase
import com.cynotor.billing.yearfree.viewmodel.BHPYearFreeSubscriptionCarouselFragmentViewModel
import com.cynotor.common.analytics.domain.constants.AutoAnalytics
import com.cynotor.common.domain.interactor.NotDemoAnalyticsRepository
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.util.SpecificEventObserver
import com.cynotor.common.util.findFirstInstance
import com.cynotor.databinding.FragmentBhpYearFreeSubscriptionCarouselBinding
import com.cynotor.webview.ui.setupWebViewDefaults
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class BHPYearFreeSubscriptionCarouselFragment : GenericCarouselFragment(), SubscriptionCarouselView {

    /**
     * The funnel parameters are read from the arguments when the view model is first created, so
     * the arguments must already be set, as newInstance does.
     */
    val viewModel3 by viewModel<BHPYearFreeSubscriptionCarouselFragmentViewModel> { provideFunnelParameters() }
    private val billingRouter by inject<BillingRouter>()
    val selectedHomeRepository by inject<SelectedHomeRepository>()
    val canShowBHPFreeYearStoreUseCase by inject<CanShowBHPFreeYearStoreUseCase>()
    private val analyticsRepository: NotDemoAnalyticsRepository = get()
    /**
     * Set while the on-hold dialog is on screen and cleared by its dismiss listener, so repeated
     * on-hold emissions never stack dialogs.
     */
    private var onHoldDialogVisible = AtomicBoolean(false)
    private var funnel: ConversionFunnel.BalanceHp? = null
    private val fallbackTriggered = AtomicBoolean(false)

    // Replaces this screen with the regular Balance HP store
    fun fallbackToBalanceHpActivity() {
        // Both onCreate and the freeTrialIsEnabled observer can call this, and compareAndSet lets
        // only the first call start the activity.
        if (fallbackTriggered.compareAndSet(false, true)) {
            activity?.let { ctx ->
                Intent(ctx, BalanceHpSubscriptionCarouselActivity::class.java).let { intent ->
                    intent?.let {
                        // The funnel is re-read from the arguments rather than taken from the
                        // field, so it is also passed on when this runs before onCreate has set
                        // that field.
                        readFunnelArgument()?.let { funnel ->
                            BalanceHpSubscriptionCarouselActivity.withFunnelExtra(it, funnel)
                        }

                        activity?.startActivity(it)
                        // Finishing after starting the replacement takes this screen off the back
                        // stack.
                        activity?.finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        funnel = readFunnelArgument()

        // There is no return here, so the Shown analytics event below is still logged after a
        // fallback.
        if (!canShowBHPFreeYearStoreUseCase.canShow()) {
            Snitcher.getInstance().logException(IllegalStateException("Reached YearFreeSubscriptionCarouselFragment while the partner is ${selectedHomeRepository.selectedHome?.partner}"))
            fallbackToBalanceHpActivity()
        }

        // POPUP maps to Banner and BHP_HOME_WIDGET to Widget; any other funnel, including null, is
        // logged as Settings.
        analyticsRepository.logAutoEvent(
            when (funnel) {
                ConversionFunnel.BalanceHp.POPUP -> AutoAnalytics.BalanceHpStore.Shown.Banner()
                ConversionFunnel.BalanceHp.BHP_HOME_WIDGET -> AutoAnalytics.BalanceHpStore.Shown.Widget()
                else -> AutoAnalytics.BalanceHpStore.Shown.Settings()
            }
        )
    }

    private fun readFunnelArgument(): ConversionFunnel.BalanceHp? {
        // newInstance(null) stores a null string, so this yields null; a string that is not a
        // BalanceHp constant name makes valueOf throw IllegalArgumentException.
        return arguments?.takeIf { it.containsKey(FUNNEL_PARAM) }?.getString(FUNNEL_PARAM)?.let {
            ConversionFunnel.BalanceHp.valueOf(it)
        }
    }

    override fun onLearnMoreClick(view: View) {
        // The error callback picks which snackbar explains the failure.
        viewModel3.redeemSubscription(redeemSubscriptionOnErrorCallback)
    }

    override fun onSubscribeClick(view: View) {
        viewModel3.startPurchase()
    }

    override fun onCloseClick(view: View) {
    }

    override fun onSkipClick(view: View) {
        viewModel3.reselectYearlyOffer()
    }

    override fun onSetUpComplete() {
        super.onSetUpComplete()
        viewModel3.startPurchaseFlow.observe(this) {
            // Null emissions are ignored, and each non-null product starts the billing flow.
            it?.let(::showProductDetails)
        }
        // viewModel resolves to viewModel3, so this observes the same instance as the other
        // observers.
        viewModel.hasActivation.observe(this) {
            if (it == true) {
                viewModel3.refreshHome()
                openHomeScreen()
            } else if (it == false && funnel != null && !viewModel3.openEventTracked) {
                viewModel3.openEventTracked = true
            }
        }

        viewModel3.onHoldStateDetected.observe(this) { state ->
            if (state) {
                showOnHoldDialog()
            }
        }

        viewModel3.openPlayStoreEvent.observe(this@BHPYearFreeSubscriptionCarouselFragment, SpecificEventObserver {
            billingRouter.openSubscriptionSettings(requireActivity())
        })

        viewModel3.freeTrialIsEnabled.observe(this) {
            if (it == false) {
                fallbackToBalanceHpActivity()
            }
        }

        // Unlike the other observers, this one is bound to the view lifecycle.
        viewModel3.subscriptionAlreadyActive.observe(viewLifecycleOwner) { alreadyActive ->
            if (alreadyActive == true) openBalanceHpSettings()
        }
    }

    private fun showProductDetails(productDetailsWrapper: ProductDetailsWrapper) {
        activity?.also { billingRouter.launchPurchaseFlow(it, productDetailsWrapper) }
    }

    private fun openBalanceHpSettings() {
        // This flag is shared with openHomeScreen, so whichever navigation comes first is the only
        // one that happens.
        if (subscriptionDetailAlreadyOpened.compareAndSet(false, true)) {
            // The first of the parent fragment, the host and the activity that implements the callback handles it; if
            // none does, nothing happens.
            listOfNotNull(parentFragment, host, activity)
                .findFirstInstance(GoToBalanceHpSettingsScreenCallback::class.java)
                ?.onGoToBalanceHpSettings()
        }
    }

    private fun openHomeScreen() {
        if (subscriptionDetailAlreadyOpened.compareAndSet(false, true)) {
            listOfNotNull(parentFragment, host, activity)
                .findFirstInstance(GoToHomeScreenCallback::class.java)
                ?.onGoToHome()
        }
    }

    private fun showOnHoldDialog() {
        if (onHoldDialogVisible.compareAndSet(false, true)) {
            AlertDialog.Builder(requireContext()).apply {
                setTitle(R.string.subscriptions_plans_subscriptionOnHold_title)
                setMessage(R.string.subscriptions_plans_subscriptionOnHold_autoAssist_message)

                setPositiveButton(R.string.subscriptions_plans_subscriptionOnHold_openStoreButton) { dialog, _ ->
                    dialog.dismiss()
                    billingRouter.openSubscriptionSettings(requireActivity())
                }

                setNeutralButton(R.string.subscriptions_plans_subscriptionOnHold_cancelButton) { dialog, _ ->
                    dialog.dismiss()
                    // The neutral button only leaves the screen when it is standalone and not
                    // nested in a parent fragment.
                    if (hasNoParentFragment()) {
                        handleBackPress()
                    }
                }

                // Because the dialog is not cancelable, only its two buttons dismiss it, and each
                // dismissal resets onHoldDialogVisible.
                setCancelable(false)
                setOnDismissListener { onHoldDialogVisible.set(false) }
                create().show()
            }
        }
    }

    override fun createDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // The cast requires the layout to produce FragmentBhpYearFreeSubscriptionCarouselBinding;
        // any other binding class throws ClassCastException.
        return (DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_bhp_year_free_subscription_carousel, container, false) as FragmentBhpYearFreeSubscriptionCarouselBinding).also {
            it.setLifecycleOwner(this)
            it.setViewModel(viewModel3)
            // The back control is enabled only when no parent fragment hosts this screen.
            it.setCanGoBack(super.hasNoParentFragment())
            it.setView(this)
            it.carouselWebview.setupWebViewDefaults(true)
        }
    }

    /**
     * Hands the base class the same view model as the rest of the screen, so shared base logic
     * acts on this screen's state.
     */
    override val viewModel: CarouselFragmentViewModel
        get() = viewModel3

    private val subscriptionDetailAlreadyOpened = AtomicBoolean(false)

    private fun provideFunnelParameters() = parametersOf(readFunnelArgument())

    /**
     * NoSubscriptionToRedeemException means nothing could be restored; any other error is treated
     * as a connection failure whose retry redeems again with this same callback.
     */
    private val redeemSubscriptionOnErrorCallback: (Throwable) -> Unit = { throwable ->
        when (throwable) {
            is NoSubscriptionToRedeemException -> showRestoreNotFoundSnackbar()
            else -> showNoInternetSnackbar3()
        }
    }

    private fun View.snackbar(
        @StringRes msgRes: Int,
        @StringRes actionLabelRes: Int? = null,
        duration: Int = BaseTransientBottomBar.LENGTH_LONG,
        onActionClick: (View) -> Unit = {}
    ) = Snackbar.make(this, msgRes, duration).also {
        // Without a label no action is added, so onActionClick is ignored.
        if (actionLabelRes != null) {
            it.setAction(actionLabelRes, onActionClick)
        }
    }.show()

    private fun showRestoreNotFoundSnackbar() =
        dataBinding.root.snackbar(R.string.subscriptions_plans_subscriptionToRestoreNotFound_autoAssist_message)

    /**
     * Its retry reloads the offers, unlike showNoInternetSnackbar3, whose retry repeats the
     * redeem.
     */
    override fun showNoInternetSnackbar() =
        dataBinding.root.snackbar(
            msgRes = R.string.errors_noInternetConnection_message,
            actionLabelRes = R.string.errors_somethingWentWrong_confirmButton,
            duration = Snackbar.LENGTH_INDEFINITE,
            onActionClick = { viewModel3.loadOffers() }
        )

    private fun showNoInternetSnackbar3() =
        dataBinding.root.snackbar(
            msgRes = R.string.errors_noInternetConnection_message,
            actionLabelRes = R.string.errors_somethingWentWrong_confirmButton,
            duration = Snackbar.LENGTH_INDEFINITE,
            onActionClick = { viewModel3.redeemSubscription(redeemSubscriptionOnErrorCallback) }
        )

    companion object {
        private const val FUNNEL_PARAM = "funnel"
        fun newInstance(funnel: ConversionFunnel.BalanceHp?): BHPYearFreeSubscriptionCarouselFragment {
            return BHPYearFreeSubscriptionCarouselFragment().apply {
                // The funnel is stored by enum name, or as null, which readFunnelArgument turns
                // back into a constant.
                arguments = bundleOf(FUNNEL_PARAM to funnel?.name)
            }
        }
    }

    /**
     * Implemented by the parent fragment, host or activity, and the first of those that implements
     * it handles the navigation.
     */
    interface GoToHomeScreenCallback {
        fun onGoToHome()
    }
    interface GoToBalanceHpSettingsScreenCallback {
        fun onGoToBalanceHpSettings()
    }
}
