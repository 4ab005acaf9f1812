package com.cynotor.deeplink.domain.repository

import com.cynotor.common.domain.repository.Repository

/**
 * Repository for temporarily storing a pending deep link.
 */
interface PendingDeepLinkRepository : Repository {
    /**
     * Null means no link is pending.
     */
    var deepLink: String?
}
