/*
 * Wraps the firmware-update success screen: a root scroll view, one text view and three included
 * sub-layouts, each include wrapped in its own binding. bind checks the four children in order and
 * builds the holder only when all of them are present.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentUpdateFirmwareSuccessfulBinding implements ViewBinding {
    /**
     * Returned by getRoot. The child fields are public and non-final, so code holding this object
     * can reassign them.
     */
    private ScrollView rootView;

    public CenterImageTemplateBinding connectToDeviceImage;
    public TextView textview;
    public TitleTemplateBinding title;
    public TitleBarTemplateBinding titleBar;

  private FragmentUpdateFirmwareSuccessfulBinding(@NonNull ScrollView rootView, @NonNull CenterImageTemplateBinding connectToDeviceImage, @NonNull TextView textview, @NonNull TitleTemplateBinding title, @NonNull TitleBarTemplateBinding titleBar) {
    this.rootView = rootView;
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
  public static FragmentUpdateFirmwareSuccessfulBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so breaking out of this block carries the id of the first
    // absent view. That id is turned into its resource name for the exception, and views after it
    // are never searched.
    missingId: {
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

      // The cast assumes the layout's root is a ScrollView, and any other root type throws a
      // ClassCastException.
      return new FragmentUpdateFirmwareSuccessfulBinding((ScrollView) rootView, connectToDeviceImage, textview, title, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
