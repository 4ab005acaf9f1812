package com.cynotor.installation.domain.repository

import com.cynotor.common.domain.model.Optional
import com.google.android.gms.threadnetwork.ThreadNetworkCredentials
import io.reactivex.Single

/**
 * The phone's preferred Thread network credentials, empty when there are none.
 */
interface PreferredCredentialsRepository {
    fun loadPreferredCredentials(): Single<Optional<ThreadNetworkCredentials>>
}
