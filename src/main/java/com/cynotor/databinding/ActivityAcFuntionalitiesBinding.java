package com.cynotor.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityAcFuntionalitiesBinding implements ViewBinding {
  
  /**
   * Root is a ScrollView. The image, title and title bar fields are bindings of included layouts,
   * not plain views.
   */
  private ScrollView rootView;

  /**
   * Image template.
   */
  public ImageTemplateSingleNomarginBinding image;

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
