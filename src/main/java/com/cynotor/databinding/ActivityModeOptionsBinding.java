package com.cynotor.databinding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityModeOptionsBinding implements ViewBinding {
  
  private ScrollView rootView;

  /**
   * Fan checkbox.
   */
  public CheckBox fanCheckbox;

  public LinearLayout options;

  /**
   * Swing checkbox.
   */
  public CheckBox swingCheckbox;

  /**
   * Swing picture.
   */
  public ImageView swingImage;

  /**
   * Temperature checkbox.
   */
  public CheckBox tempCheckbox;

  /**
   * Temperature layout.
   */
  public LinearLayout temperatureLayout;

  /**
   * Title template.
   */
  public TitleTemplateBinding title;

  /**
   * Title bar template.
   */
  public TitleBarTemplateBinding titleBar;
}
