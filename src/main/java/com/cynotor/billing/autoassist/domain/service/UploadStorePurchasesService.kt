/*
 * A Service that also keeps listeners, which are told the outcome of each purchase upload.
 */
package com.cynotor.billing.autoassist.domain.service

import com.cynotor.service.domain.service.Service

interface UploadStorePurchasesService : Service {

    fun addListener(listener: UploadStorePurchasesServiceListener)

    fun removeListener(listener: UploadStorePurchasesServiceListener)
}
