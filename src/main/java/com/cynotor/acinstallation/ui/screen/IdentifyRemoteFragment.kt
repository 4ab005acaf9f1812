package com.cynotor.acinstallation.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.cynotor.R
import com.cynotor.acinstallation.viewmodel.IdentifyRemoteViewModel
import com.cynotor.databinding.FragmentIdentifyRemoteModelBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * First step of the remote picture flow: the installer types the remote's model name or skips it.
 */
class IdentifyRemoteFragment : Fragment() {
    private val viewModel: IdentifyRemoteViewModel by viewModel()
    private lateinit var dataBinding: FragmentIdentifyRemoteModelBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_identify_remote_model, container, false)
        dataBinding.lifecycleOwner = this
        viewModel.registerLifecycleOwner(this)
        dataBinding.setViewModel(viewModel)
        return dataBinding.root
    }
}
