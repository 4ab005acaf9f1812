/*
 * Shows a subscription carousel for a balance product inside a data-bound layout, and turns
 * view-model signals into purchases, navigation, dialogs and snackbars. An optional funnel name
 * passed in the arguments is parsed both for the view model and in onCreate, where it picks which
 * "shown" analytics event is logged. createDataBinding hands the view model and this fragment to
 * the layout, and onSetUpComplete then subscribes to the view model's LiveData. Leaving the screen
 * goes through whichever parent fragment, host or activity implements one of the nested callback
 * interfaces, guarded by a one-shot flag.
 */
package com.cynotor.billing.balancehp.ui.screen

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.snackbar.Snackbar
import com.cynotor.R
import com.cynotor.billing.autoassist.domain.NoSubscriptionToRedeemException
import com.cynotor.billing.autoassist.domain.analytics.ConversionFunnel
import com.cynotor.billing.autoassist.ui.screen.GenericCarouselFragment
import com.cynotor.billing.balancehp.ui.viewmodel.BalanceHpSubscriptionCarouselFragmentViewModel
import com.cynotor.billing.common.domain.BillingRouter
import com.cynotor.billing.common.domain.model.ProductDetailsWrapper
import com.cynotor.billing.common.ui.view.SubscriptionCarouselView
import com.cynotor.billing.common.ui.viewmodel.CarouselFragmentViewModel
import com.cynotor.common.analytics.domain.constants.AutoAnalytics
import com.cynotor.common.domain.interactor.NotDemoAnalyticsRepository
import com.cynotor.common.util.SpecificEventObserver
import com.cynotor.common.util.findFirstInstance
import com.cynotor.databinding.FragmentBalanceHpSubscriptionCarouselBinding
import com.cynotor.webview.ui.setupWebViewDefaults
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.concurrent.atomic.AtomicBoolean

class BalanceHpSubscriptionCarouselFragment : GenericCarouselFragment(), SubscriptionCarouselView {

    companion object {
        private const val FUNNEL_PARAM = "funnel"

        /**
         * The funnel is stored by enum name; a null funnel still writes the key with a null value,
         * so containsKey is true but getString yields null and the parsed funnel stays null.
         */
        fun newInstance(funnel: ConversionFunnel.BalanceHp?) = BalanceHpSubscriptionCarouselFragment().apply {
            arguments = bundleOf(FUNNEL_PARAM to funnel?.name)
        }
    }

    /**
     * Parsed the same way as in onCreate; valueOf throws IllegalArgumentException if the stored
     * name matches no BalanceHp constant.
     */
    override val viewModel: BalanceHpSubscriptionCarouselFragmentViewModel by viewModel {
        parametersOf(arguments?.takeIf { it.containsKey(FUNNEL_PARAM) }?.getString(FUNNEL_PARAM)?.let { ConversionFunnel.BalanceHp.valueOf(it) })
    }
    /**
     * Shared by both navigation methods and never reset, so only the first navigation in this
     * fragment's lifetime runs and later calls of either method do nothing.
     */
    private val subscriptionDetailAlreadyOpened = AtomicBoolean(false)
    private val billingRouter: BillingRouter by inject()
    private val analyticsRepository: NotDemoAnalyticsRepository = get()
    /**
     * Set only while the on-hold dialog is showing; the dialog's dismiss listener clears it.
     */
    private var onHoldDialogVisible: AtomicBoolean = AtomicBoolean(false)
    private var funnel: ConversionFunnel.BalanceHp? = null

    fun openBalanceHpSettings() {
        subscriptionDetailAlreadyOpened.compareAndSet(false, true).takeIf { it }?.run {
            // Candidates are checked in order parent fragment, host, activity, with nulls dropped;
            // if none implements the callback nothing happens, but the flag stays set.
            listOfNotNull(parentFragment, host, activity)
                .findFirstInstance(GoToBalanceHpSettingsScreenCallback::class.java)
                ?.goToBalanceHpSettings()
        }
    }

    fun openHomeScreen() {
        subscriptionDetailAlreadyOpened.compareAndSet(false, true).takeIf { it }?.run {
            listOfNotNull(parentFragment, host, activity)
                .findFirstInstance(GoToHomeScreenCallback::class.java)
                ?.goToHomeScreen()
        }
    }

    private fun startPurchase(productDetailsWrapper: ProductDetailsWrapper) {
        // When the fragment is detached and activity is null, the purchase is not launched.
        billingRouter.launchPurchaseFlow(activity ?: return, productDetailsWrapper)
    }

