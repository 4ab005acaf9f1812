/*
 * Hosts the Wi-Fi device installation web flow. It reads a device serial from its start intent,
 * looks up that device's model, and shows a web view fragment for the model as its whole content.
 * Through webViewConfiguration it binds the installation web-app handlers and routes file-chooser
 * requests to photo capture. The setup and photo helpers are created in onCreate before the
 * fragment is committed, so the configuration lambda can use them. createIntent builds the start
 * intent that carries the serial.
 */
package com.cynotor.installation.ui.wr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cynotor.common.data.api.model.device.DeviceEntity
import com.cynotor.common.domain.errorhandler.LiveDataAsyncRetryErrorHandler
import com.cynotor.installation.domain.InstallationsInteractor
import com.cynotor.installation.ui.CapturePhoto
import com.cynotor.permissions.domain.ActivityOrFragmentReference
import com.cynotor.permissions.domain.PermissionsInteractor
import com.cynotor.webview.ui.DefaultTadoWebViewFragment
import com.cynotor.webview.ui.TadoWebView
import com.cynotor.webview.ui.WebViewConfigurator
import org.koin.android.ext.android.inject

class WifiDeviceInstallationFlowWebViewActivity : AppCompatActivity(), WebViewConfigurator {

    private val installationsInteractor: InstallationsInteractor by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val permissionsInteractor: PermissionsInteractor by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val errorHandler = LiveDataAsyncRetryErrorHandler()
    private lateinit var wifiDeviceInstallationSetup: WifiDeviceInstallationSetup
    private lateinit var capturePhoto: CapturePhoto

    /**
     * The lambda reads the lateinit helpers, so it must only run after onCreate has assigned them;
     * otherwise an UninitializedPropertyAccessException is thrown.
     */
    override val webViewConfiguration: (TadoWebView.() -> Unit)? = {
        wifiDeviceInstallationSetup.bindWebAppHandlers(this)

        setCapturePhotoOnShowFileChooser { filePathCallback ->
            capturePhoto.openFileChooser(ActivityOrFragmentReference.ActivityReference(this@WifiDeviceInstallationFlowWebViewActivity), filePathCallback)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        wifiDeviceInstallationSetup = WifiDeviceInstallationSetup(this, errorHandler)
        capturePhoto = CapturePhoto(this, permissionsInteractor)

         // An absent serial arrives here as an empty string, and the lookup runs with that.
         val deviceModel = installationsInteractor.getDeviceModel(getDeviceSerial())

        // The fragment replaces android.R.id.content, so no layout file is inflated; the tag
        // identifies the fragment in the fragment manager.
        supportFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                DefaultTadoWebViewFragment.newInstance(deviceModel, true),
                WR_INSTALLATION_FLOW_WEB_VIEW_TAG
            )
            .commit()
    }

    /**
     * A null intent or a missing extra both give "".
     */
    private fun getDeviceSerial(): String = intent?.getStringExtra(DEVICE_SERIAL).orEmpty()

    companion object {
        private const val WR_INSTALLATION_FLOW_WEB_VIEW_TAG = "WRInstallationFlowWebViewActivity"
        const val DEVICE_SERIAL = "DEVICE_SERIAL"

        fun createIntent(context: Context, device: DeviceEntity?): Intent =
            Intent(context, WifiDeviceInstallationFlowWebViewActivity::class.java).apply {
                // A null device stores a null extra, which getDeviceSerial later reads back as an
                // empty serial.
                putExtra(DEVICE_SERIAL, device?.serialNo)
            }
    }
}
