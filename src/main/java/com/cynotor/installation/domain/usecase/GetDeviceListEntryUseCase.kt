package com.cynotor.installation.domain.usecase

import io.reactivex.Single

/**
 * Entry lookup by serialNo; the Single's element type is unspecified.
 */
interface GetDeviceListEntryUseCase {
    fun execute(serialNo: String): Single<*>
}