    private fun showOnHoldDialog() {
        // Stops a second dialog from stacking when onHoldStateDetected emits true again while one
        // is visible.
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
                    // Backs out only when this fragment is not nested in a parent fragment.
                    if (hasNoParentFragment()) handleBackPress()
                }
                .setCancelable(false)
                .setOnDismissListener { onHoldDialogVisible.set(false) }
                .create()
                .show()
    }

    private fun showRestoreNotFoundSnackbar() {
        Snackbar.make(dataBinding.root, R.string.subscriptions_plans_subscriptionToRestoreNotFound_autoAssist_message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * The retry reruns redeemActivation with the same error callback, so a repeated failure shows
     * this snackbar again.
     */
    private fun showNoInternetSnackbar2() {
        Snackbar.make(dataBinding.root, R.string.errors_noInternetConnection_message, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.errors_somethingWentWrong_confirmButton) { viewModel.redeemActivation(redeemSubscriptionOnErrorCallback) }.show()
    }

    override fun onLearnMoreClick(view: View) = viewModel.redeemActivation(redeemSubscriptionOnErrorCallback)

    override fun onSubscribeClick(view: View) = viewModel.startPurchase()

    override fun onCloseClick(view: View) = viewModel.selectMonthlyOffer()

    override fun onSkipClick(view: View) = viewModel.selectYearlyOffer()

    override fun onSetUpComplete() {
        super.onSetUpComplete()
        // Null emissions are ignored.
        viewModel.startPurchaseFlow.observe(this) { productDetailsWrapper ->
            productDetailsWrapper?.let { startPurchase(it) }
        }
        // hasActivation is nullable: true refreshes the selected home and then navigates home,
        // false marks the open event as tracked once when a funnel is set, and null does nothing.
        viewModel.hasActivation.observe(this) { hasActivation ->
            if (hasActivation == true) {
                viewModel.refreshSelectedHome()
                openHomeScreen()
            } else if (hasActivation == false) {
                if (funnel != null && !viewModel.getOpenEventTracked()) {
                    viewModel.setOpenEventTracked(true)
                }
            }
        }

        viewModel.onHoldStateDetected.observe(this) { showDialog ->
            if (showDialog)
                showOnHoldDialog()
        }

        viewModel.openPlayStoreEvent.observe(this, SpecificEventObserver {
            billingRouter.openSubscriptionSettings(requireActivity())
        })

        // Unlike the other observers, this one is tied to the view lifecycle rather than the
        // fragment's.
        viewModel.subscriptionAlreadyActive.observe(viewLifecycleOwner, SpecificEventObserver {
            openBalanceHpSettings()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        funnel = arguments?.takeIf { it.containsKey(FUNNEL_PARAM) }?.getString(FUNNEL_PARAM)?.let { ConversionFunnel.BalanceHp.valueOf(it) }
        analyticsRepository.logAutoEvent(
            when (funnel) {
                ConversionFunnel.BalanceHp.POPUP -> AutoAnalytics.BalanceHpStore.Shown.Banner()
                ConversionFunnel.BalanceHp.BHP_HOME_WIDGET -> AutoAnalytics.BalanceHpStore.Shown.Widget()
                else -> AutoAnalytics.BalanceHpStore.Shown.Settings()
            }
        )
    }

    override fun createDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // The cast requires this layout to generate FragmentBalanceHpSubscriptionCarouselBinding;
        // any other binding type throws ClassCastException.
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_balance_hp_subscription_carousel, container, false) as FragmentBalanceHpSubscriptionCarouselBinding
        dataBinding.lifecycleOwner = this
        dataBinding.setViewModel(viewModel)
        // The layout may offer a back action only when the fragment is not nested.
        dataBinding.setCanGoBack(hasNoParentFragment())
        dataBinding.setView(this)
        dataBinding.carouselWebview.setupWebViewDefaults(true)
        return dataBinding
    }

    /**
     * The retry here reloads offers, while showNoInternetSnackbar2 retries redeeming.
     */
    override fun showNoInternetSnackbar() {
        Snackbar.make(dataBinding.root, R.string.errors_noInternetConnection_message, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.errors_somethingWentWrong_confirmButton) { viewModel.loadOffers() }
            .show()
    }

    /**
     * NoSubscriptionToRedeemException means nothing was found to restore; every other error is
     * treated as a connection failure with a retry action.
     */
    private val redeemSubscriptionOnErrorCallback: (Throwable) -> Unit = { error ->
        when (error) {
            is NoSubscriptionToRedeemException -> showRestoreNotFoundSnackbar()
            else -> showNoInternetSnackbar2()
        }
    }

    /**
     * Implemented by a parent fragment, host or activity, which openBalanceHpSettings looks up at
     * call time.
     */
    interface GoToBalanceHpSettingsScreenCallback {
        fun goToBalanceHpSettings()
    }

    /**
     * Looked up the same way by openHomeScreen when an activation is detected.
     */
    interface GoToHomeScreenCallback {
        fun goToHomeScreen()
    }
}
