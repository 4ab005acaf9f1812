/*
 * Wraps a push token for registration. The provider and project are fixed body properties, left
 * out of equality.
 */
package com.cynotor.android.rest.model

data class PushNotificationRegistration(val token: String) {

    private val provider = "FCM"
    private val firebaseProject = "sample-project"
}
