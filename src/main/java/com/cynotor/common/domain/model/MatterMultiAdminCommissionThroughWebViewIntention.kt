/*
 * Builds a web-view deep-link intention with a fixed devices link and the Settings handler,
 * putting the pairing code into the extras under MULTI_ADMIN_PAIRING_CODE.
 */
package com.cynotor.common.domain.model

import android.os.Bundle
import com.cynotor.deeplink.domain.usecase.model.WebViewDeepLinkHandler

class MatterMultiAdminCommissionThroughWebViewIntention(
    val pairingCode: String,
): DeepLinkThroughWebViewIntention(
    deepLink = "tado://devices",
    handler = WebViewDeepLinkHandler.Settings,
    extras = Bundle().apply {
        putString(MULTI_ADMIN_PAIRING_CODE, pairingCode)
    }
) {
    companion object {
        const val MULTI_ADMIN_PAIRING_CODE = "MULTI_ADMIN_PAIRING_CODE"
    }

    // Only the pairing code is compared, so two instances with the same code are equal even though
    // each builds its own extras Bundle.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatterMultiAdminCommissionThroughWebViewIntention) return false

        if (pairingCode != other.pairingCode) return false

        return true
    }

    override fun hashCode(): Int {
        return pairingCode.hashCode()
    }

    override fun toString(): String {
        return "MatterMultiAdminCommissionThroughWebViewIntention(pairingCode=$pairingCode)"
    }
}
