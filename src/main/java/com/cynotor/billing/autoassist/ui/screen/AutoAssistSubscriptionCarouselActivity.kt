/*
 * Hosts the AutoAssist subscription carousel. The getters read the funnel, marketing id and source
 * back from the intent extras. They hand these to the fragment that GenericCarouselActivity
 * creates in onCreate. The companion helpers write those extras under the same private keys, and
 * start sets the funnel and marketing id but no source. When the fragment asks for the
 * subscription state screen, the activity simply finishes.
 */
package com.cynotor.billing.autoassist.ui.screen

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.cynotor.billing.autoassist.domain.analytics.ConversionFunnel
import extensions.launchActivity

class AutoAssistSubscriptionCarouselActivity : GenericCarouselActivity(),
    AutoAssistSubscriptionCarouselFragment.GoToAutoAssistSubscriptionStateScreenCallback {

    /**
     * Read on each access. The extra holds an enum name, so valueOf throws
     * IllegalArgumentException for a string that matches no constant. A key present with a null
     * value gives null rather than the source fallback.
     */
    val funnel: ConversionFunnel.AutoAssist?
        get() = if(intent.extras?.containsKey(FUNNEL_PARAM) == true) {
            intent.extras
                ?.getString(FUNNEL_PARAM)
                ?.let { ConversionFunnel.AutoAssist.valueOf(it) }
        }else{
            // Without a funnel param, a non-blank source falls back to the email funnel
            source
                ?.takeIf { it.isNotBlank() }
                ?.let { ConversionFunnel.AutoAssist.EMAIL }
        }

    val marketingId: String?
        get() = if(intent.extras?.containsKey(MARKETING_MESSAGE_ID_PARAM) == true) {
            intent.extras?.getString(MARKETING_MESSAGE_ID_PARAM)
        }else{
            null
        }

    /**
     * Only putSource writes this extra; start does not.
     */
    val source: String?
        get() = intent.extras?.getString(SOURCE_PARAM)

    /**
     * [GenericCarouselActivity]
     */
    override fun createContentFragment(): Fragment =
        AutoAssistSubscriptionCarouselFragment
            .newInstance(
                funnel,
                marketingId,
                source
            )

    /**
     * [AutoAssistSubscriptionCarouselFragment.GoToAutoAssistSubscriptionStateScreenCallback]
     */
    override fun goToSubscriptionStateScreen() {
        finish()
    }

    companion object {

        private const val FUNNEL_PARAM = "funnel"
        private const val SOURCE_PARAM = "SOURCE_PARAM"
        private const val MARKETING_MESSAGE_ID_PARAM = "marketingId"

        fun putSource(intent: Intent, source: String): Intent {
            intent.putExtra(SOURCE_PARAM, source)
            return intent
        }

        fun putFunnel(intent: Intent, conversionFunnel: ConversionFunnel.AutoAssist): Intent {
            // Stores the constant's name so the funnel getter can rebuild it with valueOf.
            intent.putExtra(FUNNEL_PARAM, conversionFunnel.name)
            return intent
        }

        /**
         * Display AutoAssistSubscriptionCarouselActivity
         */
        fun start(
            caller: Context,
            funnel: ConversionFunnel.AutoAssist,
            marketingMessageId: String?
        ) = caller.launchActivity(
            AutoAssistSubscriptionCarouselActivity::class.java,
            FUNNEL_PARAM to funnel.name,
            MARKETING_MESSAGE_ID_PARAM to marketingMessageId
        )
    }
}
