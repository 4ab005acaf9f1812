/*
 * Binds a LinearLayout row that pairs an AppCompatRadioButton with an identify Button. bind
 * requires both children and throws a NullPointerException naming whichever id is missing first.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonIdentifyBinding implements ViewBinding {
  private LinearLayout rootView;

  public AppCompatRadioButton deviceSelected;

  public Button identifyButton;

  private ButtonIdentifyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatRadioButton deviceSelected, @NonNull Button identifyButton) {
    this.rootView = rootView;
    this.deviceSelected = deviceSelected;
    this.identifyButton = identifyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonIdentifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_selected;
      // The lookup result is cast to AppCompatRadioButton on assignment, so a different view class
      // under device_selected throws ClassCastException instead of breaking out.
      AppCompatRadioButton deviceSelected = ViewBindings.findChildViewById(rootView, id);
      if (deviceSelected == null) {
        break missingId;
      }

      id = R.id.identify_button;
      Button identifyButton = ViewBindings.findChildViewById(rootView, id);
      if (identifyButton == null) {
        break missingId;
      }

      // Both children were found. The root itself must be a LinearLayout for this cast to succeed.
      return new ButtonIdentifyBinding((LinearLayout) rootView, deviceSelected, identifyButton);
    }
    // Turns the missing id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
