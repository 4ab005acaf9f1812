/*
 * Keeps one pending deep link as a plain in-memory nullable field, and clear resets it to null.
 */
package com.cynotor.deeplink.data.repository

import com.cynotor.deeplink.domain.repository.PendingDeepLinkRepository

class PendingDeepLinkRepositoryImpl : PendingDeepLinkRepository {
    override var deepLink: String? = null

    override fun clear() {
        deepLink = null
    }
}
