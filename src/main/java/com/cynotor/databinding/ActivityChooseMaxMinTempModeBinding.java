package com.cynotor.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityChooseMaxMinTempModeBinding implements ViewBinding {
  
  /**
   * Root is a ScrollView. The title, title bar and button fields are bindings of included layouts.
   */
  private ScrollView rootView;

  /**
   * Proceed button template.
   */
  public ProceedButtonTemplateBinding button;

  public ImageView commandImage;

  public FrameLayout imageLayout;

  /**
   * Minimum or maximum temperature input.
   */
  public EditText maxMinTempInput;

  /**
   * Remote control picture.
   */
  public ImageView remoteControlImage;

  public TextView textview;

  /**
   * Title template.
   */
  public TitleTemplateBinding title;

  /**
   * Title bar template.
   */
  public TitleBarTemplateBinding titleBar;
}
