/*
 * Binds the connect-to-device screen: a ScrollView root with an included center image, a TextView,
 * a ProgressBar and an included title. bind looks the four children up in order and wraps the two
 * includes in CenterImageTemplateBinding and TitleTemplateBinding after confirming their root
 * views exist. It throws a NullPointerException naming the first missing id.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentConnectToDeviceBinding implements ViewBinding {
  private ScrollView rootView;

  /**
   * Holds the binding built for the included center-image layout, not a view.
   */
  public CenterImageTemplateBinding connectToDeviceImage;

  public TextView connectToDeviceTextview;

  public ProgressBar progressBar;

  public TitleTemplateBinding title;

  private FragmentConnectToDeviceBinding(@NonNull ScrollView rootView, @NonNull CenterImageTemplateBinding connectToDeviceImage, @NonNull TextView connectToDeviceTextview, @NonNull ProgressBar progressBar, @NonNull TitleTemplateBinding title) {
    this.rootView = rootView;
    this.connectToDeviceImage = connectToDeviceImage;
    this.connectToDeviceTextview = connectToDeviceTextview;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectToDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break reports the child that failed. For
    // example, a missing progress_bar is reported after the image and text were found.
    missingId: {
      id = R.id.connect_to_device_image;
      // The include is found as a plain View because only its root is needed to build its template
      // binding on the next line.
      View connectToDeviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (connectToDeviceImageView == null) {
        break missingId;
      }
      CenterImageTemplateBinding connectToDeviceImage = CenterImageTemplateBinding.bind(connectToDeviceImageView);

      id = R.id.connect_to_device_textview;
      TextView connectToDeviceTextview = ViewBindings.findChildViewById(rootView, id);
      if (connectToDeviceTextview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title include is wrapped only after its root view is confirmed non-null.
      TitleTemplateBinding title = TitleTemplateBinding.bind(titleView);

      // All four lookups succeeded. The root must be a ScrollView.
      return new FragmentConnectToDeviceBinding((ScrollView) rootView, connectToDeviceImage, connectToDeviceTextview, progressBar, title);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
