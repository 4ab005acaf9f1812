package com.cynotor.databinding;

import android.widget.Button;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityChooseAutoFanBinding implements ViewBinding {
  
  /**
   * Root is a ScrollView. The image, title and title bar fields are included-layout bindings, and
   * yesButton is a plain view.
   */
  private ScrollView rootView;

  /**
   * Image template.
   */
  public ImageTemplateSingleNomarginBinding image;

  /**
   * Title template.
   */
  public TitleTemplateBinding title;

  /**
   * Title bar template.
   */
  public TitleBarTemplateBinding titleBar;

  public Button yesButton;
}
