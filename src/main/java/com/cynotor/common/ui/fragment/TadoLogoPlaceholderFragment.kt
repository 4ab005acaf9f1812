/*
 * Shows a static placeholder layout: onCreateView inflates fragment_tado_logo_placeholder without
 * attaching it to the container, leaving the fragment manager to add it.
 */
package com.cynotor.common.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cynotor.R

class TadoLogoPlaceholderFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_tado_logo_placeholder, container, false)
    }
}
