/*
 * Binds the details layout for an unfinished installation. Its scroll view root holds four action
 * buttons, a divider, a device image and four text views. bind looks each one up by id in a fixed
 * order and returns them in a holder with final fields. The first id it cannot find ends the
 * search with a NullPointerException naming it. There is no observed state and no variables.
 */
package com.cynotor.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityUnfinishedInstallationDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonIdentify;

  @NonNull
  public final Button buttonRemoveDevice;

  @NonNull
  public final Button buttonResetac;

  @NonNull
  public final Button buttonSuspend;

  /**
   * Typed as plain View, so the divider can be any view class in the layout.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageDevice;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textHelp;

  @NonNull
  public final TextView textSerialNumber;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameters follow the field order, and bind passes views in the same sequence; reordering one
   * without the other would silently swap views whose types match, such as the four TextViews.
   */
  private ActivityUnfinishedInstallationDetailsBinding(@NonNull ScrollView rootView, @NonNull Button buttonIdentify, @NonNull Button buttonRemoveDevice, @NonNull Button buttonResetac, @NonNull Button buttonSuspend, @NonNull View divider, @NonNull ImageView imageDevice, @NonNull TextView textDeviceName, @NonNull TextView textHelp, @NonNull TextView textSerialNumber, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonIdentify = buttonIdentify;
    this.buttonRemoveDevice = buttonRemoveDevice;
    this.buttonResetac = buttonResetac;
    this.buttonSuspend = buttonSuspend;
    this.divider = divider;
    this.imageDevice = imageDevice;
    this.textDeviceName = textDeviceName;
    this.textHelp = textHelp;
    this.textSerialNumber = textSerialNumber;
    this.textTitle = textTitle;
  }

  /**
   * Returns the ScrollView that was passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnfinishedInstallationDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the missing view.
    int id;
    // A break from inside this labeled block goes straight to the error path after it.
    missingId: {
      // Lookups run in this sequence, so if several views are missing, only the earliest one here
      // is reported.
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

      id = R.id.image_device;
      ImageView imageDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageDevice == null) {
        break missingId;
      }

      id = R.id.text_device_name;
      TextView textDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceName == null) {
        break missingId;
      }

      id = R.id.text_help;
      TextView textHelp = ViewBindings.findChildViewById(rootView, id);
      if (textHelp == null) {
        break missingId;
      }

      id = R.id.text_serial_number;
      TextView textSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (textSerialNumber == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ScrollView.
      return new ActivityUnfinishedInstallationDetailsBinding((ScrollView) rootView, buttonIdentify, buttonRemoveDevice, buttonResetac, buttonSuspend, divider, imageDevice, textDeviceName, textHelp, textSerialNumber, textTitle);
    }
    // Only reached through a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
