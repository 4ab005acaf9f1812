/*
 * Retrofit API for the push notification registration of one mobile device within one home. Both
 * calls put the home id and the mobile device id into the path. PUT sends the registration as the
 * request body, while DELETE sends no body. Each call returns a Completable, so callers learn only
 * whether the call succeeded or failed.
 */
package com.cynotor.notifications.data.service

import com.cynotor.android.rest.model.PushNotificationRegistration
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path

interface PushNotificationService {
    @PUT("/api/v2/homes/{home_id}/mobileDevices/{mobile_device_id}/pushNotificationRegistration")
    fun putPushNotificationRegistration(
        @Path("home_id") homeId: Int,
        @Path("mobile_device_id") mobileDeviceId: Int,
        @Body pushNotificationRegistration: PushNotificationRegistration
    ): Completable

    @DELETE("/api/v2/homes/{home_id}/mobileDevices/{mobile_device_id}/pushNotificationRegistration")
    fun deletePushNotificationRegistration(
        @Path("home_id") homeId: Int,
        @Path("mobile_device_id") mobileDeviceId: Int
    ): Completable
}
