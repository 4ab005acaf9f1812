/*
 * Holds a FrameLayout root and its two ImageViews, the center image and its overlay. bind looks up
 * both ids under rootView. The first missing id ends the labeled block, and the method throws a
 * NullPointerException carrying that id's resource name. rootView must be a FrameLayout for the
 * final cast to succeed.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageTemplateBinding implements ViewBinding {
  private FrameLayout rootView;

  public ImageView centerImage;

  public ImageView centerImageOverlay;

  private ImageTemplateBinding(@NonNull FrameLayout rootView, @NonNull ImageView centerImage, @NonNull ImageView centerImageOverlay) {
    this.rootView = rootView;
    this.centerImage = centerImage;
    this.centerImageOverlay = centerImageOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTemplateBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the error names the view that was missing.
    int id;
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

      return new ImageTemplateBinding((FrameLayout) rootView, centerImage, centerImageOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
