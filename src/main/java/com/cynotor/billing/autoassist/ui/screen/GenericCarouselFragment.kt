/*
 * Base fragment for carousel screens: subclasses supply the data binding and a view model, and the
 * base wires the view model into the fragment lifecycle once the view exists. onViewCreated
 * registers the observer and then calls setUp. setUp observes the view model's error flag before
 * running the onSetUpComplete hook.
 */
package com.cynotor.billing.autoassist.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import com.google.android.material.snackbar.Snackbar
import com.cynotor.R
import com.cynotor.billing.common.ui.viewmodel.CarouselFragmentViewModel

/**
 * Reusable fragment showing a carousel
 */
abstract class GenericCarouselFragment : Fragment() {

    /**
     * Assigned in onCreateView; any earlier read, including from showNoInternetSnackbar, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBinding : ViewDataBinding

    abstract val viewModel: CarouselFragmentViewModel

    abstract fun createDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        dataBinding = createDataBinding(inflater, container)

        return dataBinding.root
    }

    open fun handleBackPress() {
        // Only a top-level fragment forwards the press to its activity; a nested one ignores it.
        if (hasNoParentFragment()) {
            val context = activity ?: return
            context.onBackPressed()
        } else {
            return
        }
    }

    open fun hasNoParentFragment(): Boolean = parentFragment == null

    /**
     * Registers [viewModel] as a LifecycleObserver of this fragment
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException unless the view model also implements
        // LifecycleObserver.
        lifecycle.addObserver(viewModel as LifecycleObserver)
        setUp()
    }

    fun setUp() {
        observeLoading()

        onSetUpComplete()
    }

    open fun onSetUpComplete() {

    }

    open fun observeLoading() {
        /* External events */
        viewModel.errorOccurred.observe(viewLifecycleOwner) {
            // Comparing against true lets a null value pass silently, like false.
            if (true == it)
                showNoInternetSnackbar()
        }
    }

    open fun showNoInternetSnackbar() {
        Snackbar
            .make(dataBinding.root, R.string.errors_noInternetConnection_message, Snackbar.LENGTH_LONG)
            .show()
    }
}
