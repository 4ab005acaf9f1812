/*
 * Contract for a stream saying whether any device needs attention.
 */
package com.cynotor.common.domain.interactor

import io.reactivex.Observable

interface DeviceAttentionInteractor {

    fun observeAttention(): Observable<Boolean>
}
