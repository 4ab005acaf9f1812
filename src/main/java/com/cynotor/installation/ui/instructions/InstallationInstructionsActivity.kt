/*
 * Shows installation instructions for one device in a web view fragment. A caller attaches the
 * serial with withDeviceSerialNumber. onCreate reads it back, asks InstallationsInteractor for the
 * device name and puts the fragment into R.id.container. With no serial it logs and finishes.
 */
package com.cynotor.installation.ui.instructions

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.cynotor.R
import com.cynotor.android.utils.Snitcher
import com.cynotor.databinding.ActivityInstallationInstructionsBinding
import com.cynotor.installation.domain.InstallationsInteractor
import com.cynotor.webview.ui.DefaultTadoWebViewFragment
import org.koin.android.ext.android.inject

open class InstallationInstructionsActivity : AppCompatActivity() {
    private val installationsInteractor: InstallationsInteractor by inject()
    private lateinit var dataBinding: ActivityInstallationInstructionsBinding

    /**
     * Read again from the launching intent on each access; null when no serial was attached.
     */
    private val deviceSerialNumber: String?
        get() =
            intent?.getStringExtra(KEY_DEVICE_SERIAL_NUMBER)

    /**
     * Up navigation acts like Back; returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_installation_instructions)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // under TAG, and replacing it again would throw that one away.
        if (savedInstanceState == null) {
            deviceSerialNumber?.let { deviceSerialNo ->
                showWebFragment(deviceSerialNo)
            } ?: run {
                // This branch also runs when the extra was never set.
                Snitcher.start().log(5, "Can not load Installation Instructions without serial number")
                finish()
            }
        }
    }

    private fun showWebFragment(deviceSerialNo: String) {
        supportFragmentManager.beginTransaction()
                .replace(
                        R.id.container,
                        DefaultTadoWebViewFragment.newInstance(
                                installationsInteractor.getDeviceName(deviceSerialNo),
                                true
                        ),
                        TAG
                )
                .commit()
    }

    companion object {
        private const val KEY_DEVICE_SERIAL_NUMBER = "KEY_DEVICE_SERIAL_NUMBER"
        private const val TAG = "installationWeb"

        /**
         * A null serial returns the intent untouched, which makes onCreate finish.
         */
        fun withDeviceSerialNumber(intent: Intent, serialNo: String?): Intent =
                serialNo?.let {
                    intent.putExtra(KEY_DEVICE_SERIAL_NUMBER, it)
                } ?: intent
    }
}
