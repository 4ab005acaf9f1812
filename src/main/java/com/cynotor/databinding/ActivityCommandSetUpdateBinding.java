/*
 * Binds a ScrollView screen with a ConstraintLayout image area, center and overlay image views, a
 * progress bar, three text views, and title and title-bar templates. bind looks up nine IDs in
 * alphabetical order of the field names and wraps the two included templates in their bindings. It
 * stops with a NullPointerException naming the first missing ID.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityCommandSetUpdateBinding implements ViewBinding {
  
  /**
   * The view given to bind, cast to ScrollView; getRoot returns it.
   */
  private ScrollView rootView;

  public ImageView centerImage;

  public ImageView centerImageOverlay;

  /**
   * Declared as ConstraintLayout, so the view with this ID must be one; the lookup's cast enforces
   * that.
   */
  public ConstraintLayout connectToDeviceImage;

  public ProgressBar progressBar;

  public TextView textview;

  public TextView textviewError;

  /**
   * Title template.
   */
  public TitleTemplateBinding title;

  /**
   * Title bar template.
   */
  public TitleBarTemplateBinding titleBar;

  public TextView troubleshooting;

  /**
   * Private; only bind constructs instances, after every lookup has succeeded.
   */
  private ActivityCommandSetUpdateBinding(@NonNull ScrollView rootView, @NonNull ImageView centerImage, @NonNull ImageView centerImageOverlay, @NonNull ConstraintLayout connectToDeviceImage, @NonNull ProgressBar progressBar, @NonNull TextView textview, @NonNull TextView textviewError, @NonNull TitleTemplateBinding title, @NonNull TitleBarTemplateBinding titleBar, @NonNull TextView troubleshooting) {
    this.rootView = rootView;
    this.centerImage = centerImage;
    this.centerImageOverlay = centerImageOverlay;
    this.connectToDeviceImage = connectToDeviceImage;
    this.progressBar = progressBar;
    this.textview = textview;
    this.textviewError = textviewError;
    this.title = title;
    this.titleBar = titleBar;
    this.troubleshooting = troubleshooting;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommandSetUpdateBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; after a break it names the one that returned null.
    int id;
    // Labeled block: any break lands after it at the error code, and only a full pass reaches the
    // return. If progress_bar and troubleshooting are both missing, the fourth lookup breaks and
    // only progress_bar is reported.
    missingId: {
      id = R.id.center_image;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.center_image_overlay;
      ImageView centerImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (centerImageOverlay == null) {
        break missingId;
      }

      id = R.id.connect_to_device_image;
      ConstraintLayout connectToDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (connectToDeviceImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.textview_error;
      TextView textviewError = ViewBindings.findChildViewById(rootView, id);
      if (textviewError == null) {
        break missingId;
      }

      id = R.id.title;
      // The title template is found as a plain View, then its own binding is built from it.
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

      id = R.id.troubleshooting;
      TextView troubleshooting = ViewBindings.findChildViewById(rootView, id);
      if (troubleshooting == null) {
        break missingId;
      }

      // Reached after all nine lookups; a root that is not a ScrollView throws ClassCastException
      // here.
      return new ActivityCommandSetUpdateBinding((ScrollView) rootView, centerImage, centerImageOverlay, connectToDeviceImage, progressBar, textview, textviewError, title, titleBar, troubleshooting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view ends binding with an exception instead of a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
