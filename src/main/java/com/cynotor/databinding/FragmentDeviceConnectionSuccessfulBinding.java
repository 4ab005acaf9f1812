package com.cynotor.databinding;

import a7.a_2;

import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Holds the views of the device-connection-successful screen, rooted in a ScrollView. The included
 * templates are exposed as their own bindings.
 */
public final class FragmentDeviceConnectionSuccessfulBinding implements a_2 {
  private ScrollView rootView;

  public ProceedButtonTemplateBinding button;

  public CenterImageTemplateBinding connectToDeviceImage;

  public TextView textview;

  public TitleTemplateBinding title;

  public TitleBarTemplateBinding titleBar;

  /**
   * Private, so instances are only created inside this class.
   */
  private FragmentDeviceConnectionSuccessfulBinding(ScrollView rootView,
      ProceedButtonTemplateBinding button,
      CenterImageTemplateBinding connectToDeviceImage, TextView textview,
      TitleTemplateBinding title, TitleBarTemplateBinding titleBar) {
    this.rootView = rootView;
    this.button = button;
    this.connectToDeviceImage = connectToDeviceImage;
    this.textview = textview;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
