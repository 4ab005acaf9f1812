/*
 * Callbacks that a subscription carousel screen implements for its four button taps and the back
 * press.
 */
package com.cynotor.billing.common.ui.view

import android.view.View

interface SubscriptionCarouselView {

    fun onSubscribeClick(view: View)

    fun onSkipClick(view: View)

    fun onLearnMoreClick(view: View)

    fun onCloseClick(view: View)

    fun handleBackPress()
}
