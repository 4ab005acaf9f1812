/*
 * Reads Thread network credentials from the Play services Thread network client and exposes them
 * as single-value Rx streams. For the preferred set, the client returns an intent sender for a
 * consent dialog. That dialog is launched from a short-lived auxiliary activity, and its outcome
 * is pushed into a subject. The Single that is returned takes the first event from that subject. A
 * missing sender or a failed request yields an empty Optional, and a declined dialog yields an
 * access-denied error. The all-credentials path emits the client's list or its failure. Both
 * methods require Android 14.
 */
package com.cynotor.installation.ui.thread

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.os.Build
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import com.google.android.gms.threadnetwork.ThreadNetworkCredentials
import com.cynotor.android.utils.AuxiliaryActivityFactory
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.toOptional
import com.cynotor.installation.domain.repository.PreferredCredentialsRepository
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import com.google.android.gms.threadnetwork.IntentSenderResult
import com.google.android.gms.threadnetwork.ThreadNetwork

private const val LOAD_THREAD_CREDENTIALS_TAG = "LoadThreadCredentialsSetup"
internal class LoadThreadCredentialsSetup(
    private val applicationContext: Context,
    private val auxiliaryActivityFactory: AuxiliaryActivityFactory,
) : PreferredCredentialsRepository {

    /**
     * Messages go both to the remote sink and to logcat.
     */
    private val logger = Snitcher.builder().toRemote().toLogcat()

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun loadPreferredCredentials(): Single<Optional<ThreadNetworkCredentials>> {
        val preferredThreadCredentials = PublishSubject.create<Optional<ThreadNetworkCredentials>>()
        val listener: (IntentSenderResult) -> Unit = {
            val dialogIntentSender = it.intentSender
            if (dialogIntentSender != null) {
                launchPreferredCredentialsPicker(dialogIntentSender, preferredThreadCredentials)
            } else {
                logger.log(LOAD_THREAD_CREDENTIALS_TAG, "No preferred thread credentials found")
                // No sender means there is nothing to ask the user about, so the result is an
                // empty Optional rather than an error.
                preferredThreadCredentials.onNext(Optional(null))
            }
        }
        ThreadNetwork.getClient(applicationContext).preferredCredentials
            .addOnSuccessListener(listener)
            .addOnFailureListener {
                logger.logError(LOAD_THREAD_CREDENTIALS_TAG, "Couldn't load preferred thread credentials", it)
                // A failed request also maps to an empty Optional, so callers see it the same as
                // "none found"; only the log tells the two apart.
                preferredThreadCredentials.onNext(Optional(null))
            }
        // take(1) completes after the first event, so singleOrError emits that value; an error
        // raised before any value becomes the Single's error.
        return preferredThreadCredentials.take(1).singleOrError()
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private fun launchPreferredCredentialsPicker(
        intentSender: IntentSender,
        preferredThreadCredentials: PublishSubject<Optional<ThreadNetworkCredentials>>,
    ) {
        // The result launcher has to be registered on an activity, so an auxiliary activity is
        // started only to host the consent dialog.
        auxiliaryActivityFactory.startAuxiliaryActivity { activity ->
            activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
                // The host activity is finished before the result is handled, so it closes whether
                // the user accepted or declined.
                activity.finish()

                if (it.resultCode == Activity.RESULT_OK) {
                    logger.log(LOAD_THREAD_CREDENTIALS_TAG, "Preferred thread credentials dialog result: OK")
                    // On OK, the credentials are decoded from the dialog's result data.
                    val threadNetworkCredentials = ThreadNetworkCredentials.fromIntentSenderResultData(it.data!!)
                    preferredThreadCredentials.onNext(threadNetworkCredentials.toOptional())
                } else {
                    logger.log(LOAD_THREAD_CREDENTIALS_TAG, "Preferred thread credentials dialog result: CANCELED")
                    // A decline ends the Single with
                    // ThreadNetworkCredentialsAccessDeniedByTheUser, unlike the "none found" path,
                    // which emits an empty Optional.
                    preferredThreadCredentials.onError(ThreadNetworkCredentialsAccessDeniedByTheUser())
                }
            }.launch(IntentSenderRequest.Builder(intentSender).build())
        }
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    fun loadAllThreadCredentials(): Single<List<ThreadNetworkCredentials>> {
        // A BehaviorSubject keeps the latest list, so a subscriber that arrives after the success
        // listener has fired still receives it.
        val allThreadCredentials = BehaviorSubject.create<List<ThreadNetworkCredentials>>()
        val listener: (List<ThreadNetworkCredentials>) -> Unit = {
            allThreadCredentials.onNext(it)
        }
        ThreadNetwork.getClient(applicationContext).allCredentials
            .addOnSuccessListener(listener)
            .addOnFailureListener {
                logger.logError(LOAD_THREAD_CREDENTIALS_TAG, "Couldn't load all thread credentials", it)
                // Unlike the preferred-credentials path, a failure here propagates as the Single's
                // error.
                allThreadCredentials.onError(it)
            }
        return allThreadCredentials.take(1).singleOrError()
    }
}
