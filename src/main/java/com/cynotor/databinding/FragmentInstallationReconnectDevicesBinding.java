package com.cynotor.databinding;

import a7.a_2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the reconnect-devices installation screen, rooted in a RelativeLayout. It
 * covers the device state list, progress and result indicators, the done and learn-more buttons,
 * state texts and the timer.
 */
public final class FragmentInstallationReconnectDevicesBinding implements a_2 {
  private RelativeLayout rootView;

  public RecyclerView deviceConnectionStateList;

  public ProgressBar deviceReconnectionProgress;

  public ImageView deviceReconnectionResult;

  public Button done;

  public Button learnMore;

  public TextView reconnectStateView;

  public TextView reconnectingTitle;

  public LinearLayout statePanel;

  public TextView timer;

  /**
   * Private, so instances are only created inside this class. Fields are assigned as given, with
   * no checks.
   */
  private FragmentInstallationReconnectDevicesBinding(RelativeLayout rootView,
      RecyclerView deviceConnectionStateList,
      ProgressBar deviceReconnectionProgress, ImageView deviceReconnectionResult,
      Button done, Button learnMore, TextView reconnectStateView,
      TextView reconnectingTitle, LinearLayout statePanel,
      TextView timer) {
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
  public RelativeLayout getRoot() {
    return rootView;
  }
}
