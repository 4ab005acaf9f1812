package com.cynotor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root view and the extended settings view's single container layout.
 */
public final class TadoZoneSettingsSaccExtendedViewBinding implements ViewBinding {
  private View rootView;

  public LinearLayout tadoZoneSettingsSaccExtendedLayoutContainer;
}
