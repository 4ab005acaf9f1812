package com.cynotor.databinding;

import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

/**
 * title and titleBar are included layout bindings; textview and video are plain views.
 */
public final class ActivityThermostaticIntroBinding implements ViewBinding {
  private ScrollView rootView;

  public TitleTemplateBinding title;

  public TextView textview;

  public VideoView video;

  public TitleBarTemplateBinding titleBar;
}
