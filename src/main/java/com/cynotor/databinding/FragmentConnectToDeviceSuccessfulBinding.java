/*
 * Binds the connection-success screen, a ScrollView root containing two includes, a center image
 * and a title. Each is found by id and wrapped in CenterImageTemplateBinding or
 * TitleTemplateBinding. If either is missing, bind ends with a NullPointerException naming its
 * resource id.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class FragmentConnectToDeviceSuccessfulBinding implements ViewBinding {
  private ScrollView rootView;

  public CenterImageTemplateBinding connectToDeviceImage;

  public TitleTemplateBinding title;

  private FragmentConnectToDeviceSuccessfulBinding(@NonNull ScrollView rootView, @NonNull CenterImageTemplateBinding connectToDeviceImage, @NonNull TitleTemplateBinding title) {
    this.rootView = rootView;
    this.connectToDeviceImage = connectToDeviceImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectToDeviceSuccessfulBinding bind(@NonNull View rootView) {
    int id;
    // id holds whichever include is being searched, so a missing title is reported as R.id.title
    // after the image include was found.
    missingId: {
      id = R.id.connect_to_device_image;
      View connectToDeviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (connectToDeviceImageView == null) {
        break missingId;
      }
      // The image include is wrapped only after its root view is confirmed to exist.
      CenterImageTemplateBinding connectToDeviceImage = CenterImageTemplateBinding.bind(connectToDeviceImageView);

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleTemplateBinding title = TitleTemplateBinding.bind(titleView);

      // Both includes were found. A root that is not a ScrollView throws ClassCastException.
      return new FragmentConnectToDeviceSuccessfulBinding((ScrollView) rootView, connectToDeviceImage, title);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
