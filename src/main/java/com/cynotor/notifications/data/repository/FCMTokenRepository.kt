package com.cynotor.notifications.data.repository

import com.cynotor.common.domain.repository.Repository

/**
 * Null is allowed; the implementation stores null as a removal of the token.
 */
interface FCMTokenRepository : Repository {
    /**
     * Registration token for Firebase Cloud Messaging.
     */
    var token: String?
}
