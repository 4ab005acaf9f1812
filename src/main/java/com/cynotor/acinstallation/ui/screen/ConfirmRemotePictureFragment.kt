package com.cynotor.acinstallation.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.cynotor.R
import com.cynotor.acinstallation.viewmodel.ConfirmRemotePictureViewModel
import com.cynotor.databinding.FragmentConfirmRemotePictureBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the picture just taken; the installer uses it (upload) or retakes it.
 */
class ConfirmRemotePictureFragment : Fragment() {
    private val viewModel: ConfirmRemotePictureViewModel by viewModel()
    private lateinit var dataBinding: FragmentConfirmRemotePictureBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_remote_picture, container, false)
        dataBinding.lifecycleOwner = this
        viewModel.registerLifecycleOwner(this)
        dataBinding.setViewModel(viewModel)
        viewModel.photoFile?.let { Glide.with(this).load(it).into(dataBinding.imagePreview) }
        return dataBinding.root
    }
}
