/*
 * Binds an item row with eleven children under a LinearLayout root. There is a completed image,
 * and fan speed, swing and temperature range each have a LinearLayout and an icon image. Swing and
 * temperature range add a text view; fan speed adds an image view and an auto text view. bind
 * looks up the ids in declaration order and stops at the first absent view, throwing a
 * NullPointerException with its resource name. Only when all eleven are found does it build the
 * binding.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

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

  /**
   * Private, so instances come only from bind, which passes every argument only after checking it
   * is non-null.
   */
  private TeachingRunItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView completedImageview, @NonNull TextView fanSpeedAutoTextview, @NonNull ImageView fanSpeedIconImageview, @NonNull ImageView fanSpeedImageview, @NonNull LinearLayout fanSpeedLayout, @NonNull ImageView swingIconImageview, @NonNull LinearLayout swingLayout, @NonNull TextView swingTextview, @NonNull ImageView temperatureRangeIconImageview, @NonNull LinearLayout temperatureRangeLayout, @NonNull TextView temperatureRangeTextview) {
    this.rootView = rootView;
    this.completedImageview = completedImageview;
    this.fanSpeedAutoTextview = fanSpeedAutoTextview;
    this.fanSpeedIconImageview = fanSpeedIconImageview;
    this.fanSpeedImageview = fanSpeedImageview;
    this.fanSpeedLayout = fanSpeedLayout;
    this.swingIconImageview = swingIconImageview;
    this.swingLayout = swingLayout;
    this.swingTextview = swingTextview;
    this.temperatureRangeIconImageview = temperatureRangeIconImageview;
    this.temperatureRangeLayout = temperatureRangeLayout;
    this.temperatureRangeTextview = temperatureRangeTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeachingRunItemBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches below the root, so the icons and texts may sit inside their group
    // layouts.
    missingId: {
      id = R.id.completed_imageview;
      ImageView completedImageview = ViewBindings.findChildViewById(rootView, id);
      if (completedImageview == null) {
        break missingId;
      }

      id = R.id.fan_speed_auto_textview;
      TextView fanSpeedAutoTextview = ViewBindings.findChildViewById(rootView, id);
      if (fanSpeedAutoTextview == null) {
        break missingId;
      }

      id = R.id.fan_speed_icon_imageview;
      ImageView fanSpeedIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (fanSpeedIconImageview == null) {
        break missingId;
      }

      id = R.id.fan_speed_imageview;
      ImageView fanSpeedImageview = ViewBindings.findChildViewById(rootView, id);
      if (fanSpeedImageview == null) {
        break missingId;
      }

      id = R.id.fan_speed_layout;
      LinearLayout fanSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (fanSpeedLayout == null) {
        break missingId;
      }

      id = R.id.swing_icon_imageview;
      ImageView swingIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (swingIconImageview == null) {
        break missingId;
      }

      id = R.id.swing_layout;
      LinearLayout swingLayout = ViewBindings.findChildViewById(rootView, id);
      if (swingLayout == null) {
        break missingId;
      }

      id = R.id.swing_textview;
      TextView swingTextview = ViewBindings.findChildViewById(rootView, id);
      if (swingTextview == null) {
        break missingId;
      }

      id = R.id.temperature_range_icon_imageview;
      ImageView temperatureRangeIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (temperatureRangeIconImageview == null) {
        break missingId;
      }

      id = R.id.temperature_range_layout;
      LinearLayout temperatureRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureRangeLayout == null) {
        break missingId;
      }

      id = R.id.temperature_range_textview;
      TextView temperatureRangeTextview = ViewBindings.findChildViewById(rootView, id);
      if (temperatureRangeTextview == null) {
        break missingId;
      }

      // Casting the root here means bind needs a LinearLayout root, or it throws
      // ClassCastException.
      return new TeachingRunItemBinding((LinearLayout) rootView, completedImageview, fanSpeedAutoTextview, fanSpeedIconImageview, fanSpeedImageview, fanSpeedLayout, swingIconImageview, swingLayout, swingTextview, temperatureRangeIconImageview, temperatureRangeLayout, temperatureRangeTextview);
    }
    // id still holds the value from the failed lookup. If swing_textview is the first view absent,
    // the message names swing_textview even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
