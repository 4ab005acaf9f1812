package com.cynotor.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityConnectToDeviceBinding implements ViewBinding {
  
  private LinearLayout rootView;

  /**
   * A plain FrameLayout. This binding keeps no reference to anything placed in it.
   */
  public FrameLayout container;

  /**
   * Title bar template.
   */
  public TitleBarTemplateBinding titleBar;
}
