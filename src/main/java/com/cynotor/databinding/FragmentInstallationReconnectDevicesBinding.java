/*
 * Gives typed access to the nine id-bearing views of an inflated layout whose root is a
 * RelativeLayout: a RecyclerView list, a ProgressBar, a result ImageView, two buttons, three
 * TextViews and a LinearLayout panel. The static bind method finds each view by id under the given
 * root in a fixed order. It returns a fully populated instance, or throws naming the first id that
 * could not be found. Nothing here sets content or listeners; callers fill and wire the views
 * through the public fields.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import androidx.viewbinding.ViewBinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The private constructor and non-null fields mean a caller either holds every view or gets no
 * instance at all.
 */
public final class FragmentInstallationReconnectDevicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView deviceConnectionStateList;

  @NonNull
  public final ProgressBar deviceReconnectionProgress;

  @NonNull
  public final ImageView deviceReconnectionResult;

  @NonNull
  public final Button done;

  @NonNull
  public final Button learnMore;

  @NonNull
  public final TextView reconnectStateView;

  @NonNull
  public final TextView reconnectingTitle;

  @NonNull
  public final LinearLayout statePanel;

  @NonNull
  public final TextView timer;

  private FragmentInstallationReconnectDevicesBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView deviceConnectionStateList, @NonNull ProgressBar deviceReconnectionProgress, @NonNull ImageView deviceReconnectionResult, @NonNull Button done, @NonNull Button learnMore, @NonNull TextView reconnectStateView, @NonNull TextView reconnectingTitle, @NonNull LinearLayout statePanel, @NonNull TextView timer) {
    this.rootView = rootView;
    this.deviceConnectionStateList = deviceConnectionStateList;
    this.deviceReconnectionProgress = deviceReconnectionProgress;
    this.deviceReconnectionResult = deviceReconnectionResult;
    this.done = done;
    this.learnMore = learnMore;
    this.reconnectStateView = reconnectStateView;
    this.reconnectingTitle = reconnectingTitle;
    this.statePanel = statePanel;
    this.timer = timer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallationReconnectDevicesBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup either assigns its view or breaks out of this block. Because id is updated just
    // before each lookup, it names the one that failed; if the done button is absent, for example,
    // id equals R.id.done when the block exits.
    missingId: {
      id = R.id.device_connection_state_list;
      // findChildViewById searches under rootView, and the result is assigned straight to the
      // typed local. A view with a matching id but a different type would fail at that assignment.
      RecyclerView deviceConnectionStateList = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionStateList == null) {
        break missingId;
      }

      id = R.id.device_reconnection_progress;
      ProgressBar deviceReconnectionProgress = ViewBindings.findChildViewById(rootView, id);
      if (deviceReconnectionProgress == null) {
        break missingId;
      }

      id = R.id.device_reconnection_result;
      ImageView deviceReconnectionResult = ViewBindings.findChildViewById(rootView, id);
      if (deviceReconnectionResult == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.learn_more;
      Button learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.reconnect_state_view;
      TextView reconnectStateView = ViewBindings.findChildViewById(rootView, id);
      if (reconnectStateView == null) {
        break missingId;
      }

      id = R.id.reconnecting_title;
      TextView reconnectingTitle = ViewBindings.findChildViewById(rootView, id);
      if (reconnectingTitle == null) {
        break missingId;
      }

      id = R.id.state_panel;
      LinearLayout statePanel = ViewBindings.findChildViewById(rootView, id);
      if (statePanel == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentInstallationReconnectDevicesBinding((RelativeLayout) rootView, deviceConnectionStateList, deviceReconnectionProgress, deviceReconnectionResult, done, learnMore, reconnectStateView, reconnectingTitle, statePanel, timer);
    }
    // Reached only through a break. The message names the missing view by its resource name, and
    // the failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
