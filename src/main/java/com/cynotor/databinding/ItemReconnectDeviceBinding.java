/*
 * Holds typed references to a reconnect item's FrameLayout root, its progress bar and its result
 * image. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first id not found; otherwise it returns an instance whose root
 * is the given view cast to FrameLayout.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class ItemReconnectDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar deviceReconnectionProgress;

  @NonNull
  public final ImageView deviceReconnectionResult;

  private ItemReconnectDeviceBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar deviceReconnectionProgress, @NonNull ImageView deviceReconnectionResult) {
    this.rootView = rootView;
    this.deviceReconnectionProgress = deviceReconnectionProgress;
    this.deviceReconnectionResult = deviceReconnectionResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReconnectDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed,
    // and getResourceName turns it into the resource name used in the message.
    missingId: {
      id = R.id.device_reconnection_progress;
      ProgressBar deviceReconnectionProgress = ViewBindings.findChildViewById(rootView, id);
      if (deviceReconnectionProgress == null) {
        break missingId;
      }

      id = R.id.device_reconnection_result;
      ImageView deviceReconnectionResult = ViewBindings.findChildViewById(rootView, id);
      if (deviceReconnectionResult == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new ItemReconnectDeviceBinding((FrameLayout) rootView, deviceReconnectionProgress, deviceReconnectionResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
