/*
 * Declares the remote-control picture step of AC installation: the current step, the captured
 * photo and the model name are exposed as LiveData, the picture upload returns a Completable, and
 * submitting the collected AC specs returns a Single.
 */
package com.cynotor.acinstallation.interactor

import com.cynotor.android.rest.model.installation.InstallationStateTransitionResult
import androidx.lifecycle.LiveData
import com.cynotor.acinstallation.data.model.RemotePictureStep
import com.cynotor.common.domain.model.Optional
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

interface RemotePictureInteractor {

    fun getModelName(): LiveData<String?>

    fun reset()

    fun getCurrentStep(): LiveData<RemotePictureStep>

    fun getPhotoFile(): LiveData<Optional<File>?>

    fun submitInstallation(): Single<InstallationStateTransitionResult>

    fun setCurrentStep(step: RemotePictureStep)

    fun setPhotoFile(file: File?)

    /**
     * Completes when the upload finishes; it does not submit anything by itself.
     */
    fun uploadPicture(pictureFile: File): Completable

    fun setModelName(name: String)
}
