/*
 * Binds the Wi-Fi network selection layout, with its error text, password field and spinner, to
 * typed fields. bind walks seven lookups in order, turning the three includes into their own
 * template bindings, and returns the holder only when all are found; otherwise it throws an
 * exception naming the first missing id.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentSelectWifiNetworkBinding implements ViewBinding {

    /**
     * Kept private; callers reach it through getRoot.
     */
    private ScrollView rootView;

    /**
     * The include fields hold template bindings, not views; the included views are reached through
     * those bindings' own fields.
     */
    public ProceedButtonTemplateBinding button;
    public TextView error;
    public EditText password;
    public TextView showPassword;
    public Spinner spinner;
    public TitleTemplateBinding title;
    public TitleBarTemplateBinding titleBar;

  private FragmentSelectWifiNetworkBinding(@NonNull ScrollView rootView, @NonNull ProceedButtonTemplateBinding button, @NonNull TextView error, @NonNull EditText password, @NonNull TextView showPassword, @NonNull Spinner spinner, @NonNull TitleTemplateBinding title, @NonNull TitleBarTemplateBinding titleBar) {
    this.rootView = rootView;
    this.button = button;
    this.error = error;
    this.password = password;
    this.showPassword = showPassword;
    this.spinner = spinner;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The lookup order decides which id is reported when several are missing: a layout lacking both
   * error and spinner reports error.
   */
  @NonNull
  public static FragmentSelectWifiNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      View buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }
      ProceedButtonTemplateBinding button = ProceedButtonTemplateBinding.bind(buttonView);

      id = R.id.error;
      // findChildViewById returns the view typed to the variable, so a view of another class under
      // this id fails with a cast error rather than the missing-id exception.
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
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

      return new FragmentSelectWifiNetworkBinding((ScrollView) rootView, button, error, password, showPassword, spinner, title, titleBar);
    }
    // Reached only through a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
