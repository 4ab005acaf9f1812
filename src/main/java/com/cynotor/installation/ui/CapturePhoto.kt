/*
 * Answers a WebView file-chooser request by taking a photo with the camera. openFileChooser checks
 * the camera permission and asks for it when missing; once granted, launchCamera stores the
 * callback, gets a temporary file Uri and starts the TakePicture contract. The launcher's result
 * arrives in deliverPictureResult, which hands the stored Uri back through the stored callback, or
 * null when capture failed. A refused permission answers the callback with null directly.
 */
package com.cynotor.installation.ui

import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import com.cynotor.installation.domain.usecase.GetTemporaryPhotoFileUriUseCase
import com.cynotor.permissions.domain.ActivityOrFragmentReference
import com.cynotor.permissions.domain.PermissionRequestResult
import com.cynotor.permissions.domain.PermissionsInteractor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class CapturePhoto(
    activityResultCaller: ActivityResultCaller,
    private val permissionsInteractor: PermissionsInteractor,
) : KoinComponent {

    // region Variables

    private var pictureUri: Uri? = null
    private val getTemporaryPhotoFileUri: GetTemporaryPhotoFileUriUseCase by inject()
    /**
     * Registered at construction, as the Activity Result API requires registration before the
     * caller is started.
     */
    private val launcher =
        activityResultCaller.registerForActivityResult(ActivityResultContracts.TakePicture()) {
            deliverPictureResult(it)
        }
    /**
     * Kept in a field because the result arrives in the launcher lambda, not in launchCamera; a
     * second launch replaces it.
     */
    private var pictureCallback: ValueCallback<Array<Uri>>? = null

    // endregion

    // region

    private fun deliverPictureResult(success: Boolean) {
        // A local copy lets the null check smart-cast the mutable field for the arrayOf call.
        val pictureUri = pictureUri
        if (success && pictureUri != null) {
            pictureCallback?.onReceiveValue(arrayOf(pictureUri))
        } else {
            // Null tells the WebView the chooser produced no file.
            pictureCallback?.onReceiveValue(null)
        }
    }

    private fun handleCameraPermissionResult(
        webViewFileChooserCallback: ValueCallback<Array<Uri>>,
        activityResult: PermissionRequestResult
    ) {
        if (activityResult is PermissionRequestResult.Granted) {
            launchCamera(webViewFileChooserCallback)
        } else {
            webViewFileChooserCallback.onReceiveValue(null)
        }
    }

    // endregion

    // region ReceiveMessage

    fun openFileChooser(
        caller: ActivityOrFragmentReference,
        filePathCallback: ValueCallback<Array<Uri>>,
    ) {
        if (permissionsInteractor.isCameraPermissionGranted()) {
            launchCamera(filePathCallback)
        } else {
            permissionsInteractor.requestCameraPermission(caller) {
                handleCameraPermissionResult(
                    filePathCallback,
                    it
                )
            }
        }
    }

    private fun launchCamera(filePathCallback: ValueCallback<Array<Uri>>) {
        // Must be set before launching so the later result reaches this request's callback.
        pictureCallback = filePathCallback
        val uri = getTemporaryPhotoFileUri.getTemporaryPhotoUri()
        launcher.launch(uri)
        // The result is delivered after the camera activity returns, so assigning after launch
        // still comes before deliverPictureResult reads it.
        pictureUri = uri
    }

    // endregion
}
