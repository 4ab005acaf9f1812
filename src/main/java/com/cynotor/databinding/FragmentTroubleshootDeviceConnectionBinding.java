package com.cynotor.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for the device-connection troubleshooting screen. It keeps plain view and template
 * references and has no binding logic.
 */
public final class FragmentTroubleshootDeviceConnectionBinding implements ViewBinding {

    private ScrollView rootView;

    public TextView additionalText;
    public ProceedButtonTemplateBinding button;
    public ImageTemplateBinding image;
    public TextView textview;
    public TitleTemplateBinding title;
    public TitleBarTemplateBinding titleBar;
    public TextView troubleshooting;

}
