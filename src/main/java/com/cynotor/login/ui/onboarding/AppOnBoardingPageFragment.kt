/*
 * Shows one onboarding page. `newInstance` stores an AppOnBoardingPage in the arguments under
 * PAGE_KEY, and onCreate reads it back. onCreateView then inflates the layout that page names and
 * binds the page to it. Keeping the page in the arguments lets the system recreate the fragment
 * with the same page.
 */
package com.cynotor.login.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.cynotor.databinding.FragmentAppOnboardingPageBinding
import com.cynotor.login.data.model.AppOnBoardingPage

private const val PAGE_KEY = "page"

class AppOnBoardingPageFragment : Fragment() {

    /**
     * Stays null unless onCreate finds the page in the arguments; onCreateView requires it to be
     * set.
     */
    private var page: AppOnBoardingPage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments?.containsKey(PAGE_KEY) == true) {
            // Cast back to the type newInstance stored under the same key.
            page = arguments?.get(PAGE_KEY) as AppOnBoardingPage
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutInflater = LayoutInflater.from(context)
        val binding =
            DataBindingUtil.inflate<FragmentAppOnboardingPageBinding>(
                layoutInflater,
                page!!.layoutRes,
                container,
                false
            )
        container?.addView(binding.root)
        binding.lifecycleOwner = this
        binding.setPageItem(page)

        return binding.root
    }

    companion object {
        fun newInstance(
            premiumPage: AppOnBoardingPage
        ) =
            AppOnBoardingPageFragment().apply {
                // The page is the fragment's only argument, held under PAGE_KEY for onCreate to
                // read.
                arguments = bundleOf(
                    PAGE_KEY to premiumPage
                )
            }
    }
}
