/*
 * Suspends the caller until Bluetooth is on, and returns true at once when the manager reports it
 * is already enabled. Otherwise it opens an auxiliary activity through the factory, registers a
 * result launcher on that activity and fires the system enable-request intent. The activity
 * finishes itself, and the callback then resumes the coroutine with whether the user answered OK.
 */
package com.cynotor.installation.domain.usecase

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.cynotor.android.utils.AuxiliaryActivityFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class EnableBluetoothUseCase(
    private val bluetoothManager: BluetoothManager,
    private val auxiliaryActivityFactory: AuxiliaryActivityFactory
) {

    private lateinit var enableBluetoothLauncher: ActivityResultLauncher<Intent>

    suspend fun ensureBluetoothEnabled(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            if (bluetoothManager.isBluetoothEnabled()) {
                continuation.resume(true)
            } else {
                // The coroutine stays suspended until the auxiliary activity delivers a result.
                startEnableFlow { resultCode ->
                    continuation.resume(resultCode)
                }
            }
        }
    }

    fun startEnableFlow(callback: (success: Boolean) -> Unit) {
        auxiliaryActivityFactory.startAuxiliaryActivity { activity ->
            launchEnableIntent(activity, callback)
        }
    }

    private fun launchEnableIntent(
        activity: AppCompatActivity,
        callback: (success: Boolean) -> Unit
    ) {
        // Finishing first means the auxiliary activity is gone before the caller continues.
        val resultCallback = { result: Boolean ->
            activity.finish() // hide yourself before the callback
            callback(result)
        }
        // Any result code other than RESULT_OK, such as a dismissed dialog giving RESULT_CANCELED,
        // maps to false.
        enableBluetoothLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            resultCallback(result.resultCode == Activity.RESULT_OK)
        }

        val enableBluetoothIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        enableBluetoothLauncher.launch(enableBluetoothIntent)
    }
}
