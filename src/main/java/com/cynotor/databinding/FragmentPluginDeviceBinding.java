package com.cynotor.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the scroll root, one text view and three included template bindings.
 */
public final class FragmentPluginDeviceBinding implements ViewBinding {
  private ScrollView rootView;

  public TextView pluginDeviceTextview;

  public TitleTemplateBinding title;

  public ImageTemplateSingleNomarginBinding image;

  public TitleBarTemplateBinding titleBar;
}
