/*
 * Binds a ScrollView screen built from an image template, a text view, a title template and a
 * title-bar template. bind looks up the four IDs in order and wraps the three included layouts in
 * their bindings. It throws a NullPointerException with the resource name of the first missing ID.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityDevicePositionBinding implements ViewBinding {
  
  private ScrollView rootView;

  /**
   * Binding for the included image layout, built in bind from the view with ID image.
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

  private ActivityDevicePositionBinding(@NonNull ScrollView rootView, @NonNull ImageTemplateSingleNomarginBinding image, @NonNull TextView textview, @NonNull TitleTemplateBinding title, @NonNull TitleBarTemplateBinding titleBar) {
    this.rootView = rootView;
    this.image = image;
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
  public static ActivityDevicePositionBinding bind(@NonNull View rootView) {
    int id;
    // Break target: image, textview, title, title_bar are checked in turn, and the first null
    // skips the rest, so a missing title is reported even if title_bar is also missing.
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

      // Reached only with all four found; the root must be a ScrollView or the cast throws.
      return new ActivityDevicePositionBinding((ScrollView) rootView, image, textview, title, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
