package com.cynotor.billing.autoassist.domain.analytics

/**
 * Where a user entered a subscription store from. Each funnel names itself to the web store (as a
 * query parameter) and to analytics (as the event category).
 */
sealed interface ConversionFunnel {

    fun analyticsCategory(): String

    enum class AutoAssist(val entryPoint: String) : ConversionFunnel {
        POPUP("aa-free-trial-popup"),
        AA_HOME_WIDGET("aa-widget"),
        EMAIL("email"),
        EIQ_TEASER("eiq-teaser"),
        UNKNOWN("unknown");

        override fun analyticsCategory() = "autoAssistStore_$entryPoint"
    }

    enum class BalanceHp(private val origin: String) : ConversionFunnel {
        POPUP("balance-hp-free-trial-popup"),
        BHP_HOME_WIDGET("balance-hp-widget");

        fun queryValue() = origin

        override fun analyticsCategory() = "balanceHpStore_$origin"
    }
}
