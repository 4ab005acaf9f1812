package com.cynotor.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityRecordHeatModeBinding implements ViewBinding {
  
  private ScrollView rootView;

  public ImageTemplateSingleNomarginBinding image;

  /**
   * Record heat mode button.
   */
  public TextView recordHeatModeButton;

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
