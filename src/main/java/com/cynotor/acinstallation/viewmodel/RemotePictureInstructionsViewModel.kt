/*
 * Drives the remote picture step of an AC installation: it uploads the stored photo through the
 * interactor, then submits the installation, and on success moves the interactor's step to
 * Finished with the returned installation. Both requests run on the io scheduler, deliver results
 * on the main thread and share one isRequestInProgress flag. Upload failures surface as a
 * RequestFailedEvent, while submission failures pass through a retry error handler and a filter
 * into the merged showServerError stream. When built with UPLOAD_PICTURE, the upload starts as
 * soon as disposables are bound.
 */
package com.cynotor.acinstallation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.cynotor.acinstallation.data.model.PictureInstructionsActionEnum
import com.cynotor.acinstallation.data.model.RemotePictureStep
import com.cynotor.acinstallation.interactor.RemotePictureInteractor
import com.cynotor.android.rest.model.installation.InstallationStateTransitionResult
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.domain.errorhandler.ErrorWithOptionalCallback
import com.cynotor.common.domain.errorhandler.LiveDataAsyncRetryErrorHandler
import com.cynotor.common.domain.errorhandler.retrySingle
import com.cynotor.common.domain.model.Event
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.ui.viewmodel.LifecycleViewModel
import com.cynotor.common.util.withInitialValue
import com.cynotor.installation.data.exception.InstallationMappedException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RemotePictureInstructionsViewModel(
        private val interactor: RemotePictureInteractor,
        private val action: PictureInstructionsActionEnum
) : LifecycleViewModel() {

    /**
     * Shared by the upload and the submission; after a successful upload it is posted false when
     * the upload finishes and true again as the chained submission subscribes.
     */
    private val _isRequestInProgress = MutableLiveData<Boolean>().withInitialValue(false)
    val isRequestInProgress: LiveData<Boolean> = _isRequestInProgress

    private val _requestFailedEvent = MutableLiveData<RequestFailedEvent>()
    val requestFailedEvent: LiveData<RequestFailedEvent> = _requestFailedEvent

    private val _showServerError = MutableLiveData<EventWithData<*>>()

    private val errorHandler = LiveDataAsyncRetryErrorHandler()

    /**
     * Merges errors posted directly by handleSpecsPostError with errors emitted by errorHandler
     * from retrySingle; whichever source changes last is the value observers see.
     */
    val showServerError = MediatorLiveData<EventWithData<*>>().apply {
        addSource(_showServerError) { postServerError(it) }
        addSource(errorHandler.errorEvent) { postServerErrorEvent(it) }
    }

    fun resetPicture() {
        // Clears the stored photo, so a later uploadPicture finds no file and does nothing until a
        // new picture is set.
        interactor.setPhotoFile(null)
    }

    fun postAcSpecs() {
        // Errors pass through retrySingle with errorHandler before reaching handleSpecsPostError;
        // the resulting disposable is added to disposeBag when the bag is non-null.
        disposeBag?.add(interactor.submitInstallation()
                .retrySingle(errorHandler)
                .doOnSubscribe { onAcSpecsSubscribed(it) }
                .doFinally { finishAcSpecsRequest() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleTransitionResult, this::handleSpecsPostError)
        )
    }

    fun retryPostAcSpecs() {
        postAcSpecs()
    }

    fun startCapturePicture() {
        interactor.setCurrentStep(RemotePictureStep.CapturePicture)
    }


    fun uploadPicture() {
        // Nothing happens when no photo is stored; otherwise a successful upload chains straight
        // into postAcSpecs, so one call covers both the upload and the submission.
        interactor.getPhotoFile().value?.getVal()?.let { photoFile ->
            disposeBag?.add(interactor.uploadPicture(photoFile)
                    .doOnSubscribe { onUploadSubscribed(it) }
                    .doFinally { finishUploadRequest() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { postAcSpecsAfterUpload() },
                            { handleUploadError(it) })
            )
        }
    }

    private fun onAcSpecsSubscribed(disposable: Disposable) {
        // postValue is used because doOnSubscribe and doFinally run on the subscribing or
        // terminating thread, which with subscribeOn(Schedulers.io()) may be a background thread.
        _isRequestInProgress.postValue(true)
    }

    private fun finishAcSpecsRequest() {
        _isRequestInProgress.postValue(false)
    }

    private fun handleTransitionResult(transition: InstallationStateTransitionResult) {
        interactor.setCurrentStep(RemotePictureStep.Finished(transition.installation))
    }

    private fun handleSpecsPostError(e: Throwable) {
        Snitcher.getInstance().logError("Failed to post AC specs", e)
        // Only mapped installation errors other than the illegal process state are shown to the
        // user; that case and any other throwable are only logged.
        if (e is InstallationMappedException && e !is InstallationMappedException.IllegalInstallationProcessStateMappedException) {
            _showServerError.postValue(EventWithData(ErrorWithOptionalCallback(e, null, null)))
        }
    }

    private fun onUploadSubscribed(disposable: Disposable) {
        _isRequestInProgress.postValue(true)
    }

    private fun finishUploadRequest() {
        _isRequestInProgress.postValue(false)
    }

    private fun postAcSpecsAfterUpload() {
        postAcSpecs()
    }

    private fun handleUploadError(e: Throwable) {
        Snitcher.getInstance().logError("Failed to upload picture to S3", e)
        // Upload errors never reach showServerError; the view learns of them only through
        // requestFailedEvent.
        _requestFailedEvent.postValue(RequestFailedEvent.UploadPictureFailedEvent())
    }

    sealed class RequestFailedEvent : Event() {
        class UploadPictureFailedEvent : RequestFailedEvent()
    }

    override fun bindDisposables(disposeBag: CompositeDisposable) {
        super.bindDisposables(disposeBag)
        when(action) {
            PictureInstructionsActionEnum.DEFAULT -> {
            }
            PictureInstructionsActionEnum.UPLOAD_PICTURE -> {
                // Runs after the base binding in bindDisposables, so the upload begins as soon as
                // the view model is bound.
                uploadPicture()
            }
        }
    }

    private fun postServerError(error: EventWithData<*>) {
        // setValue is used because MediatorLiveData delivers source changes on the main thread.
        showServerError.value = error
    }

    private fun postServerErrorEvent(error: EventWithData<*>) {
        showServerError.value = error
    }

}
