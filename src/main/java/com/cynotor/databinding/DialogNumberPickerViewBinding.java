/*
 * Binds a FrameLayout dialog body holding one required NumberPicker. bind looks it up by id, and
 * if the view is missing, it throws a NullPointerException naming that id.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.viewbinding.ViewBinding;

public final class DialogNumberPickerViewBinding implements ViewBinding {
  private FrameLayout rootView;

  /**
   * Public and not final: callers configure the picker through this field, and it can be
   * reassigned after bind.
   */
  public NumberPicker numberPickerView;

  private DialogNumberPickerViewBinding(@NonNull FrameLayout rootView, @NonNull NumberPicker numberPickerView) {
    this.rootView = rootView;
    this.numberPickerView = numberPickerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberPickerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.number_picker_view;
      // The lookup result is cast to NumberPicker on assignment, so a mismatched view class throws
      // ClassCastException rather than breaking out.
      NumberPicker numberPickerView = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws.
      return new DialogNumberPickerViewBinding((FrameLayout) rootView, numberPickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
