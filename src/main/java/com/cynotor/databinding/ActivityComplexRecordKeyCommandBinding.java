/*
 * Binds a ScrollView screen with a temperature grid, a progress bar and its container, a tick
 * image, command and remote-control images, an image frame, a repeat text view, an inner
 * ScrollView, and proceed-button, title and title-bar templates. bind looks up twelve IDs in
 * alphabetical order of the field names and builds the three template bindings from their found
 * views. It throws a NullPointerException naming the first missing ID.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cynotor.android.views.TemperatureGridView;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityComplexRecordKeyCommandBinding implements ViewBinding {
  
  /**
   * The ScrollView passed to bind and returned by getRoot; the scrollview field is a separate
   * lookup by ID.
   */
  private ScrollView rootView;

  /**
   * Proceed button template.
   */
  public ProceedButtonTemplateBinding button;

  public ImageView commandImage;

  /**
   * Temperature grid view.
   */
  public TemperatureGridView gridView;

  public FrameLayout imageLayout;

  /**
   * Progress bar.
   */
  public ProgressBar progressBar;

  /**
   * Progress bar container.
   */
  public LinearLayout progressBarLayout;

  /**
   * Remote control picture.
   */
  public ImageView remoteControlImage;

  public TextView repeat;

  /**
   * Typed ScrollView, so the view with ID scrollview must be a ScrollView or the lookup's cast
   * fails.
   */
  public ScrollView scrollview;

  /**
   * Tick image.
   */
  public ImageView tickImage;

  /**
   * Title template.
   */
  public TitleTemplateBinding title;

  /**
   * Title bar template.
   */
  public TitleBarTemplateBinding titleBar;

  /**
   * Private; bind calls it only after all twelve lookups succeed, so no argument is null.
   */
  private ActivityComplexRecordKeyCommandBinding(@NonNull ScrollView rootView, @NonNull ProceedButtonTemplateBinding button, @NonNull ImageView commandImage, @NonNull TemperatureGridView gridView, @NonNull FrameLayout imageLayout, @NonNull ProgressBar progressBar, @NonNull LinearLayout progressBarLayout, @NonNull ImageView remoteControlImage, @NonNull TextView repeat, @NonNull ScrollView scrollview, @NonNull ImageView tickImage, @NonNull TitleTemplateBinding title, @NonNull TitleBarTemplateBinding titleBar) {
    this.rootView = rootView;
    this.button = button;
    this.commandImage = commandImage;
    this.gridView = gridView;
    this.imageLayout = imageLayout;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.remoteControlImage = remoteControlImage;
    this.repeat = repeat;
    this.scrollview = scrollview;
    this.tickImage = tickImage;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplexRecordKeyCommandBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so the error path reports exactly the ID whose lookup
    // failed.
    int id;
    // Failed lookups break out of this block to the code after it. With grid_view missing, button
    // and command_image are found, the third lookup breaks, and later views such as tick_image are
    // never checked.
    missingId: {
      id = R.id.button;
      View buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }
      ProceedButtonTemplateBinding button = ProceedButtonTemplateBinding.bind(buttonView);

      id = R.id.command_image;
      ImageView commandImage = ViewBindings.findChildViewById(rootView, id);
      if (commandImage == null) {
        break missingId;
      }

      id = R.id.grid_view;
      // The generic lookup casts to TemperatureGridView, so a view with this ID of another type
      // throws ClassCastException.
      TemperatureGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.image_layout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.remote_control_image;
      ImageView remoteControlImage = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlImage == null) {
        break missingId;
      }

      id = R.id.repeat;
      TextView repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tick_image;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The included title is found as a plain View and handed to its template binding.
      TitleTemplateBinding title = TitleTemplateBinding.bind(titleView);

      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBarTemplateBinding titleBar = TitleBarTemplateBinding.bind(titleBarView);

      // The root cast throws ClassCastException if bind was given something other than a
      // ScrollView.
      return new ActivityComplexRecordKeyCommandBinding((ScrollView) rootView, button, commandImage, gridView, imageLayout, progressBar, progressBarLayout, remoteControlImage, repeat, scrollview, tickImage, title, titleBar);
    }
    // Resolves the failed numeric ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
