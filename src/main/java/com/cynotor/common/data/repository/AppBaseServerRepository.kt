/*
 * Repository contract with a mutable device token and a server URL lookup.
 */
package com.cynotor.common.data.repository

import com.cynotor.common.domain.repository.Repository

interface AppBaseServerRepository : Repository {

    var deviceToken: String?

    fun getServerUrl(): String?

}
