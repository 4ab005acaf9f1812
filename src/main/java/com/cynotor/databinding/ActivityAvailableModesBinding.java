package com.cynotor.databinding;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityAvailableModesBinding implements ViewBinding {
  
  /**
   * Root is a ScrollView. The five mode checkboxes are separate views, so nothing in this class
   * stops several being checked at once.
   */
  private ScrollView rootView;

  /**
   * Auto mode checkbox.
   */
  public CheckBox autoCheckbox;

  public ImageView commandImage;

  /**
   * Cool mode checkbox.
   */
  public CheckBox coolCheckbox;

  /**
   * Dry mode checkbox.
   */
  public CheckBox dryCheckbox;

  /**
   * Fan mode checkbox.
   */
  public CheckBox fanCheckbox;

  /**
   * Heat mode checkbox.
   */
  public CheckBox heatCheckbox;

  /**
   * Title and title bar below are bindings of included layouts, not views.
   */
  public FrameLayout imageLayout;

  public LinearLayout options;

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
