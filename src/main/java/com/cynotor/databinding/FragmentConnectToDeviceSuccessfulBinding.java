package com.cynotor.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Both fields are included template bindings; no plain views are kept.
 */
public final class FragmentConnectToDeviceSuccessfulBinding implements ViewBinding {
  private ScrollView rootView;

  public CenterImageTemplateBinding connectToDeviceImage;

  public TitleTemplateBinding title;
}
