/*
 * Shows a web page inside a dialog. The URL, the local storage flag and an optional configuration
 * block are read from fragment arguments through FragmentArgumentDelegate. The view inflates a
 * data-bound layout, and onViewCreated adds a DefaultTadoWebViewFragment into its container only
 * on a fresh start. The configuration block is exposed as webViewConfiguration to meet
 * WebViewConfigurator.
 */
package com.cynotor.webview.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cynotor.R
import com.cynotor.common.ui.fragment.TabletDialogFragment
import com.cynotor.common.util.delegate.FragmentArgumentDelegate
import com.cynotor.databinding.DialogFragmentTadowebviewBinding

class TadoWebViewDialogFragment : TabletDialogFragment(), WebViewConfigurator {
    /**
     * Method to extend web view config
     */
    val configureWebView: (TadoWebView.() -> Unit)? by FragmentArgumentDelegate
    /**
     * url and allowLocalStorage are read from the arguments, so those arguments must be set before
     * onViewCreated builds the child fragment.
     */
    private val url: String by FragmentArgumentDelegate
    private val allowLocalStorage: Boolean by FragmentArgumentDelegate

    /**
     * This returns the same block passed in as configureWebView, or null when none was given.
     */
    override val webViewConfiguration: (TadoWebView.() -> Unit)?
        get() = configureWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // retainInstance keeps this fragment instance across configuration changes instead of
        // recreating it.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is discarded, and the layout inflated below is used as the
        // dialog content.
        super.onCreateView(inflater, container, savedInstanceState)

        val binding: DialogFragmentTadowebviewBinding = DataBindingUtil
            .inflate(
                inflater,
                R.layout.dialog_fragment_tadowebview,
                container,
                false
            )

        // This lets the layout's bindings observe LiveData while this fragment's lifecycle is
        // active.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Adding is skipped when the child manager already has back-stack entries or state is
        // being restored, so a restored web view fragment does not get a second copy.
        if (childFragmentManager.backStackEntryCount > 0 || savedInstanceState != null) {
            return
        }

        childFragmentManager.beginTransaction()
            .add(
                R.id.fl_fragment_container,
                DefaultTadoWebViewFragment.newInstance(
                    url = url,
                    allowLocalStorage = allowLocalStorage
                ),
                TAG
            )
            .commit()
    }

    companion object {
        private const val TAG = "webViewFragment"
    }
}
