package com.cynotor.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Image, retry button and title are included template bindings. Only the text view is a plain
 * view.
 */
public final class FragmentConnectToDeviceFailedBinding implements ViewBinding {
  private ScrollView rootView;

  public CenterImageTemplateBinding connectToDeviceImage;

  public ProceedButtonTemplateBinding connectToDeviceRetryButton;

  public TextView connectToDeviceTextview;

  public TitleTemplateBinding title;
}
