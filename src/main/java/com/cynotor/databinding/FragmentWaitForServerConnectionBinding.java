package com.cynotor.databinding;

import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the wait-for-server-connection screen. Included templates appear as their own
 * bindings.
 */
public final class FragmentWaitForServerConnectionBinding implements ViewBinding {
    private ScrollView rootView;

    public CenterImageTemplateBinding connectToDeviceImage;

    public ProgressBar progressBar;

    public TextView textview;

    public TextView textviewError;

    public TitleTemplateBinding title;

    public TitleBarTemplateBinding titleBar;

    public TextView troubleshooting;
}
