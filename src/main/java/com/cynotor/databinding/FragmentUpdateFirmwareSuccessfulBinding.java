package com.cynotor.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Same views as the update screen binding, minus progressBar and troubleshooting. Nothing here
 * assigns them.
 */
public final class FragmentUpdateFirmwareSuccessfulBinding implements ViewBinding {
    private ScrollView rootView;

    public CenterImageTemplateBinding connectToDeviceImage;
    public TextView textview;
    public TitleTemplateBinding title;
    public TitleBarTemplateBinding titleBar;

}
