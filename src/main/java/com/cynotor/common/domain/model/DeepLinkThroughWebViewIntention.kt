/*
 * Describes a deep link to open through a web view, with the handler for it and optional extras;
 * equality and hashing use all three fields.
 */
package com.cynotor.common.domain.model

import android.os.Bundle
import com.cynotor.deeplink.domain.usecase.model.WebViewDeepLinkHandler

open class DeepLinkThroughWebViewIntention(
    val deepLink: String,
    val handler: WebViewDeepLinkHandler,
    val extras: Bundle? = null,
) : DeepLinkingNavigationIntention() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLinkThroughWebViewIntention) return false

        if (deepLink != other.deepLink) return false
        if (handler != other.handler) return false
        // Bundle keeps reference equality, so extras match only when both are null or the same
        // instance.
        if (extras != other.extras) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deepLink.hashCode()
        result = 31 * result + handler.hashCode()
        result = 31 * result + (extras?.hashCode() ?: 0)
        return result
    }
}
