// Stand-in for Firebase Cloud Messaging's client (com.google.firebase:firebase-messaging), whose token comes
// from Google's servers, which can't be reached here. Called members only: the registration token, one per
// app installation, made on this machine and kept in the app's preferences until the data is cleared.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.security.SecureRandom
import java.util.Base64

class FirebaseMessaging private constructor(private val context: Context) {
    /** This installation's registration token. */
    val token: Task<String>
        get() = Tasks.forResult(synchronized(this) {
            val preferences = context.getSharedPreferences("fcm_stand_in", Context.MODE_PRIVATE)
            preferences.getString("token", null) ?: Base64.getUrlEncoder().withoutPadding()
                .encodeToString(ByteArray(96).also { SecureRandom().nextBytes(it) })
                .also { preferences.edit().putString("token", it).apply() }
        })

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseMessaging = FirebaseMessaging(FirebaseApp.getInstance().applicationContext)
    }
}
