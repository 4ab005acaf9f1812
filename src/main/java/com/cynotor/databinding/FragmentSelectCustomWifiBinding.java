package com.cynotor.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for the custom Wi-Fi form. It keeps plain public view references and has no binding
 * logic.
 */
public final class FragmentSelectCustomWifiBinding implements ViewBinding {

    public ProceedButtonTemplateBinding button;
    public EditText password;
    public LinearLayout security;
    public TextView showPassword;
    public Spinner spinner;
    public EditText ssid;
    public TitleTemplateBinding title;
    public TitleBarTemplateBinding titleBar;
    private ScrollView rootView;

}
