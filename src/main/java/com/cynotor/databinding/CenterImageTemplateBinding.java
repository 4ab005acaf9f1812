/*
 * Binds a small reusable layout that stacks a center image and an overlay image in a frame layout
 * root. bind finds both by id or throws a NullPointerException naming the one missing.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import androidx.viewbinding.ViewBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Created only through bind; the private constructor stores the root and both images.
 */
public final class CenterImageTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ImageView centerImageOverlay;

  private CenterImageTemplateBinding(@NonNull FrameLayout rootView, @NonNull ImageView centerImage, @NonNull ImageView centerImageOverlay) {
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
  public static CenterImageTemplateBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error message can name it.
    int id;
    missingId: {
      id = R.id.center_image;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      // Checked after center_image, so if both are missing the error names center_image.
      id = R.id.center_image_overlay;
      ImageView centerImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (centerImageOverlay == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout and throws ClassCastException otherwise.
      return new CenterImageTemplateBinding((FrameLayout) rootView, centerImage, centerImageOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
