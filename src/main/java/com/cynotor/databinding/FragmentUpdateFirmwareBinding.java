package com.cynotor.databinding;

import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import b7.a_2;

/**
 * Holds the firmware update screen's views. Nothing in this class assigns them, so each stays null
 * until set.
 */
public final class FragmentUpdateFirmwareBinding implements a_2 {
    private ScrollView rootView;

    public CenterImageTemplateBinding connectToDeviceImage;
    public ProgressBar progressBar;
    public TextView textview;
    public TitleTemplateBinding title;
    public TitleBarTemplateBinding titleBar;
    public TextView troubleshooting;

}
