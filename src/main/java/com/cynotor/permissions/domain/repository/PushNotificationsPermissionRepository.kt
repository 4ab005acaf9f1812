/*
 * Stores the notifications-permission flag, readable synchronously or as an Observable stream of
 * updates.
 */
package com.cynotor.permissions.domain.repository

import io.reactivex.Observable

interface PushNotificationsPermissionRepository {

    fun isNotificationsPermissionGranted(): Boolean
    fun setNotificationsPermissionGranted(permission: Boolean)
    fun observeNotificationsPermission(): Observable<Boolean>

}
