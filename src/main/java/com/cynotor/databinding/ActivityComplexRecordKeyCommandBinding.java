package com.cynotor.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cynotor.android.views.TemperatureGridView;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityComplexRecordKeyCommandBinding implements ViewBinding {
  
  /**
   * Root is a ScrollView, and the scrollview field below is a second ScrollView inside it. The two
   * are different objects.
   */
  private ScrollView rootView;

  /**
   * Proceed button template.
   */
  public ProceedButtonTemplateBinding button;

  public ImageView commandImage;

  /**
   * Temperature grid view.
   */
  public TemperatureGridView gridView;

  public FrameLayout imageLayout;

  /**
   * Progress bar.
   */
  public ProgressBar progressBar;

  /**
   * Progress bar container.
   */
  public LinearLayout progressBarLayout;

  /**
   * Remote control picture.
   */
  public ImageView remoteControlImage;

  public TextView repeat;

  public ScrollView scrollview;

  /**
   * Tick image.
   */
  public ImageView tickImage;

  /**
   * Title template.
   */
  public TitleTemplateBinding title;

  /**
   * Title bar template.
   */
  public TitleBarTemplateBinding titleBar;
}
