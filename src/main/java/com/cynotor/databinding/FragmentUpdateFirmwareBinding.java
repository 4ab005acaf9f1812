package com.cynotor.databinding;

import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the firmware update screen's views. Nothing in this class assigns them, so each stays null
 * until set.
 */
public final class FragmentUpdateFirmwareBinding implements ViewBinding {
    private ScrollView rootView;

    public CenterImageTemplateBinding connectToDeviceImage;
    public ProgressBar progressBar;
    public TextView textview;
    public TitleTemplateBinding title;
    public TitleBarTemplateBinding titleBar;
    public TextView troubleshooting;

}
