/*
 * Binds a temperature picker's down button, temperature text and up button under a root held as a
 * plain View. bind checks them in that order and throws a NullPointerException naming the first
 * missing id. It builds the binding only when all three exist.
 */
package com.cynotor.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TadoTemperaturePickerViewBinding implements ViewBinding {
  private View rootView;

  public ImageButton tadoTemperaturePickerViewDownButton;

  public TextView tadoTemperaturePickerViewTemperatureText;

  public ImageButton tadoTemperaturePickerViewUpButton;

  private TadoTemperaturePickerViewBinding(@NonNull View rootView, @NonNull ImageButton tadoTemperaturePickerViewDownButton, @NonNull TextView tadoTemperaturePickerViewTemperatureText, @NonNull ImageButton tadoTemperaturePickerViewUpButton) {
    this.rootView = rootView;
    this.tadoTemperaturePickerViewDownButton = tadoTemperaturePickerViewDownButton;
    this.tadoTemperaturePickerViewTemperatureText = tadoTemperaturePickerViewTemperatureText;
    this.tadoTemperaturePickerViewUpButton = tadoTemperaturePickerViewUpButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TadoTemperaturePickerViewBinding bind(@NonNull View rootView) {
    int id;
    // If the text view is missing, the up button is never looked up, since the block exits at the
    // first null.
    missingId: {
      id = R.id.tado_temperature_picker_view_down_button;
      ImageButton tadoTemperaturePickerViewDownButton = ViewBindings.findChildViewById(rootView, id);
      if (tadoTemperaturePickerViewDownButton == null) {
        break missingId;
      }

      id = R.id.tado_temperature_picker_view_temperature_text;
      TextView tadoTemperaturePickerViewTemperatureText = ViewBindings.findChildViewById(rootView, id);
      if (tadoTemperaturePickerViewTemperatureText == null) {
        break missingId;
      }

      id = R.id.tado_temperature_picker_view_up_button;
      ImageButton tadoTemperaturePickerViewUpButton = ViewBindings.findChildViewById(rootView, id);
      if (tadoTemperaturePickerViewUpButton == null) {
        break missingId;
      }

      // The root is passed as a plain View, so no type requirement is placed on it.
      return new TadoTemperaturePickerViewBinding((View) rootView, tadoTemperaturePickerViewDownButton, tadoTemperaturePickerViewTemperatureText, tadoTemperaturePickerViewUpButton);
    }
    // The resource name of the failed id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
