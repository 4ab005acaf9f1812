/*
 * Shows the brand-entry screen, inflated through data binding and bound to a Koin-provided
 * TypeInBrandFragmentViewModel. The fragment registers itself as the lifecycle owner of both the
 * binding and the view model before the view is returned.
 */
package com.cynotor.acinstallation.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.cynotor.R
import com.cynotor.acinstallation.viewmodel.TypeInBrandFragmentViewModel
import com.cynotor.databinding.FragmentTypeInBrandBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class TypeInBrandFragment : Fragment() {
    private val viewModel: TypeInBrandFragmentViewModel by viewModel()
    private lateinit var dataBinding: FragmentTypeInBrandBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        dataBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_type_in_brand, container, false)
        // This lets LiveData expressions in the layout refresh while the fragment is active.
        dataBinding.lifecycleOwner = this

        // Registration happens before the view model is handed to the binding.
        viewModel.registerLifecycleOwner(this)
        dataBinding.setViewModel(viewModel)

        return dataBinding.root
    }
}
