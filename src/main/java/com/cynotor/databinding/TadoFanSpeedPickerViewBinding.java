/*
 * Binds five children of a fan speed picker: down and up image buttons, a fan icon, a value icon
 * and a value text. The root is kept as a plain View, so bind accepts a root of any view type.
 * bind looks up the ids in a fixed order and throws a NullPointerException naming the first
 * missing one. An instance is built only when all five are found.
 */
package com.cynotor.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TadoFanSpeedPickerViewBinding implements ViewBinding {
  /**
   * Typed as View, and getRoot returns it unchanged.
   */
  private View rootView;

  public ImageButton tadoFanSpeedPickerViewFanDown;

  public ImageView tadoFanSpeedPickerViewFanIcon;

  public ImageButton tadoFanSpeedPickerViewFanUp;

  public ImageView tadoFanSpeedPickerViewFanValueIcon;

  public TextView tadoFanSpeedPickerViewFanValueText;

  private TadoFanSpeedPickerViewBinding(@NonNull View rootView, @NonNull ImageButton tadoFanSpeedPickerViewFanDown, @NonNull ImageView tadoFanSpeedPickerViewFanIcon, @NonNull ImageButton tadoFanSpeedPickerViewFanUp, @NonNull ImageView tadoFanSpeedPickerViewFanValueIcon, @NonNull TextView tadoFanSpeedPickerViewFanValueText) {
    this.rootView = rootView;
    this.tadoFanSpeedPickerViewFanDown = tadoFanSpeedPickerViewFanDown;
    this.tadoFanSpeedPickerViewFanIcon = tadoFanSpeedPickerViewFanIcon;
    this.tadoFanSpeedPickerViewFanUp = tadoFanSpeedPickerViewFanUp;
    this.tadoFanSpeedPickerViewFanValueIcon = tadoFanSpeedPickerViewFanValueIcon;
    this.tadoFanSpeedPickerViewFanValueText = tadoFanSpeedPickerViewFanValueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TadoFanSpeedPickerViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are missing. If both fan_up and
    // value_text are absent, the message names fan_up, because the block exits before value_text
    // is checked.
    missingId: {
      id = R.id.tado_fan_speed_picker_view_fan_down;
      ImageButton tadoFanSpeedPickerViewFanDown = ViewBindings.findChildViewById(rootView, id);
      if (tadoFanSpeedPickerViewFanDown == null) {
        break missingId;
      }

      id = R.id.tado_fan_speed_picker_view_fan_icon;
      ImageView tadoFanSpeedPickerViewFanIcon = ViewBindings.findChildViewById(rootView, id);
      if (tadoFanSpeedPickerViewFanIcon == null) {
        break missingId;
      }

      id = R.id.tado_fan_speed_picker_view_fan_up;
      ImageButton tadoFanSpeedPickerViewFanUp = ViewBindings.findChildViewById(rootView, id);
      if (tadoFanSpeedPickerViewFanUp == null) {
        break missingId;
      }

      id = R.id.tado_fan_speed_picker_view_fan_value_icon;
      ImageView tadoFanSpeedPickerViewFanValueIcon = ViewBindings.findChildViewById(rootView, id);
      if (tadoFanSpeedPickerViewFanValueIcon == null) {
        break missingId;
      }

      id = R.id.tado_fan_speed_picker_view_fan_value_text;
      TextView tadoFanSpeedPickerViewFanValueText = ViewBindings.findChildViewById(rootView, id);
      if (tadoFanSpeedPickerViewFanValueText == null) {
        break missingId;
      }

      // The cast to View performs no type check on the root.
      return new TadoFanSpeedPickerViewBinding((View) rootView, tadoFanSpeedPickerViewFanDown, tadoFanSpeedPickerViewFanIcon, tadoFanSpeedPickerViewFanUp, tadoFanSpeedPickerViewFanValueIcon, tadoFanSpeedPickerViewFanValueText);
    }
    // id still holds the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
