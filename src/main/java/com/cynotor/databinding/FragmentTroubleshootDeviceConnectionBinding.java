package com.cynotor.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

import b7.a_2;

/**
 * View holder for the device-connection troubleshooting screen. It keeps plain view and template
 * references and has no binding logic.
 */
public final class FragmentTroubleshootDeviceConnectionBinding implements a_2 {

    private ScrollView rootView;

    public TextView additionalText;
    public ProceedButtonTemplateBinding button;
    public ImageTemplateBinding image;
    public TextView textview;
    public TitleTemplateBinding title;
    public TitleBarTemplateBinding titleBar;
    public TextView troubleshooting;

}
