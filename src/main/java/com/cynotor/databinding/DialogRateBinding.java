/*
 * Binds the rate dialog layout under a linear layout root. It holds a title, up and down areas
 * that each have a container, a button and an image button, an opinion layout, and first and
 * cancel buttons. bind looks up the ten views in a fixed order and returns them in a holder with
 * final fields. The first missing id stops it with a NullPointerException naming that resource.
 * Unlike the other view bindings here, the constructor is public, so callers may also build one
 * from views they already hold.
 */
package com.cynotor.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynotor.R;

/**
 * Fields are final, so a holder always refers to the views it was created with.
 */
public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button rateCancelButton;

  @NonNull
  public final ImageButton rateDownButton;

  @NonNull
  public final FrameLayout rateDownContainer;

  @NonNull
  public final ImageButton rateDownImage;

  @NonNull
  public final Button rateFirstButton;

  @NonNull
  public final LinearLayout rateOpinionLayout;

  @NonNull
  public final TextView rateTitle;

  @NonNull
  public final ImageButton rateUpButton;

  @NonNull
  public final FrameLayout rateUpContainer;

  @NonNull
  public final ImageButton rateUpImage;

  public DialogRateBinding(@NonNull LinearLayout rootView, @NonNull Button rateCancelButton,
      @NonNull ImageButton rateDownButton, @NonNull FrameLayout rateDownContainer,
      @NonNull ImageButton rateDownImage, @NonNull Button rateFirstButton,
      @NonNull LinearLayout rateOpinionLayout, @NonNull TextView rateTitle,
      @NonNull ImageButton rateUpButton, @NonNull FrameLayout rateUpContainer,
      @NonNull ImageButton rateUpImage) {
    this.rootView = rootView;
    this.rateCancelButton = rateCancelButton;
    this.rateDownButton = rateDownButton;
    this.rateDownContainer = rateDownContainer;
    this.rateDownImage = rateDownImage;
    this.rateFirstButton = rateFirstButton;
    this.rateOpinionLayout = rateOpinionLayout;
    this.rateTitle = rateTitle;
    this.rateUpButton = rateUpButton;
    this.rateUpContainer = rateUpContainer;
    this.rateUpImage = rateUpImage;
  }

  /**
   * Returns the LinearLayout root given at construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it identifies the view that was missing.
    int id;
    // Breaking from this labeled block skips construction and goes to the error path.
    missingId: {
      // Order matters only for reporting: if several views are missing, the earliest here is
      // named.
      id = R.id.rate_cancel_button;
      Button rateCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (rateCancelButton == null) {
        break missingId;
      }

      id = R.id.rate_down_button;
      ImageButton rateDownButton = ViewBindings.findChildViewById(rootView, id);
      if (rateDownButton == null) {
        break missingId;
      }

      id = R.id.rate_down_container;
      FrameLayout rateDownContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateDownContainer == null) {
        break missingId;
      }

      // rate_down_image is an ImageButton like rate_down_button, so swapping these two lookups
      // would still compile and silently mix them up.
      id = R.id.rate_down_image;
      ImageButton rateDownImage = ViewBindings.findChildViewById(rootView, id);
      if (rateDownImage == null) {
        break missingId;
      }

      id = R.id.rate_first_button;
      Button rateFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (rateFirstButton == null) {
        break missingId;
      }

      id = R.id.rate_opinion_layout;
      LinearLayout rateOpinionLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateOpinionLayout == null) {
        break missingId;
      }

      id = R.id.rate_title;
      TextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      id = R.id.rate_up_button;
      ImageButton rateUpButton = ViewBindings.findChildViewById(rootView, id);
      if (rateUpButton == null) {
        break missingId;
      }

      id = R.id.rate_up_container;
      FrameLayout rateUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateUpContainer == null) {
        break missingId;
      }

      id = R.id.rate_up_image;
      ImageButton rateUpImage = ViewBindings.findChildViewById(rootView, id);
      if (rateUpImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the given view is a LinearLayout.
      return new DialogRateBinding((LinearLayout) rootView, rateCancelButton, rateDownButton,
          rateDownContainer, rateDownImage, rateFirstButton, rateOpinionLayout, rateTitle,
          rateUpButton, rateUpContainer, rateUpImage);
    }
    // The resource name, for example "com.cynotor:id/rate_title", makes the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
