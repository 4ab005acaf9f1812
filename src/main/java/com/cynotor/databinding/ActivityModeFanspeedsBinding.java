package com.cynotor.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityModeFanspeedsBinding implements ViewBinding {
  
  private ScrollView rootView;

  public ImageView commandImage;

  public RadioGroup fanspeedsRadioGroup;

  public FrameLayout imageLayout;

  public LinearLayout options;

  public RadioButton radioButton1;

  public RadioButton radioButton2;

  public RadioButton radioButton3;

  /**
   * AUTO fan speed.
   */
  public RadioButton radioButtonAuto;

  /**
   * MORE fan speed.
   */
  public RadioButton radioButtonMore;

  /**
   * Remote control picture.
   */
  public ImageView remoteControlImage;

  /**
   * Title template.
   */
  public TitleTemplateBinding title;

  /**
   * Title bar template.
   */
  public TitleBarTemplateBinding titleBar;
}
