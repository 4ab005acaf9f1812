/*
 * Shows the picture-instructions screen for one PictureInstructionsActionEnum by binding the
 * layout to a view model built from that action and reacting to its events. An upload failure
 * opens a retry dialog: retry uploads again and cancel resets the picture. Server errors go either
 * to the installation-state handler or to a network error dialog presenter. Create instances
 * through newInstance so the action is set before the view model is first read.
 */
package com.cynotor.acinstallation.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.cynotor.R
import com.cynotor.acinstallation.data.model.PictureInstructionsActionEnum
import com.cynotor.acinstallation.viewmodel.RemotePictureInstructionsViewModel
import com.cynotor.common.domain.errorhandler.ErrorWithOptionalCallback
import com.cynotor.common.domain.errorhandler.handleIllegalInstallationState
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.ui.dialogs.GenericRetryDialogBuilder
import com.cynotor.common.ui.errorpresenter.ErrorDialogPresenter
import com.cynotor.common.util.SpecificEventObserver
import com.cynotor.common.util.delegate.FragmentArgumentDelegate
import com.cynotor.databinding.FragmentRemotePictureInstructionsBinding
import com.cynotor.installation.data.exception.InstallationMappedException
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class RemotePictureInstructionsFragment : Fragment() {
    /**
     * Set in newInstance, and it must be set before viewModel is first accessed, because that
     * access passes it to the view model factory.
     */
    private var action: PictureInstructionsActionEnum by FragmentArgumentDelegate

    /**
     * Koin resolves this lazily on first access in onCreateView, passing action as the
     * construction parameter.
     */
    private val viewModel: RemotePictureInstructionsViewModel by
        viewModel { parametersOf(action) }

    /**
     * Injected lazily, so context is read only when handleError first uses the presenter.
     */
    private val errorDialogPresenter: ErrorDialogPresenter by
        inject(named("networkErrorDialogPresenter")) { parametersOf(context) }

    private lateinit var dataBinding: FragmentRemotePictureInstructionsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_remote_picture_instructions, container, false)
        dataBinding.setViewModel(viewModel)
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        dataBinding.lifecycleOwner = this
        viewModel.registerLifecycleOwner(this)
        observeViewModel()
        return dataBinding.root
    }

    private fun observeViewModel() {
        viewModel.requestFailedEvent.observe(this, SpecificEventObserver(::handleRequestFailed))
        viewModel.showServerError.observe(this, ::handleError)
    }

    /**
     * Only UploadPictureFailedEvent is matched, and because this when is a statement, any other
     * subtype does nothing.
     */
    fun handleRequestFailed(event: RemotePictureInstructionsViewModel.RequestFailedEvent) {
        when (event) {
            is RemotePictureInstructionsViewModel.RequestFailedEvent.UploadPictureFailedEvent -> showRetryDialog { retryUpload() }
        }
    }

    private fun retryUpload() {
        viewModel.uploadPicture()
    }

    private fun showRetryDialog(onRetry: () -> Unit) {
        // If the fragment has no context the dialog is skipped; cancel resets the picture through
        // reloadPictures instead of retrying.
        GenericRetryDialogBuilder(
            context ?: return,
            retryAction = onRetry,
            cancelAction = { reloadPictures() }
        ).buildDialog().show()
    }

    private fun handleError(data: EventWithData<*>) {
        // The payload must be an ErrorWithOptionalCallback, or this cast throws
        // ClassCastException.
        val error = data.payload as ErrorWithOptionalCallback

        // Installation-state errors need the host activity and are dropped if there is none; every
        // other error goes to the injected presenter.
        if (error.error is InstallationMappedException) {
            handleIllegalInstallationState(activity ?: return, error.error as InstallationMappedException)
        } else {
            errorDialogPresenter.showError(error)
        }
    }

    fun reloadPictures() {
        viewModel.resetPicture()
    }

    companion object {
        fun newInstance(action: PictureInstructionsActionEnum) = RemotePictureInstructionsFragment()
            .apply { this.action = action }
    }
}
