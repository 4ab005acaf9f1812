/*
 * Base binding for the home Wi-Fi detection setting row. It holds the row's container, its toggle
 * Switch, and its title and description text views, and passes the binding component, root and
 * LiveData slot count up to ViewDataBinding.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeWifiDetectionSettingBinding extends ViewDataBinding {
  public final ConstraintLayout clHomeWifiDetectionSettingContainer;

  public final Switch swHomeWifiDetectionSettingToggle;

  public final TextView tvHomeWifiDetectionSettingDescription;

  public final TextView tvHomeWifiDetectionSettingTitle;

  /**
   * The views come from whoever constructs the binding and are kept in final fields; this class
   * declares no variables or setters of its own.
   */
  public ItemHomeWifiDetectionSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHomeWifiDetectionSettingContainer,
      Switch swHomeWifiDetectionSettingToggle, TextView tvHomeWifiDetectionSettingDescription,
      TextView tvHomeWifiDetectionSettingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHomeWifiDetectionSettingContainer = clHomeWifiDetectionSettingContainer;
    this.swHomeWifiDetectionSettingToggle = swHomeWifiDetectionSettingToggle;
    this.tvHomeWifiDetectionSettingDescription = tvHomeWifiDetectionSettingDescription;
    this.tvHomeWifiDetectionSettingTitle = tvHomeWifiDetectionSettingTitle;
  }
}
