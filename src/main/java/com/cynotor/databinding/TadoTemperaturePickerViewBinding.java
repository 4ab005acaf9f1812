package com.cynotor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the temperature picker's down and up buttons and its temperature text.
 */
public final class TadoTemperaturePickerViewBinding implements ViewBinding {
  private View rootView;

  public ImageButton tadoTemperaturePickerViewDownButton;

  public TextView tadoTemperaturePickerViewTemperatureText;

  public ImageButton tadoTemperaturePickerViewUpButton;
}
