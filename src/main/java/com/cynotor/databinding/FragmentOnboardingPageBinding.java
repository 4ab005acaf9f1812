/*
 * Gives typed access to a ScrollView-rooted page holding one button, one image and one text view.
 * bind finds each view by id in order and returns a populated instance, or throws naming the first
 * id it could not find.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import androidx.viewbinding.ViewBinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

public final class FragmentOnboardingPageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonFeature;

  @NonNull
  public final ImageView imageFeature;

  @NonNull
  public final TextView textFeature;

  private FragmentOnboardingPageBinding(@NonNull ScrollView rootView, @NonNull Button buttonFeature, @NonNull ImageView imageFeature, @NonNull TextView textFeature) {
    this.rootView = rootView;
    this.buttonFeature = buttonFeature;
    this.imageFeature = imageFeature;
    this.textFeature = textFeature;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingPageBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id naming the missing view, which the code after the
    // block reports.
    missingId: {
      id = R.id.button_feature;
      Button buttonFeature = ViewBindings.findChildViewById(rootView, id);
      if (buttonFeature == null) {
        break missingId;
      }

      id = R.id.image_feature;
      ImageView imageFeature = ViewBindings.findChildViewById(rootView, id);
      if (imageFeature == null) {
        break missingId;
      }

      id = R.id.text_feature;
      TextView textFeature = ViewBindings.findChildViewById(rootView, id);
      if (textFeature == null) {
        break missingId;
      }

      // The cast requires the given root to be a ScrollView; any other type throws
      // ClassCastException.
      return new FragmentOnboardingPageBinding((ScrollView) rootView, buttonFeature, imageFeature, textFeature);
    }
    // Reached only when a view is missing; the failure is raised as a NullPointerException
    // carrying the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
