/*
 * Shows a camera preview and saves a captured photo as a JPEG in an app cache subfolder, then
 * hands the saved file to the view model. onCreateView calls initCamera, which gets the camera
 * provider future and then either starts the camera or asks for permissions.
 * onRequestPermissionsResult later starts the camera or shows a denial dialog. startCamera builds
 * the preview and capture use cases and binds them once the provider is ready. takePicture writes
 * to a new temp file on a single background thread, reports success to the view model or offers a
 * retry, and briefly flashes the screen white.
 */
package com.cynotor.acinstallation.ui.screen

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.common.util.concurrent.ListenableFuture
import com.cynotor.R
import com.cynotor.acinstallation.CameraUtil
import com.cynotor.acinstallation.viewmodel.CaptureRemotePictureViewModel
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.ui.dialogs.GenericRetryDialogBuilder
import com.cynotor.databinding.FragmentCaptureRemotePictureBinding
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Log tag for capture failures reported through Snitcher.
 */
private const val TAG = "captureRemotePicture"

class CaptureRemotePictureFragment : Fragment() {

    val viewModel: CaptureRemotePictureViewModel by viewModel()
    private lateinit var dataBinding: FragmentCaptureRemotePictureBinding
    private lateinit var previewView: PreviewView
    /**
     * Assigned in initCamera; both the listener in startCamera and bindCameraUseCases depend on
     * it.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Points to cacheDir/<app_name>, created by getAppCacheDir; every temp photo is written here.
     */
    private lateinit var outputDirectory: File
    /**
     * Built in startCamera and bound to the lifecycle in bindCameraUseCases.
     */
    private lateinit var imagePreview: Preview
    private lateinit var imageCapture: ImageCapture
    /**
     * ImageCapture runs its save callbacks on this single thread, not on the main thread.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        dataBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_capture_remote_picture,
                container,
                false
            )
        previewView = dataBinding.previewView
        initCamera()
        dataBinding.btnTakePhoto.setOnClickListener {
            takePicture()
        }
        dataBinding.setViewModel(viewModel)
        dataBinding.lifecycleOwner = this
        viewModel.registerLifecycleOwner(this)

        return dataBinding.root
    }

    fun initCamera() {
        val context = getContext()
        if(context == null) return
        cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        if (CameraUtil.hasRequiredPermissions(context)) {
            // Posting defers startCamera until the view is attached, because startCamera reads
            // previewView.display for the rotation, and that is null before attachment.
            previewView.post { startCamera() }
        } else {
            CameraUtil.requestPermissions(this)
        }
        // Set whether or not permission was granted, so a later grant still finds the output
        // folder ready.
        outputDirectory = getAppCacheDir(context)
    }

    fun showPermissionDeniedDialog(){
       val context = getContext() ?: return

       AlertDialog.Builder(context)
            .setTitle(R.string.installation_scanToRegister_cameraPermissionDenied_title)
            .setMessage(R.string.installation_scanToRegister_cameraPermissionDenied_message)
            .setPositiveButton(R.string.installation_scanToRegister_cameraPermissionDenied_confirmButton,
                    { di, i ->
                        val intent = Intent().apply {
                           // Opens this app's system settings page, where the user can grant the
                           // camera permission manually.
                           action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                           data = Uri.fromParts("package", context.packageName, null)
                       }
                        startActivity(intent)
                    })
            .setNegativeButton(R.string.installation_scanToRegister_cameraPermissionDenied_cancelButton,
                    { di, i -> viewModel.showInstructions() })
            .show()
        }

    fun startCamera(){
        val imageCaptureBuilder= ImageCapture.Builder().apply {
            // The capture and preview builders get the same target aspect ratio value, so the
            // saved image is framed like the preview.
            setTargetAspectRatio(1)
        }

        val imagePreviewBuilder = Preview.Builder().apply {
            setTargetAspectRatio(1)
            // Set initial target rotation
            setTargetRotation(previewView.display.rotation)
        }

        imagePreview = imagePreviewBuilder.build()
        imageCapture = imageCaptureBuilder.build()

        val cameraSelector =
            CameraSelector
                .Builder()
                .requireLensFacing(1)
                .build()

        // The listener runs on the main thread once the provider future completes, so the get()
        // call in bindCameraUseCases returns without blocking.
        cameraProviderFuture.addListener(
                { bindCameraUseCases(cameraSelector) },
                ContextCompat.getMainExecutor(requireContext()))
    }

    private fun takePicture() {
        // Each capture gets its own file, named acRemote_ plus a random part plus .jpeg, so
        // retries never overwrite an earlier photo.
        val file =  createTempFile(
                prefix = "acRemote_",
                suffix = ".jpeg",
                directory = outputDirectory)

        imageCapture.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), executor, object:
                ImageCapture.OnImageSavedCallback {

            override fun onError(exception: ImageCaptureException) {
                Snitcher.getInstance().logError(TAG, "Capturing remote picture failed.",exception)
                showCaptureRetryDialog()
            }

            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                viewModel.onPictureCaptured(file)
            }
        })
        // The flash starts as soon as the capture is requested; it does not wait for the save to
        // succeed or fail.
        triggerFlashAnimation()
    }

    private fun bindCameraUseCases(cameraSelector: CameraSelector) {
        // Binding to the fragment lets CameraX open and close the camera as the fragment starts
        // and stops.
        cameraProviderFuture.get().bindToLifecycle(this, cameraSelector, imagePreview, imageCapture)
        previewView.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        // Connects the preview use case's output to the PreviewView's surface; until this runs,
        // the view shows nothing.
        imagePreview.setSurfaceProvider(previewView.surfaceProvider)
    }

    fun triggerFlashAnimation(){
        dataBinding.container
                .apply {
                    // The timing runs as follows: after 100 ms the container turns white, and 50
                    // ms later clearFlash removes the foreground again.
                    postDelayed({
                        flashScreen(this)
                    }, ANIMATION_SLOW_MILLIS)
                }
    }

    fun flashScreen(layout: ConstraintLayout) {
        layout.foreground  = ColorDrawable(Color.WHITE)
        layout.postDelayed({ clearFlash(layout) }, ANIMATION_FAST_MILLIS)
    }

    fun clearFlash(layout: ConstraintLayout)  {
        layout.foreground = null
    }

    private fun showCaptureRetryDialog() {
        context?.let {
            GenericRetryDialogBuilder(
                    context = it,
                    retryAction = {
                        takePicture()
                    },
                    cancelAction = {
                        viewModel.showInstructions()
                    }
            ).buildDialog().show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code is handled; results for any other request are passed to super and
        // otherwise ignored.
        if (requestCode == 10) {
            CameraUtil.handlePermissionResult(
                fragment = this,
                grantResults = grantResults,
                onGranted = { previewView.post { startCamera() } },
                onDenied = ::showPermissionDeniedDialog,
                onDeniedForever = ::showPermissionDeniedDialog)
        }
    }

     companion object {
         /**
          * Builds the path cacheDir/<app_name>; mkdirs creates the folder if it is missing, and
          * its result is ignored, so an existing folder is reused.
          */
         fun getAppCacheDir(context: Context): File {
             return File(context.cacheDir,
                     context.applicationContext.resources.getString(R.string.app_name))
                     .apply { mkdirs() }
        }

        private const val ANIMATION_FAST_MILLIS = 50L
        private const val ANIMATION_SLOW_MILLIS = 100L
    }
 }
