package com.cynotor.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityListManufacturerBinding implements ViewBinding {
  
  private FrameLayout rootView;

  public FrameLayout container;
}
