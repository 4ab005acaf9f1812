/*
 * Contract for writing a device attention-required flag and observing it as a Boolean stream.
 */
package com.cynotor.common.domain.repository

import io.reactivex.Observable

interface DeviceRequireAttentionRepository {
    fun setAttentionRequired(attentionRequired: Boolean)
    fun observeAttentionRequired(): Observable<Boolean>
}
