/*
 * Binds a ScrollView screen with a title text, a divider view and five buttons: identify, remove
 * device, reset, suspend and learn more. bind looks up seven IDs in alphabetical order of the
 * field names, with no included templates involved. It throws a NullPointerException with the
 * resource name of the first ID it cannot find.
 */
package com.cynotor.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityRemoteNotSupportedBinding implements ViewBinding {
  
  private ScrollView rootView;

  /**
   * Button Identify.
   */
  public Button buttonIdentify;

  /**
   * Button Remove device.
   */
  public Button buttonRemoveDevice;

  /**
   * Button Reset AC.
   */
  public Button buttonResetac;

  /**
   * Button Suspend.
   */
  public Button buttonSuspend;

  /**
   * Typed as plain View, so any view type with ID divider is accepted.
   */
  public View divider;

  public Button learnMore;

  public TextView textTitle;

  /**
   * Private; bind passes it seven found views plus the root.
   */
  private ActivityRemoteNotSupportedBinding(@NonNull ScrollView rootView, @NonNull Button buttonIdentify, @NonNull Button buttonRemoveDevice, @NonNull Button buttonResetac, @NonNull Button buttonSuspend, @NonNull View divider, @NonNull Button learnMore, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonIdentify = buttonIdentify;
    this.buttonRemoveDevice = buttonRemoveDevice;
    this.buttonResetac = buttonResetac;
    this.buttonSuspend = buttonSuspend;
    this.divider = divider;
    this.learnMore = learnMore;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteNotSupportedBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID so the error message can name it.
    int id;
    // A failed lookup breaks out of this block. With divider and text_title missing, the four
    // button lookups pass, the fifth breaks, and only divider is reported.
    missingId: {
      id = R.id.button_identify;
      Button buttonIdentify = ViewBindings.findChildViewById(rootView, id);
      if (buttonIdentify == null) {
        break missingId;
      }

      id = R.id.button_remove_device;
      Button buttonRemoveDevice = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveDevice == null) {
        break missingId;
      }

      id = R.id.button_resetac;
      Button buttonResetac = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetac == null) {
        break missingId;
      }

      id = R.id.button_suspend;
      Button buttonSuspend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSuspend == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.learn_more;
      // learnMore is a Button, unlike divider, so a non-Button view with this ID throws
      // ClassCastException.
      Button learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a non-ScrollView root fails the cast.
      return new ActivityRemoteNotSupportedBinding((ScrollView) rootView, buttonIdentify, buttonRemoveDevice, buttonResetac, buttonSuspend, divider, learnMore, textTitle);
    }
    // getResourceName turns the failed ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
