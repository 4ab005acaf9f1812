/*
 * Holds one shared flag for whether the device needs attention, starting at false. Observers get
 * the latest value when they subscribe, and each later set.
 */
package com.cynotor.common.data.repository

import com.cynotor.common.domain.repository.DeviceRequireAttentionRepository
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class DeviceRequireAttentionRepositoryImpl : DeviceRequireAttentionRepository {

    private val _deviceRequireAttention = BehaviorSubject.createDefault(false)
    /**
     * Exposed as an Observable so callers cannot emit into the subject.
     */
    private val attentionRequired: Observable<Boolean> = _deviceRequireAttention

    override fun observeAttentionRequired(): Observable<Boolean> = attentionRequired

    override fun setAttentionRequired(attentionRequired: Boolean) {
        _deviceRequireAttention.onNext(attentionRequired)
    }
}
