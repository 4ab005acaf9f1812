/*
 * Stores a nullable selected mobile device through a getter and setter, offers a Boolean
 * Observable, and is clearable through Repository.
 */
package com.cynotor.common.domain.repository

import com.cynotor.common.domain.model.SimpleMobileDeviceModel
import io.reactivex.Observable

interface SelectedMobileDeviceRepository : Repository {
    fun getSelectedMobileDevice(): SimpleMobileDeviceModel?
    fun setSelectedMobileDevice(simpleMobileDevice: SimpleMobileDeviceModel?)
    fun observeSelectedMobileDevice(): Observable<Boolean>
}
