/*
 * Binds the Wi-Fi credentials reset layout, whose root is a scroll view. bind resolves five views
 * by id, then finds the included title bar as a plain view and hands it to
 * TitleBarTemplateBinding.bind for a nested binding. Every lookup that fails here stops at once
 * and throws a NullPointerException naming the missing id.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import androidx.viewbinding.ViewBinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Only bind creates instances; the constructor is private.
 */
public final class ActivityResetWifiCredentialsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ImageView centerImageOverlay;

  @NonNull
  public final Button resetWifiCredentialsHowTo;

  @NonNull
  public final FrameLayout resetWifiCredentialsImage;

  @NonNull
  public final TextView resetWifiCredentialsTextview;

  /**
   * Held as a nested binding rather than a raw view, so the title bar's own views are reached
   * through it.
   */
  @NonNull
  public final TitleBarTemplateBinding titleBar;

  private ActivityResetWifiCredentialsBinding(@NonNull ScrollView rootView, @NonNull ImageView centerImage, @NonNull ImageView centerImageOverlay, @NonNull Button resetWifiCredentialsHowTo, @NonNull FrameLayout resetWifiCredentialsImage, @NonNull TextView resetWifiCredentialsTextview, @NonNull TitleBarTemplateBinding titleBar) {
    this.rootView = rootView;
    this.centerImage = centerImage;
    this.centerImageOverlay = centerImageOverlay;
    this.resetWifiCredentialsHowTo = resetWifiCredentialsHowTo;
    this.resetWifiCredentialsImage = resetWifiCredentialsImage;
    this.resetWifiCredentialsTextview = resetWifiCredentialsTextview;
    this.titleBar = titleBar;
  }

  /**
   * Returns the ScrollView root that was given to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetWifiCredentialsBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the error path names the view that was absent.
    int id;
    // Any break out of this labeled block leads to the throw after it.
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

      id = R.id.reset_wifi_credentials_how_to;
      Button resetWifiCredentialsHowTo = ViewBindings.findChildViewById(rootView, id);
      if (resetWifiCredentialsHowTo == null) {
        break missingId;
      }

      id = R.id.reset_wifi_credentials_image;
      FrameLayout resetWifiCredentialsImage = ViewBindings.findChildViewById(rootView, id);
      if (resetWifiCredentialsImage == null) {
        break missingId;
      }

      id = R.id.reset_wifi_credentials_textview;
      TextView resetWifiCredentialsTextview = ViewBindings.findChildViewById(rootView, id);
      if (resetWifiCredentialsTextview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Fetched as a plain View and wrapped below, so the included layout's views are resolved by
      // its own binding.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Runs only after the title bar view itself was found; a failure inside this nested bind
      // comes from that class, not from the missingId path here.
      TitleBarTemplateBinding titleBar = TitleBarTemplateBinding.bind(titleBarView);

      // Casting the root throws ClassCastException if it is not a ScrollView.
      return new ActivityResetWifiCredentialsBinding((ScrollView) rootView, centerImage, centerImageOverlay, resetWifiCredentialsHowTo, resetWifiCredentialsImage, resetWifiCredentialsTextview, titleBar);
    }
    // Reached only through a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
