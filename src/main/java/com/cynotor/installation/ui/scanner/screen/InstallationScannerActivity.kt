/*
 * Shows a camera screen that asks for camera permission, passes each camera frame to an ML Kit
 * scanner limited to QR codes, and returns the first accepted code to the caller as an activity
 * result. The content is set once at startup from the current permission state and set again with
 * the preview on once a grant arrives. On a successful scan, the success callback closes the
 * scanner, sets the result, logs an analytics event with the flashlight state and finishes. Manual
 * entry returns a boolean flag instead, and both result intents are built by the companion
 * factories under their extra keys.
 */
package com.cynotor.installation.ui.scanner.screen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.analytics.domain.constants.AutoAnalytics
import com.cynotor.common.analytics.domain.model.AnalyticsValue
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.common.util.openUri
import com.cynotor.installation.ui.scanner.composable.CameraPreview
import com.cynotor.installation.ui.scanner.composable.InstallationScannerContent
import com.cynotor.permissions.domain.ActivityOrFragmentReference
import com.cynotor.permissions.domain.PermissionRequestResult
import com.cynotor.permissions.domain.PermissionsInteractor
import org.koin.android.ext.android.inject

private const val TAG = "InstallationScannerActivity"

const val UNUSED_SCANNER_INPUT = 0

class InstallationScannerActivity : AppCompatActivity() {

    private val permissionsInteractor: PermissionsInteractor by inject()

    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission is checked before it is requested, so an already-granted camera shows the
        // preview at once; a later denial leaves this first content unchanged.
        val isGrantedAtStartup = permissionsInteractor.isCameraPermissionGranted()
        setScreenContent(isGrantedAtStartup)

        // The request is made on every creation, even when permission is already granted, and its
        // outcome arrives only through this callback.
        permissionsInteractor.requestCameraPermission(ActivityOrFragmentReference.ActivityReference(this)) {
            onCameraPermissionResult(it)
        }
    }

    private fun setScreenContent(
        showCamera: Boolean
    ) {
        setContent {

            val executor = remember(this@InstallationScannerActivity) {
                ContextCompat.getMainExecutor(this@InstallationScannerActivity)
            }

            // The analyzer lambda reads this state each time a frame arrives, so the analytics
            // label reflects the torch state at the moment the code is accepted.
            var flashlightOn by remember { mutableStateOf(false) }

            var showCameraPreview by remember { mutableStateOf(showCamera) }

            // Copies each new showCamera argument into the state, so a later
            // setScreenContent(true) turns the preview on; onCameraNotAvailable can still turn it
            // off on its own.
            LaunchedEffect(showCamera) {
                showCameraPreview = showCamera
            }

            // Only QR codes are enabled, so other barcode formats never reach onBarcodesScanned.
            val barcodeScanner = BarcodeScanning.getClient(
                BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                    .build()
            )

            // Each frame is delivered to scanImageProxy on the main executor created above.
            val imageAnalyzer = ImageAnalysis.Builder().build().apply {
                setAnalyzer(executor) { imageProxy -> scanImageProxy(barcodeScanner, imageProxy, flashlightOn) }
            }

            val imageCapture = remember {
                mutableStateOf<ImageCapture?>(
                    null
                )
            }


            // Back calls finish without setResult, so the caller receives Android's default
            // RESULT_CANCELED; scanning and manual entry both return RESULT_OK and differ only in
            // their extras.
            InstallationScannerContent(
                onBackPressed = { finishScreen() },
                openLink = { openLink(it) },
                onManualRegistrationClicked = { finishWithManualEntry() },
                cameraComposable = {
                    CameraPreview(
                        modifier = Modifier
                            .size(235.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        imageCapture = imageCapture,
                        executor = executor,
                        imageAnalyzer = imageAnalyzer,
                        context = this@InstallationScannerActivity,
                        onFlashlightChanged = { flashlightOn = it },
                        onCameraNotAvailable = { showCameraPreview = false }
                    )
                },
                openAppSettings = ::openAppSettings,
                showCameraPreview = showCameraPreview
            )
        }
    }

    private fun scanImageProxy(
        barcodeScanner: BarcodeScanner,
        imageProxy: ImageProxy,
        flashlightOn: Boolean
    ) {
        val image = imageProxy.image

        // The frame's rotation is passed along so that ML Kit analyses the image in its upright
        // orientation.
        val inputImage = InputImage.fromMediaImage(image!!, imageProxy.imageInfo.rotationDegrees)

        barcodeScanner.process(inputImage)
            .addOnSuccessListener { barcodes -> onBarcodesScanned(barcodeScanner, flashlightOn, barcodes) }
            .addOnFailureListener(::onScanFailure)
            .addOnCompleteListener { imageProxy.close() }
    }

    private fun onCameraPermissionResult(result: PermissionRequestResult) {
        // Denied or other results are ignored, and the screen keeps the content chosen at startup.
        if (result is PermissionRequestResult.Granted) {
            setScreenContent(true)
        }
    }

    private fun onBarcodesScanned(
        barcodeScanner: BarcodeScanner,
        flashlightOn: Boolean,
        barcodes: MutableList<Barcode>
    ) {
        // Every code in the frame is logged at debug level, but only the first one is used below.
        for (qrCode in barcodes) {
            Snitcher.getInstance().toLogcat().log(Log.DEBUG, TAG, "qrCode scanned: [${qrCode.rawValue}]")
        }
        // For example, if a frame holds the install link first and a valid code second, the whole
        // frame is ignored; an empty list gives null and nothing happens.
        val qrCode = barcodes.firstOrNull()?.rawValue
        // The app install link is not an installation code and is ignored
        if (qrCode != null && qrCode != "https://vendor.example/install-app") {
            barcodeScanner.close()
            // The result is set before finish() because a result set afterwards would not reach
            // the caller.
            setResult(RESULT_OK, createScannedQrCodeResult(qrCode))
            val toggledLabel = when (flashlightOn) {
                true -> "On"
                false -> "Off"
            }
            analyticsRepository.logAutoEvent(
                AutoAnalytics.Installation.Scanned.QrCode(AnalyticsValue.StringAnalyticsValue(toggledLabel))
            )
            finish()
        }
    }

    /**
     * Only logs; the screen stays open and the next frame is scanned once the proxy is closed.
     */
    private fun onScanFailure(e: Exception) {
        Snitcher.getInstance().toLogcat().log(Log.ERROR, TAG, "Failed to process camera image")
    }

    private fun openLink(link: Uri) = openUri(link)

    private fun finishWithManualEntry() {
        setResult(RESULT_OK, createEnterManuallyResult())
        finish()
    }

    /**
     * Opens this app's own details page in system settings, from where the user can grant the
     * camera permission after denying it.
     */
    private fun openAppSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
            startActivity(this)
        }
    }

    private fun finishScreen() {
        finish()
    }

    companion object {
        /**
         * The extra key under which createEnterManuallyResult stores a boolean true.
         */
        const val ENTER_MANUALLY = "ENTER_MANUALLY"

        /**
         * The extra key under which createScannedQrCodeResult stores the raw QR text; callers
         * should use this constant, because its value differs from its name.
         */
        const val SCANNED_QRCODE = "SCANNED_QR_CODE"

        fun createEnterManuallyResult(): Intent {
            return Intent().putExtra(ENTER_MANUALLY, true)
        }

        fun createScannedQrCodeResult(qrCode: String): Intent {
            return Intent().putExtra(SCANNED_QRCODE, qrCode)
        }
    }

}
