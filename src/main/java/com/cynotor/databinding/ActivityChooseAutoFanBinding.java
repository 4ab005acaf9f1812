/*
 * Binds a ScrollView screen with an image template, a title, a title bar and a yes button. bind
 * locates each child by ID, wraps the included templates in their bindings, and throws a
 * NullPointerException naming the first missing ID. A returned instance has every field set.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.Button;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityChooseAutoFanBinding implements ViewBinding {
  
  private ScrollView rootView;

  /**
   * Image template.
   */
  public ImageTemplateSingleNomarginBinding image;

  /**
   * Title template.
   */
  public TitleTemplateBinding title;

  /**
   * Title bar template.
   */
  public TitleBarTemplateBinding titleBar;

  /**
   * The only plain widget on this screen; the other three fields are template bindings.
   */
  public Button yesButton;

  private ActivityChooseAutoFanBinding(@NonNull ScrollView rootView, @NonNull ImageTemplateSingleNomarginBinding image, @NonNull TitleTemplateBinding title, @NonNull TitleBarTemplateBinding titleBar, @NonNull Button yesButton) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.titleBar = titleBar;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseAutoFanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, title, title_bar, yes_button, and the first null breaks out here, leaving
    // the later views unchecked.
    missingId: {
      id = R.id.image;
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      // The template's own bind receives the found view; its binding object, not the raw view,
      // goes into the field.
      ImageTemplateSingleNomarginBinding image = ImageTemplateSingleNomarginBinding.bind(imageView);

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

      id = R.id.yes_button;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      return new ActivityChooseAutoFanBinding((ScrollView) rootView, image, title, titleBar, yesButton);
    }
    // Only reachable through a break, when id holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
