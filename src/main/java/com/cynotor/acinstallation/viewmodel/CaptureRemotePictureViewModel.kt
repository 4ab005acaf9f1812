/*
 * Handles the capture step of the remote-picture flow. It can go back to the instructions, or
 * store the captured file and move on to confirmation.
 */
package com.cynotor.acinstallation.viewmodel

import com.cynotor.acinstallation.data.model.RemotePictureStep
import com.cynotor.acinstallation.interactor.RemotePictureInteractor
import com.cynotor.common.ui.viewmodel.LifecycleViewModel
import java.io.File

class CaptureRemotePictureViewModel(private val interactor: RemotePictureInteractor) : LifecycleViewModel() {
    fun showInstructions() {
        interactor.setCurrentStep(RemotePictureStep.PictureInstructions())
    }

    fun onPictureCaptured(file: File) {
        // Stores the file before switching steps, because ConfirmRemotePictureViewModel reads the
        // photo when it is created.
        interactor.setPhotoFile(file)
        interactor.setCurrentStep(RemotePictureStep.ConfirmPicture)
    }
}
