/*
 * Binds the screen shown after a failed device connection: a ScrollView root with an included
 * center image, an included retry button, a TextView and an included title. bind finds them in
 * that order and wraps each of the three includes in its template binding:
 * CenterImageTemplateBinding, ProceedButtonTemplateBinding or TitleTemplateBinding. The first id
 * it cannot find ends bind with a NullPointerException naming it.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentConnectToDeviceFailedBinding implements ViewBinding {
  private ScrollView rootView;

  public CenterImageTemplateBinding connectToDeviceImage;

  /**
   * Holds the binding built for the retry-button include rather than the button view itself.
   */
  public ProceedButtonTemplateBinding connectToDeviceRetryButton;

  public TextView connectToDeviceTextview;

  public TitleTemplateBinding title;

  private FragmentConnectToDeviceFailedBinding(@NonNull ScrollView rootView, @NonNull CenterImageTemplateBinding connectToDeviceImage, @NonNull ProceedButtonTemplateBinding connectToDeviceRetryButton, @NonNull TextView connectToDeviceTextview, @NonNull TitleTemplateBinding title) {
    this.rootView = rootView;
    this.connectToDeviceImage = connectToDeviceImage;
    this.connectToDeviceRetryButton = connectToDeviceRetryButton;
    this.connectToDeviceTextview = connectToDeviceTextview;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectToDeviceFailedBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. For example, if the retry button is absent, the message
    // names connect_to_device_retry_button even though the image was already found.
    missingId: {
      id = R.id.connect_to_device_image;
      View connectToDeviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (connectToDeviceImageView == null) {
        break missingId;
      }
      CenterImageTemplateBinding connectToDeviceImage = CenterImageTemplateBinding.bind(connectToDeviceImageView);

      id = R.id.connect_to_device_retry_button;
      // Searched as a plain View because it is the root of an include, which is wrapped on the
      // next step.
      View connectToDeviceRetryButtonView = ViewBindings.findChildViewById(rootView, id);
      if (connectToDeviceRetryButtonView == null) {
        break missingId;
      }
      // Built only after the null check, so ProceedButtonTemplateBinding.bind never receives null.
      ProceedButtonTemplateBinding connectToDeviceRetryButton = ProceedButtonTemplateBinding.bind(connectToDeviceRetryButtonView);

      id = R.id.connect_to_device_textview;
      TextView connectToDeviceTextview = ViewBindings.findChildViewById(rootView, id);
      if (connectToDeviceTextview == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleTemplateBinding title = TitleTemplateBinding.bind(titleView);

      // Reached only when all four children are present. The root must be a ScrollView.
      return new FragmentConnectToDeviceFailedBinding((ScrollView) rootView, connectToDeviceImage, connectToDeviceRetryButton, connectToDeviceTextview, title);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
