/*
 * Shows the AutoAssist year-free subscription carousel. start() puts the funnel's enum name and
 * the marketing message id into intent extras. The content fragment is then built from values read
 * back out of those extras. When there is no funnel extra but the source extra is non-blank, the
 * funnel defaults to EMAIL. When the fragment reports that it is done, the activity simply
 * finishes.
 */
package com.cynotor.billing.yearfree.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.cynotor.billing.autoassist.domain.analytics.ConversionFunnel.AutoAssist
import com.cynotor.billing.autoassist.ui.screen.GenericCarouselActivity
import extensions.launchActivity

internal class AAYearFreeSubscriptionCarouselActivity :
    GenericCarouselActivity(),
    AAYearFreeSubscriptionCarouselFragment.GoToAutoAssistSubscriptionStateScreenCallback {

    override fun createContentFragment(): Fragment =
        AAYearFreeSubscriptionCarouselFragment.newInstance(autoAssistFunnel, marketingId, source)

    override fun onGoToAutoAssistSubscriptionStateScreen() {
        // Only closes this screen and opens nothing new, unlike the BHP variant, which also routes
        // onward.
        finish()
    }

    companion object {
        /* Start AA Year Free Carousel Activity with given [funnel] and [marketingMessageId] */
        fun start(caller: Context, funnel: AutoAssist, marketingMessageId: String?) {
            caller.launchActivity(
                AAYearFreeSubscriptionCarouselActivity::class.java,
                FUNNEL_PARAM to funnel.name,
                MARKETING_MESSAGE_ID_PARAM to marketingMessageId,
            )
        }

        private const val FUNNEL_PARAM = "funnel"
        private const val MARKETING_MESSAGE_ID_PARAM = "marketingId"
        private const val SOURCE_PARAM = "SOURCE_PARAM"
    }

    private val autoAssistFunnel: AutoAssist?
        get() = if (intent.extras?.containsKey(FUNNEL_PARAM) == true) {
            intent.extras
                ?.getString(FUNNEL_PARAM)
                ?.let { AutoAssist.valueOf(it) }
        } else if (!source.isNullOrBlank()) {
            AutoAssist.EMAIL
        } else {
            null
        }

    private val marketingId: String?
        get() = if (intent.extras?.containsKey(MARKETING_MESSAGE_ID_PARAM) == true) {
            intent.extras?.getString(MARKETING_MESSAGE_ID_PARAM)
        } else {
            null
        }

    private val source: String?
        get() = intent.extras?.getString(SOURCE_PARAM)

}
