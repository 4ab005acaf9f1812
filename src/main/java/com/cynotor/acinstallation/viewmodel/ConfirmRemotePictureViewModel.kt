/*
 * Lets the user confirm the captured remote picture or discard it. Both choices change the
 * interactor's current step.
 */
package com.cynotor.acinstallation.viewmodel

import com.cynotor.acinstallation.data.model.PictureInstructionsActionEnum
import com.cynotor.acinstallation.data.model.RemotePictureStep
import com.cynotor.acinstallation.interactor.RemotePictureInteractor
import com.cynotor.common.ui.viewmodel.LifecycleViewModel
import java.io.File

class ConfirmRemotePictureViewModel(
    private val interactor: RemotePictureInteractor
) : LifecycleViewModel() {
    /**
     * Read once at construction, so later changes to the stored photo are not seen. It is null
     * when no photo is stored.
     */
    val photoFile: File? = interactor.getPhotoFile().value?.value

    fun uploadPicture() =
        interactor.setCurrentStep(
            RemotePictureStep.PictureInstructions(PictureInstructionsActionEnum.UPLOAD_PICTURE)
        )

    fun retakePicture() {
        // Clears the stored file before returning to capture, so the previous photo is not left
        // stored.
        interactor.setPhotoFile(null)
        interactor.setCurrentStep(RemotePictureStep.CapturePicture)
    }

}
