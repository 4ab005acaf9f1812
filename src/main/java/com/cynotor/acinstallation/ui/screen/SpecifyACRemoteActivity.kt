/*
 * Hosts the multi-step remote-picture flow, whose current step lives as LiveData in the injected
 * interactor. Each step emitted is passed to showStep, which swaps in the matching fragment and
 * updates actionBarVisible, which the layout reads through the binding. Back presses move the
 * interactor to an earlier step, clearing the typed model name or the taken photo on the way. The
 * Finished step stops observation and hands off to InstallationProcessController. Errors that
 * reach errorHandler's errorEvent during that hand-off are shown by the dialog presenter.
 */
package com.cynotor.acinstallation.ui.screen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.cynotor.R
import com.cynotor.acinstallation.data.model.RemotePictureStep
import com.cynotor.acinstallation.interactor.RemotePictureInteractor
import com.cynotor.android.installation.InstallationProcessController
import com.cynotor.android.rest.model.installation.AcInstallation
import com.cynotor.common.domain.errorhandler.ErrorWithOptionalCallback
import com.cynotor.common.domain.errorhandler.LiveDataAsyncRetryErrorHandler
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.ui.errorpresenter.ErrorDialogPresenter
import com.cynotor.common.util.SpecificEventObserver
import com.cynotor.common.util.withInitialValue
import com.cynotor.databinding.ActivityRemotePictureBinding
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class SpecifyACRemoteActivity : AppCompatActivity() {

    private val interactor: RemotePictureInteractor by inject()
    /**
     * Read by the layout through getActionBarVisibleLiveData, and written only in showStep.
     */
    private val actionBarVisible = MutableLiveData<Boolean>().withInitialValue(true)
    /**
     * Passed to resumeInstallation; its errorEvent is observed in observeViewModel and shown by
     * errorPresenter.
     */
    private val errorHandler: LiveDataAsyncRetryErrorHandler = LiveDataAsyncRetryErrorHandler()
    /**
     * Resolved from Koin while the activity is being constructed, with the named qualifier and the
     * activity itself as the parameter.
     */
    private val errorPresenter: ErrorDialogPresenter =
        get(named("installationErrorDialogPresenter")) { buildErrorPresenterParams(this) }

    companion object {
        private const val TAG = "remotePicture"

        private fun buildErrorPresenterParams(activity: SpecifyACRemoteActivity): ParametersHolder =
            parametersOf(activity)

        /** Functions that implement side effects based on the current Step of remote picture **/

        private fun showStep(activity: SpecifyACRemoteActivity, it: RemotePictureStep) {
            // Finished is handled first because it carries the installation and has no fragment;
            // the null branch below only keeps the when exhaustive.
            if (it is RemotePictureStep.Finished) {
                activity.finishInstallation(it.installation)
            } else {
                val fragment: Fragment? = when (it) {
                    RemotePictureStep.RemoteName -> IdentifyRemoteFragment()
                    is RemotePictureStep.PictureInstructions -> RemotePictureInstructionsFragment.newInstance(it.action)
                    RemotePictureStep.CapturePicture -> CaptureRemotePictureFragment()
                    RemotePictureStep.ConfirmPicture -> ConfirmRemotePictureFragment()
                    is RemotePictureStep.Finished -> null
                }

                // Only one fragment is kept in the container, under TAG, and each new step
                // replaces the previous fragment. The enter animation slides in from the left, and
                // the pop-exit animation slides out to the right.
                fragment?.let {
                    activity.supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_left, 0, 0, R.anim.slide_out_right)
                        .replace(R.id.fl_remote_picture_fragment_container, fragment, TAG)
                        .commit()
                }
            }

            // For example, CapturePicture or ConfirmPicture gives false and hides the bar, while
            // RemoteName, PictureInstructions and Finished give true.
            val shouldDisplayActionBar = it != RemotePictureStep.CapturePicture && it != RemotePictureStep.ConfirmPicture

            activity.actionBarVisible.value = shouldDisplayActionBar
        }

        private fun presentError(activity: SpecifyACRemoteActivity, eventWithData: EventWithData<*>) {
            // The payload must be an ErrorWithOptionalCallback; any other payload type makes this
            // cast throw.
            activity.errorPresenter.showError(eventWithData.payload as ErrorWithOptionalCallback)
        }
    }

    fun getActionBarVisibleLiveData(): MutableLiveData<Boolean> = actionBarVisible

    private fun observeViewModel() {
        interactor.getCurrentStep().observe(this) { showStep(this, it) }
        errorHandler.errorEvent.observe(this, SpecificEventObserver {
            presentError(
                this,
                it
            )
        })
    }

    /**
     * Removing the observers before reset means no later step change, including any made by reset,
     * reaches showStep again.
     */
    fun finishInstallation(installation: AcInstallation?) {
        // finish flow and move on
        interactor.getCurrentStep().removeObservers(this)
        interactor.reset()

        // A non-null installation is resumed, and failures are routed through errorHandler to the
        // error dialog; a null installation starts a fresh one instead.
        if (installation != null) {
            InstallationProcessController.getInstance()
                .resumeInstallation(this, installation, errorHandler)
        } else {
            InstallationProcessController.getInstance().startNewInstallation(this)
        }
    }

    override fun onBackPressed() {
        val currentStep = interactor.getCurrentStep().value

        // A null step ignores the press. Only RemoteName calls super and leaves the activity;
        // every other step moves one step backward, and Finished does nothing.
        if (currentStep != null) when (currentStep) {
            RemotePictureStep.RemoteName -> {
                // removes the current typed model name in case the user presses the back button
                interactor.setModelName("")
                super.onBackPressed()
            }
            is RemotePictureStep.PictureInstructions -> {
                interactor.setCurrentStep(RemotePictureStep.RemoteName)
            }
            RemotePictureStep.CapturePicture -> {
                interactor.setCurrentStep(RemotePictureStep.PictureInstructions())
            }
            RemotePictureStep.ConfirmPicture -> {
                // removes a picture that was taken in case the user presses back button
                interactor.setPhotoFile(null)
                interactor.setCurrentStep(RemotePictureStep.CapturePicture)
            }
            is RemotePictureStep.Finished -> {
                // Disables back after finishing activity
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding the view to this activity lets the layout reach getActionBarVisibleLiveData.
        val binding: ActivityRemotePictureBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_remote_picture
        )

        binding.setView(this)
        // Without a lifecycle owner, LiveData-bound views in the layout would not update when
        // actionBarVisible changes.
        binding.lifecycleOwner = this

        // LiveData delivers the current step once the activity is started, so the first fragment
        // appears without an explicit call.
        observeViewModel()

    }
}
