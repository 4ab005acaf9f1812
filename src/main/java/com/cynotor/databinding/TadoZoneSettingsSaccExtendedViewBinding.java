/*
 * Wraps a root view and the single LinearLayout container found under it by id. bind throws a
 * NullPointerException naming that id when the container is missing.
 */
package com.cynotor.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class TadoZoneSettingsSaccExtendedViewBinding implements ViewBinding {
  private View rootView;

  public LinearLayout tadoZoneSettingsSaccExtendedLayoutContainer;

  private TadoZoneSettingsSaccExtendedViewBinding(@NonNull View rootView, @NonNull LinearLayout tadoZoneSettingsSaccExtendedLayoutContainer) {
    this.rootView = rootView;
    this.tadoZoneSettingsSaccExtendedLayoutContainer = tadoZoneSettingsSaccExtendedLayoutContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TadoZoneSettingsSaccExtendedViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tado_zone_settings_sacc_extended_layout_container;
      LinearLayout tadoZoneSettingsSaccExtendedLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (tadoZoneSettingsSaccExtendedLayoutContainer == null) {
        break missingId;
      }

      // The root stays typed as View, so a root of any type is accepted.
      return new TadoZoneSettingsSaccExtendedViewBinding((View) rootView, tadoZoneSettingsSaccExtendedLayoutContainer);
    }
    // Reached only when the container lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
