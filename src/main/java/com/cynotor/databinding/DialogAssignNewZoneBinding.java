/*
 * Binds the assign-new-zone dialog layout, a RelativeLayout holding one required EditText for the
 * new name. bind finds it by id and throws a NullPointerException with its resource name if it is
 * absent.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogAssignNewZoneBinding implements ViewBinding {
  private RelativeLayout rootView;

  /**
   * Public and not final, so callers reach the EditText directly and can also replace the
   * reference after bind.
   */
  public EditText dialogAssignZoneNewName;

  private DialogAssignNewZoneBinding(@NonNull RelativeLayout rootView, @NonNull EditText dialogAssignZoneNewName) {
    this.rootView = rootView;
    this.dialogAssignZoneNewName = dialogAssignZoneNewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssignNewZoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_assign_zone_new_name;
      // The result is cast to EditText on assignment, so a view of another class under this id
      // fails with ClassCastException.
      EditText dialogAssignZoneNewName = ViewBindings.findChildViewById(rootView, id);
      if (dialogAssignZoneNewName == null) {
        break missingId;
      }

      // Reached only when the EditText exists. The root must be a RelativeLayout.
      return new DialogAssignNewZoneBinding((RelativeLayout) rootView, dialogAssignZoneNewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
