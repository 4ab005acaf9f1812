/*
 * Connects a fragment's lifecycle to a Matter multi-admin sharing flow that a web view starts.
 * When the fragment reaches ON_CREATE, the init observer captures the host activity and registers
 * an intent-sender launcher, whose result it reports as Success or Cancel on a publish subject.
 * attachWebView then gives that launcher, and a lambda that looks up the activity, to two command
 * listeners registered on the web view. attachWebView has to run after ON_CREATE, because it reads
 * the lateinit launcher. ON_DESTROY clears both weak references.
 */
package com.cynotor.home.settings.ui.screen

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.cynotor.home.settings.ui.commandhandler.IsMultiAdminSupportedCommandListener
import com.cynotor.home.settings.ui.commandhandler.StartMultiAdminCommandListener
import com.cynotor.matter.domain.chip.ChipClient
import com.cynotor.matter.domain.repository.MatterCommissionedDevicesRepository
import com.cynotor.matter.domain.usecase.TrackMatterCommissioningErrorUseCase
import com.cynotor.matter.domain.usecase.TrackMatterMultiAdminSharingUseCase
import com.cynotor.webview.ui.TadoWebView
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference

internal class MatterDeviceMultiAdminShareHelper(
    private val fragment: Fragment,
    private val chipClient: ChipClient,
    private val matterCommissionedDevicesRepository: MatterCommissionedDevicesRepository,
    private val trackMatterMultiAdminSharingUseCase: TrackMatterMultiAdminSharingUseCase,
    private val trackMatterCommissioningErrorUseCase: TrackMatterCommissioningErrorUseCase,
) {

    /**
     * Assigned in ON_CREATE because AndroidX requires registerForActivityResult to be called
     * before the fragment is started.
     */
    private lateinit var shareDeviceLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Held weakly so the helper does not keep the web view alive once the fragment is destroyed.
     */
    private lateinit var webView: WeakReference<TadoWebView>
    private lateinit var activity: WeakReference<ComponentActivity>
    /**
     * Nullable, and the launcher callback uses a safe call, so while this is null the share result
     * is emitted nowhere.
     */
    private var shareDeviceResultPublishSubject: PublishSubject<MultiAdminResult>? = null

    init {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    // requireActivity throws if the fragment is detached, but at ON_CREATE the
                    // fragment is already attached to its activity.
                    activity = WeakReference(fragment.requireActivity())
                    // Only RESULT_OK becomes Success; every other result code, RESULT_CANCELED
                    // included, becomes Cancel.
                    shareDeviceLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                        shareDeviceResultPublishSubject?.onNext(
                            if (result.resultCode == Activity.RESULT_OK)
                                MultiAdminResult.Success
                            else
                                MultiAdminResult.Cancel
                        )
                    }
                }

                // After this, the lambda `{ activity.get() }` given to the share listener returns
                // null.
                Lifecycle.Event.ON_DESTROY -> {
                    webView.clear()
                    activity.clear()
                }

                else -> {
                    /** do nothing */
                }
            }
        })
    }

    fun attachWebView(webView: TadoWebView) {
        this.webView = WeakReference(webView)

        // The activity is passed as a lambda rather than a value, so the listener reads the
        // current reference and gets null after ON_DESTROY.
        StartMultiAdminCommandListener(
            { activity.get() },
            matterCommissionedDevicesRepository,
            webView.sendMessageToWebAppUseCase,
            trackMatterCommissioningErrorUseCase,
            chipClient,
            shareDeviceLauncher,
            trackMatterMultiAdminSharingUseCase,
            webView.bindWebAppMessageUseCase,
        )
            .apply { bindToLifecycle(fragment) }
            .also { webView.registerCommandListener(it) }

        // Both listeners are bound to the fragment's lifecycle and registered on the same web
        // view, sharing its send and bind use cases.
        IsMultiAdminSupportedCommandListener(
            matterCommissionedDevicesRepository,
            webView.sendMessageToWebAppUseCase,
            webView.bindWebAppMessageUseCase
        ).apply { bindToLifecycle(fragment) }.also { webView.registerCommandListener(it) }
    }
}
