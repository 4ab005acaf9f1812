/*
 * Shows the entry screen of the brand selection flow. It binds the fragment_select_brand layout to
 * SelectBrandEntryFragmentViewModel and registers this fragment with the view model as its
 * lifecycle owner.
 */
package com.cynotor.acinstallation.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.cynotor.R
import com.cynotor.acinstallation.viewmodel.SelectBrandEntryFragmentViewModel
import com.cynotor.databinding.FragmentSelectBrandBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectBrandEntryFragment : Fragment() {
    private val viewModel: SelectBrandEntryFragmentViewModel by viewModel()
    private lateinit var dataBinding: FragmentSelectBrandBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_brand, container, false)
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        dataBinding.lifecycleOwner = this
        viewModel.registerLifecycleOwner(this)
        dataBinding.setViewModel(viewModel)
        return dataBinding.root
    }
}
