package com.cynotor.billing.autoassist.ui.screen

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the view model store owner.
 */
class AutoAssistSubscriptionCarouselFragmentSelfProvider(
    private val thisViewModel: Fragment
) : () -> Fragment
{

    // Always the same fragment, so view models are scoped to this fragment's store rather than the
    // activity's.
    override operator fun invoke(): Fragment =
        thisViewModel
}
