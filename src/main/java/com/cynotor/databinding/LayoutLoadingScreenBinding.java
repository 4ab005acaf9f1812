package com.cynotor.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for the loading screen: a ConstraintLayout root holding a progress indicator and a
 * logo.
 */
public final class LayoutLoadingScreenBinding implements ViewBinding {

    private ConstraintLayout rootView;

    public ProgressBar loadingIndicator;

    public ImageView logo;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
