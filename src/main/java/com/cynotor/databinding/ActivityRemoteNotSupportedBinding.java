package com.cynotor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityRemoteNotSupportedBinding implements ViewBinding {
  
  private ScrollView rootView;

  /**
   * Button Identify.
   */
  public Button buttonIdentify;

  /**
   * Button Remove device.
   */
  public Button buttonRemoveDevice;

  /**
   * Button Reset AC.
   */
  public Button buttonResetac;

  /**
   * Button Suspend.
   */
  public Button buttonSuspend;

  public View divider;

  public Button learnMore;

  public TextView textTitle;
}
