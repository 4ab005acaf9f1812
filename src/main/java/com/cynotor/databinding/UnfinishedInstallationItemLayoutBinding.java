/*
 * Holds typed references to one unfinished-installation list item: a RelativeLayout root with an
 * icon, a name text and a serial number text. bind checks the icon, then the name, then the serial
 * number, and throws a NullPointerException naming the first id that has no matching child; only a
 * full set produces an instance, so every public field is non-null.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class UnfinishedInstallationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView unfinishedInstallationItemIcon;

  @NonNull
  public final TextView unfinishedInstallationItemName;

  @NonNull
  public final TextView unfinishedInstallationItemSerialNumber;

  private UnfinishedInstallationItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView unfinishedInstallationItemIcon, @NonNull TextView unfinishedInstallationItemName, @NonNull TextView unfinishedInstallationItemSerialNumber) {
    this.rootView = rootView;
    this.unfinishedInstallationItemIcon = unfinishedInstallationItemIcon;
    this.unfinishedInstallationItemName = unfinishedInstallationItemName;
    this.unfinishedInstallationItemSerialNumber = unfinishedInstallationItemSerialNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnfinishedInstallationItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it identifies exactly the view that was
    // not found; with the icon and the serial number both missing, the message names only the
    // icon.
    missingId: {
      id = R.id.unfinished_installation_item_icon;
      ImageView unfinishedInstallationItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (unfinishedInstallationItemIcon == null) {
        break missingId;
      }

      id = R.id.unfinished_installation_item_name;
      TextView unfinishedInstallationItemName = ViewBindings.findChildViewById(rootView, id);
      if (unfinishedInstallationItemName == null) {
        break missingId;
      }

      id = R.id.unfinished_installation_item_serial_number;
      TextView unfinishedInstallationItemSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (unfinishedInstallationItemSerialNumber == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so passing another layout type throws
      // ClassCastException.
      return new UnfinishedInstallationItemLayoutBinding((RelativeLayout) rootView, unfinishedInstallationItemIcon, unfinishedInstallationItemName, unfinishedInstallationItemSerialNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
