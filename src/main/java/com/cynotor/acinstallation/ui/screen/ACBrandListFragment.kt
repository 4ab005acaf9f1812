/*
 * Shows a list of brands from the view model in a RecyclerView, passes a tapped brand back to the
 * view model, and offers a retry dialog when loading the brands fails. onCreateView inflates the
 * binding, ties the binding and the view model to the fragment's lifecycle, and only then wires
 * the list and the failure observer. Both of those steps read dataBinding, so they must run after
 * inflation.
 */
package com.cynotor.acinstallation.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynotor.R
import com.cynotor.acinstallation.ui.adapter.ACBrandsListAdapter
import com.cynotor.acinstallation.ui.viewholder.ACBrandItemViewHolder
import com.cynotor.acinstallation.viewmodel.ACBrandListFragmentViewModel
import com.cynotor.common.domain.model.Event
import com.cynotor.common.ui.dialogs.GenericRetryDialogBuilder
import com.cynotor.common.util.SpecificEventObserver
import com.cynotor.common.util.hideKeyboard
import com.cynotor.databinding.FragmentBrandsListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ACBrandListFragment : Fragment() {


    /**
     * Assigned in onCreateView; setupRecyclerView and observeViewModelEvents read it, so neither
     * may be called before the layout is inflated.
     */
    private lateinit var dataBinding: FragmentBrandsListBinding
    val viewModel: ACBrandListFragmentViewModel by viewModel()



    fun setupRecyclerView() {
        val adapter = ACBrandsListAdapter(this)

        dataBinding.rvBrands.adapter = adapter
        dataBinding.rvBrands.layoutManager = LinearLayoutManager(context)

        // The adapter itself is the Observer of filteredBrands, so each new filtered list reaches
        // it directly while the fragment is at least started.
        viewModel.filteredBrands.observe(this, adapter)
        adapter.onBrandClickedEvent.observe(this, SpecificEventObserver<ACBrandItemViewHolder.BrandClickedEvent> { event ->
            dataBinding.root.hideKeyboard()
            // The selection goes to the view model, which decides what happens next; the fragment
            // keeps no selected-brand state of its own.
            viewModel.selectBrand(event.brand)
        })
    }



    private fun observeViewModelEvents() {
        viewModel.getBrandsFailedEvent.observe(this, SpecificEventObserver<Event> {
            showRetryDialog()
        })
    }

    private fun showRetryDialog() {
        // The dialog is shown only while the fragment has a context; if it is detached, the
        // failure event is dropped without a dialog.
        context?.let {
            GenericRetryDialogBuilder(
                context = it,
                retryAction = {
                    viewModel.refreshBrands()
                }
            ).buildDialog().show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        dataBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_brands_list,
                container,
                false
            )
        // A lifecycle owner is needed so that LiveData used in the layout's binding expressions
        // updates the views.
        dataBinding.lifecycleOwner = this
        viewModel.registerLifecycleOwner(this)
        dataBinding.setViewModel(viewModel)

        setupRecyclerView()
        observeViewModelEvents()

        return dataBinding.root
    }
}
