/*
 * Holds the activity passed in and fills its back button, next button, bottom bar and toolbar
 * fields from views under the given root view; unbind clears the same fields.
 */
package com.cynotor.android.installation.installationv2.common;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynotor.R;

public class InstallSRTOverviewActivity_ViewBinding implements Unbinder {
  private InstallSRTOverviewActivity target;

  /**
   * Each lookup throws if its id is missing or the view has the wrong type, so the layout must
   * contain all four ids.
   */
  public InstallSRTOverviewActivity_ViewBinding(InstallSRTOverviewActivity target, View source) {
    this.target = target;

    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'mBackButton'", Button.class);
    target.mNextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'mNextButton'", Button.class);
    target.mNavigationBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'mNavigationBar'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    InstallSRTOverviewActivity target = this.target;
    // A second unbind call fails here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackButton = null;
    target.mNextButton = null;
    target.mNavigationBar = null;
    target.toolbar = null;
  }
}
