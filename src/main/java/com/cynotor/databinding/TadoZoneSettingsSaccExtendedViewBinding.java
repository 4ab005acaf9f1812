package com.cynotor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import b7.a_2;

/**
 * Holds the root view and the extended settings view's single container layout.
 */
public final class TadoZoneSettingsSaccExtendedViewBinding implements a_2 {
  private View rootView;

  public LinearLayout tadoZoneSettingsSaccExtendedLayoutContainer;
}
