/*
 * Deep-linking navigation intention that carries only a link string; equality, hashing and the
 * string form all derive from that link alone.
 */
package com.cynotor.common.domain.model

class TariffOnboardingIntention(
    val deepLink: String
) : DeepLinkingNavigationIntention() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TariffOnboardingIntention) return false

        if (deepLink != other.deepLink) return false

        return true
    }

    override fun hashCode(): Int {
        return deepLink.hashCode()
    }

    override fun toString(): String {
        return "TariffOnboardingIntention(deepLink=$deepLink)"
    }
}
