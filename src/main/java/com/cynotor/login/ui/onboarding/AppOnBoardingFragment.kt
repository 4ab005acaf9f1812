/*
 * Shows the onboarding screen: a swipeable pager of three fixed pages with an indicator, plus
 * login, create-account and demo actions. Each of those actions and each page swipe is logged
 * through the analytics repository before it is passed on. Login and account requests go to the
 * `Callback` implementer found by `callback`. The demo action asks the view model to load the demo
 * and sends its loading state to that same callback. It opens the demo web view from the lambda
 * the view model invokes.
 */
package com.cynotor.login.ui.onboarding

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.cynotor.R
import com.cynotor.android.demo.DemoConfig
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.common.domain.repository.NetworkConnectivityRepository
import com.cynotor.databinding.FragmentAppOnboardingBinding
import com.cynotor.demo.ui.DemoWebViewActivity
import com.cynotor.login.data.model.AppOnBoardingPage
import com.cynotor.login.viewmodel.onboarding.AppOnBoardingFragmentViewModel
import com.cynotor.login.viewmodel.onboarding.AppOnBoardingPageAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Alpha out of 255 for the pressed login text, so the pressed color is the same orange at about
 * 71% opacity (180 / 255 ≈ 0.71).
 */
private const val LOGIN_BUTTON_ALPHA = 180

class AppOnBoardingFragment : Fragment() {

    /* FIELDS */
    private lateinit var binding: FragmentAppOnboardingBinding

    /**
     * Pager positions follow this order, so position 0 is the climate page and position 2 the
     * energy-saving page.
     */
    private val pageList: List<AppOnBoardingPage> = listOf(
        AppOnBoardingPage.betterClimatePage(),
        AppOnBoardingPage.understandYourHomePage(),
        AppOnBoardingPage.saveEnergyPage()
    )

    /* CALLBACKS */
    interface Callback {
        fun onLoginRequested()
        // Receives each loading value the view model reports for the demo, true while it is
        // loading.
        fun onDisplayChanged(show: Boolean)
        fun onCreateAccountRequested()
    }

    /* DI */
    val viewModel by viewModel<AppOnBoardingFragmentViewModel>()
    private val analyticsRepository by inject<AnalyticsRepository>()
    val networkConnectivityRepository by inject<NetworkConnectivityRepository>()

    /* LIFECYCLE */
    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_app_onboarding, container, false
        )
        // Using the view lifecycle stops LiveData bound in the layout from updating once the view
        // is destroyed, even if the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        // Gives the layout's bindings access to this fragment, so they can call its public click
        // methods.
        binding.view = this

        // viewLifecycleOwner is already available inside onCreateView, so the observer is tied to
        // this view's lifetime.
        observeViewModel()

        return binding.root
    }

    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps read binding, so they must run after onCreateView has inflated it.
        applyLoginButtonColors()
        setupViewPager()
    }

    /* CALLBACK */
    // region Callback

    fun onLoginClicked() {
        analyticsRepository.logEvent(
            "userOnboarding",
            "startLogin"
        )
        callback?.onLoginRequested()
    }

    fun onCreateAccountClicked() {
        // When the fragment is detached, neither the event nor the callback is sent.
        if (activity != null) {
            analyticsRepository.logEvent(
                "userOnboarding",
                "createAccount"
            )
            callback?.onCreateAccountRequested()
        }
    }

    fun onDemoClicked() {
        // This check also covers requireContext below, which throws when the fragment has no
        // context.
        if (activity != null) {
            analyticsRepository.logEvent(
                "demo",
                "startDemo",
                DemoConfig.BASE_URL.toString(),
                if (networkConnectivityRepository.isWifiConnected()) 1L else 0L
            )

            // The web view opens only if and when the view model invokes this lambda.
            viewModel.loadDemo(requireContext()) {
                openDemoWebView()
            }
        }
    }

    // endregion

    /* HELPERS */
    // region Helpers

    fun observeViewModel() {
        // Each loading value goes straight to the callback; if no parent, target or activity
        // implements Callback, it is dropped.
        viewModel.isLoadingDemo.observe(viewLifecycleOwner) { isLoading ->
            callback?.onDisplayChanged(isLoading)
        }
    }

    fun applyLoginButtonColors() {
        // A state list uses the first entry whose states all match, and a pressed button is also
        // enabled. Pressed must therefore come first, or the dimmer color would never show.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_enabled)
        )
        val baseColor = ContextCompat.getColor(requireContext(), R.color.bertOrange_600)
        val darker = ColorUtils.setAlphaComponent(baseColor, LOGIN_BUTTON_ALPHA)
        val textColors = intArrayOf(darker, baseColor)
        binding.loginButton.setTextColor(ColorStateList(states, textColors))
    }

    fun setupViewPager() {
        binding.viewPager.adapter = AppOnBoardingPageAdapter(
            this,
            pageList
        )

        val indicator = binding.viewPagerIndicator
        indicator.setViewPager(binding.viewPager)

        // Logs each selected page by its zero-based index, e.g. moving to the energy-saving page
        // logs "position: 2".
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                analyticsRepository.logEvent(
                    "userOnboarding",
                    "swipeIllustration",
                    "position: $position")
            }
        })
    }

    // First of parent fragment, target fragment or activity that implements Callback
    val callback: Callback?
        get() = listOf(parentFragment, targetFragment, activity)
            .firstNotNullOfOrNull { it as? Callback }

    fun observeServerUrl() {
        // The toast shows whatever server URL the view model passes to this lambda.
        viewModel.handleSecretTap { serverUrl ->
            Toast.makeText(activity, "Server set to: $serverUrl", Toast.LENGTH_SHORT).show()
        }
    }

    private fun openDemoWebView() {
        startActivity(
            Intent(
                requireContext(),
                DemoWebViewActivity::class.java
            )
        )
    }

    // endregion

    /* COMPANION */
    companion object
}
