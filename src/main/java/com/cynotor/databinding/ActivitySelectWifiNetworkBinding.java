/*
 * Holds references to the Wi-Fi network selection screen's root FrameLayout and its inner
 * container frame.
 */
package com.cynotor.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivitySelectWifiNetworkBinding implements ViewBinding {

    /**
     * Inner frame, separate from the root returned by getRoot.
     */
    public FrameLayout container;

    private FrameLayout rootView;

    @Override // viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
