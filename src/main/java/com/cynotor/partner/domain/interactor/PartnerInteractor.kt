/*
 * Contract exposing partner configuration both as a stream following the selected home and as a
 * direct lookup.
 */
package com.cynotor.partner.domain.interactor

import com.cynotor.common.domain.model.home.PartnerEnum
import com.cynotor.partner.data.PartnerConfiguration
import io.reactivex.Observable

interface PartnerInteractor {
    fun observePartnerConfiguration(): Observable<PartnerConfiguration>
    fun getPartnerConfiguration(partnerEnum: PartnerEnum): PartnerConfiguration
}
