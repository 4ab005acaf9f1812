/*
 * Builds a view binding for a Wi-Fi list row. It looks up the padlock, label text and signal
 * symbol children under a LinearLayout root and fails fast when any of them is absent.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class WifiListItemBinding implements ViewBinding {
    public ImageView padlock;
    private LinearLayout rootView;
    public TextView wifiListItemText;
    public ImageView wifiSymbol;

  private WifiListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView padlock, @NonNull TextView wifiListItemText, @NonNull ImageView wifiSymbol) {
    this.rootView = rootView;
    this.padlock = padlock;
    this.wifiListItemText = wifiListItemText;
    this.wifiSymbol = wifiSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiListItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block; the constructor runs only when all
    // three views are found.
    missingId: {
      id = R.id.padlock;
      ImageView padlock = ViewBindings.findChildViewById(rootView, id);
      if (padlock == null) {
        break missingId;
      }

      id = R.id.wifi_list_item_text;
      TextView wifiListItemText = ViewBindings.findChildViewById(rootView, id);
      if (wifiListItemText == null) {
        break missingId;
      }

      id = R.id.wifi_symbol;
      ImageView wifiSymbol = ViewBindings.findChildViewById(rootView, id);
      if (wifiSymbol == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws.
      return new WifiListItemBinding((LinearLayout) rootView, padlock, wifiListItemText, wifiSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
