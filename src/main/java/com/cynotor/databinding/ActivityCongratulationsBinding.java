package com.cynotor.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityCongratulationsBinding implements ViewBinding {
  
  private RelativeLayout rootView;

  /**
   * A bare FrameLayout. This binding keeps no reference to anything placed inside it.
   */
  public FrameLayout fragmentPlaceholder;

  public Toolbar toolbar;
}
