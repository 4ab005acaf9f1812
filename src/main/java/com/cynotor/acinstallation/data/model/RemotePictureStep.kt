package com.cynotor.acinstallation.data.model

import com.cynotor.android.rest.model.installation.AcInstallation

/**
 * Sealed, so a when over these steps can be exhaustive without an else branch.
 */
sealed class RemotePictureStep {

    object RemoteName : RemotePictureStep()

    data class PictureInstructions(
        val action: PictureInstructionsActionEnum = PictureInstructionsActionEnum.DEFAULT
    ) : RemotePictureStep()

    // Camera phase
    object CapturePicture : RemotePictureStep()

    // This will ask the user to confirm the new picture
    object ConfirmPicture : RemotePictureStep()

    /**
     * installation may be null, so consumers must handle finishing without one.
     */
    data class Finished(val installation: AcInstallation?) : RemotePictureStep()

}
