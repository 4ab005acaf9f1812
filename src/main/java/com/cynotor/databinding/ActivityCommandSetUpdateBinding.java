package com.cynotor.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityCommandSetUpdateBinding implements ViewBinding {
  
  /**
   * Root is a ScrollView. The title and title bar fields are included-layout bindings.
   */
  private ScrollView rootView;

  public ImageView centerImage;

  public ImageView centerImageOverlay;

  /**
   * Typed as ConstraintLayout, so it holds child views rather than drawing an image itself.
   */
  public ConstraintLayout connectToDeviceImage;

  public ProgressBar progressBar;

  public TextView textview;

  public TextView textviewError;

  /**
   * Title template.
   */
  public TitleTemplateBinding title;

  /**
   * Title bar template.
   */
  public TitleBarTemplateBinding titleBar;

  public TextView troubleshooting;
}
