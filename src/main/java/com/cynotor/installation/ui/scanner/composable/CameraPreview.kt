/*
 * Shows the back camera's live feed in a PreviewView hosted through AndroidView and overlays the
 * flashlight toggle at the bottom center. When the view is created, a listener on the camera
 * provider future runs on the given executor. It stores a new ImageCapture in the shared
 * imageCapture state, unbinds earlier use cases, and binds capture, the caller's analyzer and the
 * preview to the current lifecycle owner. The Camera returned by that bind is what the toggle uses
 * to switch the torch. Any exception from binding is reported through onCameraNotAvailable.
 */
package com.cynotor.installation.ui.scanner.composable

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Camera
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.util.concurrent.Executor

@Composable
fun CameraPreview(
    modifier: Modifier,
    imageCapture: MutableState<ImageCapture?>,
    executor: Executor,
    imageAnalyzer: ImageAnalysis,
    context: Context,
    onFlashlightChanged: (Boolean) -> Unit,
    onCameraNotAvailable: () -> Unit
) {
    // This is remembered without keys, so the same PreviewView, with fill-center scaling and a
    // clipped outline, is reused across recompositions and returned from the AndroidView factory.
    val previewView = remember {
        PreviewView(context).apply {
            this.scaleType = PreviewView.ScaleType.FILL_CENTER
            this.clipToOutline = true
        }
    }
    val cameraProviderFuture = remember(context) {
        ProcessCameraProvider.getInstance(context)
    }
    // get() waits until the provider is ready. The result is remembered per future, and the future
    // is remembered per context.
    val cameraProvider: ProcessCameraProvider = remember(cameraProviderFuture) {
        cameraProviderFuture.get()
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    var camera: Camera? = remember { null }
    Box(contentAlignment = Alignment.Center) {
        AndroidView(
            factory = {
                cameraProviderFuture.addListener({
                    val cameraSelector = CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                        .build()
                    imageCapture.value = ImageCapture.Builder().build()
                    // unbindAll clears every use case bound earlier to this process-wide provider,
                    // so after the bind only the three use cases below are attached.
                    cameraProvider.unbindAll()

                    val previewCamera = Preview.Builder().build()

                    // The preview draws frames only after it is given the PreviewView's surface
                    // provider.
                    previewCamera.setSurfaceProvider(previewView.surfaceProvider)
                    try {
                        // bindToLifecycle ties the camera to lifecycleOwner, so CameraX opens and
                        // closes it as that owner starts and stops.
                        camera = cameraProvider.bindToLifecycle(
                            lifecycleOwner,
                            cameraSelector,
                            imageCapture.value,
                            imageAnalyzer,
                            previewCamera
                        )
                    } catch (e: Exception) {
                        onCameraNotAvailable.invoke()
                    }
                }, executor)
                previewView
            },
            modifier = modifier
        )
        // Each toggle reports the new state to onFlashlightChanged first and then asks the camera
        // control to switch the torch. While camera is null, only the callback runs.
        CameraFlashlightButton(
            modifier = Modifier.align(Alignment.BottomCenter),
            onSelectionChanged = {
                onFlashlightChanged.invoke(it)
                camera?.cameraControl?.enableTorch(it)
            }
        )
    }
}
