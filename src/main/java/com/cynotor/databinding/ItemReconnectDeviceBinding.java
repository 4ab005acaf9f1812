package com.cynotor.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * View binding exposing the reconnection progress bar and result icon under a FrameLayout root.
 */
public final class ItemReconnectDeviceBinding implements ViewBinding {

    private FrameLayout rootView;

    public ProgressBar deviceReconnectionProgress;

    public ImageView deviceReconnectionResult;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

}
