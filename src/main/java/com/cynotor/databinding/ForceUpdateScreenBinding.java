/*
 * Binds the force-update screen, a RelativeLayout holding a required Button and TextView, using
 * final fields set once in the constructor. bind looks up the button first and then the text. A
 * missing child leads to a NullPointerException naming its resource id.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynotor.R;

public final class ForceUpdateScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button forceUpdateButton;

  @NonNull
  public final TextView forceUpdateText;

  /**
   * Public: the views are stored as given, so calling this directly skips the lookups and null
   * checks in bind.
   */
  public ForceUpdateScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button forceUpdateButton, @NonNull TextView forceUpdateText) {
    this.rootView = rootView;
    this.forceUpdateButton = forceUpdateButton;
    this.forceUpdateText = forceUpdateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForceUpdateScreenBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found
    int id;
    missingId: {
      id = R.id.force_update_button;
      // The result is cast to Button on assignment, so a different view class under this id throws
      // ClassCastException.
      Button forceUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (forceUpdateButton == null) {
        break missingId;
      }

      id = R.id.force_update_text;
      TextView forceUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (forceUpdateText == null) {
        break missingId;
      }

      // Both children exist here. The root must be a RelativeLayout for the cast to succeed.
      return new ForceUpdateScreenBinding((RelativeLayout) rootView, forceUpdateButton,
          forceUpdateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
