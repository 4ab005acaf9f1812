/*
 * Binds a ScrollView screen with an image template, a record-heat-mode TextView, another text
 * view, and title and title-bar templates. bind looks up five IDs in alphabetical order of the
 * field names and wraps the three included layouts. It throws a NullPointerException naming the
 * first missing ID.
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
public final class ActivityRecordHeatModeBinding implements ViewBinding {
  
  private ScrollView rootView;

  /**
   * Binding for the included image layout, built in bind from the view with ID image.
   */
  public ImageTemplateSingleNomarginBinding image;

  /**
   * Record heat mode button.
   */
  public TextView recordHeatModeButton;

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
   * Private; bind calls it only after all five lookups succeed.
   */
  private ActivityRecordHeatModeBinding(@NonNull ScrollView rootView, @NonNull ImageTemplateSingleNomarginBinding image, @NonNull TextView recordHeatModeButton, @NonNull TextView textview, @NonNull TitleTemplateBinding title, @NonNull TitleBarTemplateBinding titleBar) {
    this.rootView = rootView;
    this.image = image;
    this.recordHeatModeButton = recordHeatModeButton;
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
  public static ActivityRecordHeatModeBinding bind(@NonNull View rootView) {
    int id;
    // Break target; with record_heat_mode_button missing, image is found, the second lookup
    // breaks, and the rest go unchecked.
    missingId: {
      id = R.id.image;
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      ImageTemplateSingleNomarginBinding image = ImageTemplateSingleNomarginBinding.bind(imageView);

      id = R.id.record_heat_mode_button;
      // Declared as TextView, so the view with this ID may be any TextView subclass; another type
      // fails the cast.
      TextView recordHeatModeButton = ViewBindings.findChildViewById(rootView, id);
      if (recordHeatModeButton == null) {
        break missingId;
      }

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

      // The root cast throws ClassCastException if the view is not a ScrollView.
      return new ActivityRecordHeatModeBinding((ScrollView) rootView, image, recordHeatModeButton, textview, title, titleBar);
    }
    // Converts the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
