/*
 * Binds the custom Wi-Fi form layout to typed view references. bind finds each required child
 * under the given root in a fixed order, binds the three included templates through their own bind
 * methods, and builds the holder only if all eight lookups succeed. The first missing view ends
 * the search, and an exception names its resource id.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds references only; it sets no values or listeners on the views, and bind fills each field
 * once through the private constructor.
 */
public final class FragmentSelectCustomWifiBinding implements ViewBinding {

    public ProceedButtonTemplateBinding button;
    public EditText password;
    public LinearLayout security;
    public TextView showPassword;
    public Spinner spinner;
    public EditText ssid;
    public TitleTemplateBinding title;
    public TitleBarTemplateBinding titleBar;
    private ScrollView rootView;

  private FragmentSelectCustomWifiBinding(@NonNull ScrollView rootView, @NonNull ProceedButtonTemplateBinding button, @NonNull EditText password, @NonNull LinearLayout security, @NonNull TextView showPassword, @NonNull Spinner spinner, @NonNull EditText ssid, @NonNull TitleTemplateBinding title, @NonNull TitleBarTemplateBinding titleBar) {
    this.rootView = rootView;
    this.button = button;
    this.password = password;
    this.security = security;
    this.showPassword = showPassword;
    this.spinner = spinner;
    this.ssid = ssid;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Looks up children only below rootView, which must itself be a ScrollView for the final cast to
   * succeed.
   */
  @NonNull
  public static FragmentSelectCustomWifiBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labelled block on null; leaving the block that way is the
    // only path to the exception below.
    missingId: {
      id = R.id.button;
      View buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }
      // The included layout's root is bound as its own template binding; a problem inside the
      // include is reported by that bind, not here.
      ProceedButtonTemplateBinding button = ProceedButtonTemplateBinding.bind(buttonView);

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.security;
      LinearLayout security = ViewBindings.findChildViewById(rootView, id);
      if (security == null) {
        break missingId;
      }

      id = R.id.show_password;
      TextView showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.ssid;
      EditText ssid = ViewBindings.findChildViewById(rootView, id);
      if (ssid == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleTemplateBinding title = TitleTemplateBinding.bind(titleView);

      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBarTemplateBinding titleBar = TitleBarTemplateBinding.bind(titleBarView);

      return new FragmentSelectCustomWifiBinding((ScrollView) rootView, button, password, security, showPassword, spinner, ssid, title, titleBar);
    }
    // Resolves the numeric id to its resource name, such as the entry for R.id.ssid, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
