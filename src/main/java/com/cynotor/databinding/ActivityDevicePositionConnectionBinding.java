/*
 * Binds a ScrollView screen with an image template, a text view, title and title-bar templates,
 * and a start-sending button. bind checks the five IDs one by one and builds template bindings for
 * the three included layouts. It throws a NullPointerException naming the first ID it cannot find.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityDevicePositionConnectionBinding implements ViewBinding {
  
  private ScrollView rootView;

  /**
   * Binding for the included image layout, created in bind from the found view.
   */
  public ImageTemplateSingleNomarginBinding image;

  public TextView textview;

  /**
   * Title template.
   */
  public TitleTemplateBinding title;

  /**
   * Title bar template.
   */
  public TitleBarTemplateBinding titleBar;

  /**
   * Start sending button.
   */
  public Button startSending;

  /**
   * Private; only bind calls it, and only after all five lookups succeed.
   */
  private ActivityDevicePositionConnectionBinding(@NonNull ScrollView rootView, @NonNull ImageTemplateSingleNomarginBinding image, @NonNull TextView textview, @NonNull TitleTemplateBinding title, @NonNull TitleBarTemplateBinding titleBar, @NonNull Button startSending) {
    this.rootView = rootView;
    this.image = image;
    this.textview = textview;
    this.title = title;
    this.titleBar = titleBar;
    this.startSending = startSending;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicePositionConnectionBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID so the error path can name it.
    int id;
    // Lookups run image, textview, title, title_bar, start_sending; with only start_sending
    // missing, four lookups pass and the fifth breaks out here.
    missingId: {
      id = R.id.image;
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      ImageTemplateSingleNomarginBinding image = ImageTemplateSingleNomarginBinding.bind(imageView);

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

      id = R.id.start_sending;
      // The generic lookup casts on assignment, so a non-Button view with this ID throws
      // ClassCastException.
      Button startSending = ViewBindings.findChildViewById(rootView, id);
      if (startSending == null) {
        break missingId;
      }

      return new ActivityDevicePositionConnectionBinding((ScrollView) rootView, image, textview, title, titleBar, startSending);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, not the raw int, goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
