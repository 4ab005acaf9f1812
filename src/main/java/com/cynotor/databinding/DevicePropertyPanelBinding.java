/*
 * Binds a device property panel made of an image, a progress bar and a text view. bind resolves
 * the three by id under whatever view is passed and keeps that root untyped as a plain View. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.cynotor.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class DevicePropertyPanelBinding implements ViewBinding {
  /**
   * Typed as View, so any root type is accepted and getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView devicePropertyPanelImage;

  @NonNull
  public final ProgressBar devicePropertyPanelProgress;

  @NonNull
  public final TextView devicePropertyPanelText;

  private DevicePropertyPanelBinding(@NonNull View rootView, @NonNull ImageView devicePropertyPanelImage, @NonNull ProgressBar devicePropertyPanelProgress, @NonNull TextView devicePropertyPanelText) {
    this.rootView = rootView;
    this.devicePropertyPanelImage = devicePropertyPanelImage;
    this.devicePropertyPanelProgress = devicePropertyPanelProgress;
    this.devicePropertyPanelText = devicePropertyPanelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePropertyPanelBinding bind(@NonNull View rootView) {
    // Set before every lookup, which leaves the failed id here after a break.
    int id;
    // Any break leaves this labeled block and reaches the throw below it.
    missingId: {
      id = R.id.device_property_panel_image;
      ImageView devicePropertyPanelImage = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyPanelImage == null) {
        break missingId;
      }

      // Checked second, so with several views missing, a missing image is reported before the
      // progress bar.
      id = R.id.device_property_panel_progress;
      ProgressBar devicePropertyPanelProgress = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyPanelProgress == null) {
        break missingId;
      }

      id = R.id.device_property_panel_text;
      TextView devicePropertyPanelText = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyPanelText == null) {
        break missingId;
      }

      // Casting to View always succeeds, so no root type is rejected here.
      return new DevicePropertyPanelBinding((View) rootView, devicePropertyPanelImage, devicePropertyPanelProgress, devicePropertyPanelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
