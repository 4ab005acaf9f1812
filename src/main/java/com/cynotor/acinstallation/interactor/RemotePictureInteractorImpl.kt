/*
 * Drives the remote-picture step of AC installation. The current step and the captured photo file
 * are held here in LiveData, while the model name, selected brand and uploaded photo key are read
 * from and written to ACInstallationRepository. uploadPicture stores its random key only on
 * success, so it has to complete before submitInstallation for that key to reach the AC specs.
 * Replacing or clearing the photo deletes the previous file. reset() clears the repository,
 * deletes cached acRemote_*.jpeg files and returns to RemoteName.
 */
package com.cynotor.acinstallation.interactor

import com.cynotor.android.rest.model.installation.InstallationStateTransitionResult
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cynotor.acinstallation.data.api.ACInstallationApiService
import com.cynotor.acinstallation.data.api.RemotePictureService
import com.cynotor.acinstallation.data.model.RemotePictureStep
import com.cynotor.acinstallation.data.model.toManufacturer
import com.cynotor.acinstallation.data.repository.ACInstallationRepository
import com.cynotor.android.installation.InstallationProcessController
import com.cynotor.android.rest.model.installation.CommandTypeEnum
import com.cynotor.android.rest.model.installation.RemoteControl
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.data.repository.NoHomeSelectedException
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.util.withInitialValue
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.Locale
import java.util.UUID

class RemotePictureInteractorImpl(
    private val remotePictureService: RemotePictureService,
    private val acInstallationService: ACInstallationApiService,
    private val acInstallationRepository: ACInstallationRepository,
    private val selectedHomeRepository: SelectedHomeRepository,
    private val appContext: Context
) : RemotePictureInteractor {

    companion object {
        private const val CONTENT_TYPE = "image/jpeg"
    }

    override fun getModelName(): LiveData<String?> {
        return modelName
    }

    private val _currentStep = MutableLiveData<RemotePictureStep>().withInitialValue(RemotePictureStep.RemoteName)

    /**
     * Taken once at construction, so getModelName hands out the repository's LiveData itself;
     * setModelName writes through the repository instead of touching this field.
     */
    private val modelName: LiveData<String?> = acInstallationRepository.getModelName()

    override fun getCurrentStep(): LiveData<RemotePictureStep> = _currentStep

    /**
     * setPhotoFile always wraps its argument, so a cleared photo is stored as Optional(null)
     * rather than as a null value.
     */
    private val _photoFile = MutableLiveData<Optional<File>?>().withInitialValue(Optional(null))

    override fun getPhotoFile(): LiveData<Optional<File>?> = _photoFile

    override fun reset() {
        acInstallationRepository.clear()
        // Goes through setPhotoFile so the currently held photo file is deleted before the
        // reference is dropped.
        setPhotoFile(null)
        // remove all saved temp picture files
        appContext.cacheDir?.let {
            deleteTempFiles(it)
        }
        _currentStep.value = RemotePictureStep.RemoteName
    }

    /**
     * Recurses through directories and deletes only files named acRemote_*.jpeg; other files and
     * the directories themselves are kept. Each call catches its own SecurityException, so a
     * failure skips only the file or directory that raised it and the walk goes on.
     */
    fun deleteTempFiles(file: File) {
        try {
            if (file.isFile && file.name.startsWith("acRemote_") && file.name.endsWith(".jpeg")) {
                file.delete()
            } else if (file.isDirectory) {
                // listFiles() returns null when the directory cannot be read, in which case that
                // subtree is skipped.
                file.listFiles()?.forEach {
                    deleteTempFiles(it)
                }
            }
        } catch (e: SecurityException) {
            Snitcher.getInstance().logException("Could not delete temp remote picture file.", e)
        }
    }
    private fun saveUploadedPhotoKey(key: String) {
        acInstallationRepository.setPhotoS3key(key)
    }

    /**
     * Fails with NoHomeSelectedException when no home is selected. Otherwise it fills the AC specs
     * held by InstallationProcessController with the brand, model name and photo key, then posts
     * them for the zone.
     */
    override fun submitInstallation(): Single<InstallationStateTransitionResult> {
        val homeId = selectedHomeRepository.selectedHomeId
        return if (homeId != null) {
            val zoneId = InstallationProcessController.getInstance().getZoneId()
            val acSpecs = InstallationProcessController.getInstance().getAcSpecs()
            // Manufacturer is overwritten only when a brand is actually selected; otherwise
            // whatever the specs already held is kept.
            acInstallationRepository.getSelectedBrand().value?.value?.let {
                acSpecs.manufacturer = it.toManufacturer()
            }
            // Creates the remote control when it is absent, so the assignments below never
            // dereference null.
            if (acSpecs.remoteControl == null) {
                RemoteControl().let { acSpecs.remoteControl = it }
            }
            acSpecs.remoteControl.commandType = CommandTypeEnum.AC_SETTING
            acSpecs.remoteControl.modelName = acInstallationRepository.getModelName().value
            // Holds the key saved by the last uploadPicture that completed.
            acSpecs.remoteControl.photoS3Key = acInstallationRepository.getPhotoS3key()
            acInstallationService.postAcSpecs(homeId, zoneId, acSpecs)
        } else {
            Single.error(NoHomeSelectedException())
        }
    }

    override fun setCurrentStep(step: RemotePictureStep) {
        _currentStep.value = step
    }

    /**
     * The old file is deleted before the new one is stored, so a retaken photo does not leave the
     * earlier temp file behind. A SecurityException is logged and the new value is still set.
     */
    override fun setPhotoFile(file: File?) {
        try {
            // make sure we always delete temp files
            _photoFile.value?.value?.let {
                if (it.exists()) {
                    it.delete()
                }
            }
        } catch (e: SecurityException) {
            Snitcher.getInstance().logException("Could not delete temp remote picture file.", e)
        }
        _photoFile.value = Optional(file)
    }

    override fun uploadPicture(pictureFile: File): Completable {
        val body = pictureFile.asRequestBody(CONTENT_TYPE.toMediaType())
        // Key is an uppercased random UUID plus ".jpeg", e.g.
        // 123E4567-E89B-12D3-A456-426614174000.jpeg. It is saved only in doOnComplete, so a failed
        // upload leaves the previously stored key in place.
        val key = UUID.randomUUID().toString().uppercase(Locale.getDefault()) + ".jpeg"
        return remotePictureService
            .uploadPicture(key, body, CONTENT_TYPE)
            .doOnComplete { saveUploadedPhotoKey(key) }
    }

    override fun setModelName(name: String) {
        acInstallationRepository.setModelName(name)
    }
}
