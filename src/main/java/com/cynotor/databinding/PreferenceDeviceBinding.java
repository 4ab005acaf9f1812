/*
 * Finds the four child views of a device preference row under a RelativeLayout root and wraps them
 * with that root. bind looks up each id in turn and stops at the first view it cannot find. It
 * then throws a NullPointerException that names the missing id. The root must be a RelativeLayout,
 * or the cast fails.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class PreferenceDeviceBinding implements ViewBinding {
  private RelativeLayout rootView;

  public TextView devicePreferenceDescription;

  public ImageView icon;

  public TextView summary;

  public TextView title;

  private PreferenceDeviceBinding(@NonNull RelativeLayout rootView, @NonNull TextView devicePreferenceDescription, @NonNull ImageView icon, @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.devicePreferenceDescription = devicePreferenceDescription;
    this.icon = icon;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing view jump straight to the error path while id still holds
    // the id that failed.
    missingId: {
      id = R.id.device_preference_description;
      TextView devicePreferenceDescription = ViewBindings.findChildViewById(rootView, id);
      if (devicePreferenceDescription == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PreferenceDeviceBinding((RelativeLayout) rootView, devicePreferenceDescription, icon, summary, title);
    }
    // getResourceName turns the numeric id into its resource name, so a missing summary view is
    // reported by the summary id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
