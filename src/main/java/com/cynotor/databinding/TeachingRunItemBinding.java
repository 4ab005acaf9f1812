package com.cynotor.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one teaching run row: a completed image plus fan speed, swing and temperature range
 * groups, each with its layout, icon and value views.
 */
public final class TeachingRunItemBinding implements ViewBinding {
  private LinearLayout rootView;

  public ImageView completedImageview;

  public TextView fanSpeedAutoTextview;

  public ImageView fanSpeedIconImageview;

  public ImageView fanSpeedImageview;

  public LinearLayout fanSpeedLayout;

  public ImageView swingIconImageview;

  public LinearLayout swingLayout;

  public TextView swingTextview;

  public ImageView temperatureRangeIconImageview;

  public LinearLayout temperatureRangeLayout;

  public TextView temperatureRangeTextview;
}
