/*
 * Shows Thread network credentials on a Compose screen. Once the view exists, loadCredentials zips
 * the preferred credentials with the full list, builds a ViewState from the pair and posts it to
 * viewState, which ThreadDebugScreen reads. A failed load turns into an empty result, so a state
 * is always posted.
 */
package com.cynotor.android.threadDebug.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.threadnetwork.ThreadNetworkCredentials
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.util.subscribeSingle
import com.cynotor.installation.ui.thread.LoadThreadCredentialsSetup
import io.reactivex.rxkotlin.Singles
import org.koin.android.ext.android.inject

class ThreadDebugFragment : Fragment() {
    private val viewState: MutableLiveData<ViewState> = MutableLiveData()
    private val loadThreadCredentialsSetup: LoadThreadCredentialsSetup by inject()

    private fun emptyListOnError(it: Throwable): List<ThreadNetworkCredentials> = emptyList()

    /**
     * The preferred credentials become the current entry and the rest become the other entries,
     * each turned into text by describeCredentials.
     */
    private fun buildViewState(credentials: Pair<Optional<ThreadNetworkCredentials>, List<ThreadNetworkCredentials>>): ViewState = when {
        credentials.first == null && credentials.second.isEmpty() -> {
            ViewState.CredentialsNotFound
        }

        else -> {
            val current = credentials.first.value?.let { describeCredentials(it) }
            // The preferred credentials are listed separately, so leave them out of the others
            val other = credentials.second.filterNot {
                // Entries are matched by their dataset bytes. If the preferred dataset equals an
                // entry's dataset, that entry is dropped. With no preferred value, nothing matches
                // and every entry is kept.
                it.activeOperationalDataset.contentEquals(credentials.first.value?.activeOperationalDataset)
            }
            ViewState.LoadedCredentials(
                current,
                other.map { c -> describeCredentials(c) }
            )
        }
    }

    private fun updateViewState(it: ViewState): Unit {
        viewState.value = it
    }

    companion object {
        private const val EXTRA_SHOW_BACK_BUTTON: String = "showBackButton"

        /**
         * The flag is stored in the fragment's arguments, which Android keeps when it re-creates
         * the fragment.
         */
        fun newInstance(showBackButton: Boolean): ThreadDebugFragment {
            val f = ThreadDebugFragment()
            val b = Bundle()
            b.putBoolean(EXTRA_SHOW_BACK_BUTTON, showBackButton)
            f.arguments = b
            return f
        }
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The back callback is passed only when the flag is true. A missing flag or false
                // passes null instead.
                ThreadDebugScreen(
                    viewState,
                    if (arguments?.getBoolean(EXTRA_SHOW_BACK_BUTTON) == true) {
                        ::onBackClicked
                    } else {
                        null
                    }
                )
            }
        }
    }

    private fun onBackClicked(): Unit {
        // Sending the press through the dispatcher lets any registered back callbacks handle it
        // before the default behaviour runs.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
        super.onViewCreated(view, savedInstanceState)
        loadCredentials()
    }

    private fun loadCredentials(): Unit {
        // zip waits for both sources. Each source has its own error fallback, Optional(null) or an
        // empty list, so one failed load does not keep the other result from being shown.
        Singles.zip(
            loadThreadCredentialsSetup.loadPreferredCredentials().onErrorReturnItem(Optional(null)),
            loadThreadCredentialsSetup.loadAllThreadCredentials().onErrorReturn(::emptyListOnError)
        )
            .map(::buildViewState)
            .subscribeSingle(::updateViewState)
    }
}
