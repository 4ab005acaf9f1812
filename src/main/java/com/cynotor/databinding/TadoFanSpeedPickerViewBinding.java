package com.cynotor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the fan speed picker's down and up buttons, its fan icon, and the value shown as an icon
 * and as text.
 */
public final class TadoFanSpeedPickerViewBinding implements ViewBinding {
  private View rootView;

  public ImageButton tadoFanSpeedPickerViewFanDown;

  public ImageView tadoFanSpeedPickerViewFanIcon;

  public ImageButton tadoFanSpeedPickerViewFanUp;

  public ImageView tadoFanSpeedPickerViewFanValueIcon;

  public TextView tadoFanSpeedPickerViewFanValueText;
}
