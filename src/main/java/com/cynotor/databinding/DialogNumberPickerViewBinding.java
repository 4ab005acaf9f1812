package com.cynotor.databinding;

import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a single NumberPicker inside a FrameLayout root.
 */
public final class DialogNumberPickerViewBinding implements ViewBinding {
  private FrameLayout rootView;

  public NumberPicker numberPickerView;
}
