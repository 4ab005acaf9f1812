/*
 * Gives typed access to the views of an inflated layout whose root is a ScrollView: one TextView
 * and four included sub-layouts, each wrapped in its own binding class. The static bind method
 * looks up each child by id under the given root and binds each included layout through that
 * layout's own bind method. If any view is missing, it fails at once instead of returning a partly
 * filled object.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import androidx.viewbinding.ViewBinding;

import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Instances are created only by bind, so every public field is non-null once the object exists.
 */
public final class FragmentDeviceConnectionSuccessfulBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProceedButtonTemplateBinding button;

  @NonNull
  public final CenterImageTemplateBinding connectToDeviceImage;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TitleTemplateBinding title;

  @NonNull
  public final TitleBarTemplateBinding titleBar;

  private FragmentDeviceConnectionSuccessfulBinding(@NonNull ScrollView rootView, @NonNull ProceedButtonTemplateBinding button, @NonNull CenterImageTemplateBinding connectToDeviceImage, @NonNull TextView textview, @NonNull TitleTemplateBinding title, @NonNull TitleBarTemplateBinding titleBar) {
    this.rootView = rootView;
    this.button = button;
    this.connectToDeviceImage = connectToDeviceImage;
    this.textview = textview;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceConnectionSuccessfulBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the first lookup that returns null breaks out with id still holding that
    // view's id. The code after the block turns that id into the error. Lookups run in a fixed
    // order, so only the first missing view is reported.
    missingId: {
      id = R.id.button;
      View buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }
      // The view found here is the root of an included layout, and it is bound through that
      // layout's own binding class.
      ProceedButtonTemplateBinding button = ProceedButtonTemplateBinding.bind(buttonView);

      id = R.id.connect_to_device_image;
      View connectToDeviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (connectToDeviceImageView == null) {
        break missingId;
      }
      CenterImageTemplateBinding connectToDeviceImage = CenterImageTemplateBinding.bind(connectToDeviceImageView);

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleTemplateBinding title = TitleTemplateBinding.bind(titleView);

      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBarTemplateBinding titleBar = TitleBarTemplateBinding.bind(titleBarView);

      // The cast requires the given root to be a ScrollView; any other view type throws
      // ClassCastException.
      return new FragmentDeviceConnectionSuccessfulBinding((ScrollView) rootView, button, connectToDeviceImage, textview, title, titleBar);
    }
    // Reached only through a break. The message names the missing view by its resource name, and
    // the failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
