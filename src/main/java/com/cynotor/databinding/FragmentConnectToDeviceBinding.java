package com.cynotor.databinding;

import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * connectToDeviceImage and title are included template bindings, not views.
 */
public final class FragmentConnectToDeviceBinding implements ViewBinding {
  private ScrollView rootView;

  public CenterImageTemplateBinding connectToDeviceImage;

  public TextView connectToDeviceTextview;

  public ProgressBar progressBar;

  public TitleTemplateBinding title;
}
