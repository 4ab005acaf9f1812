package com.cynotor.databinding;

import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for the Wi-Fi network picker. It keeps plain view references and has no binding
 * logic.
 */
public final class FragmentSelectWifiNetworkBinding implements ViewBinding {

    private ScrollView rootView;

    public ProceedButtonTemplateBinding button;
    public TextView error;
    public EditText password;
    public TextView showPassword;
    public Spinner spinner;
    public TitleTemplateBinding title;
    public TitleBarTemplateBinding titleBar;

}
