package com.cynotor.common.ui.viewmodel;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Routes lifecycle events to RxViewModel: ON_START calls onStart and ON_STOP calls onStop. Every
 * other event is ignored.
 */
public class RxViewModel_LifecycleAdapter implements GeneratedAdapter {
  final RxViewModel mReceiver;

  public RxViewModel_LifecycleAdapter(RxViewModel receiver) {
    this.mReceiver = receiver;
  }

  /**
   * @param owner the {@link LifecycleOwner}
   * @param event the {@link Lifecycle.Event}
   * @param onAny whether this call is for {@link Lifecycle.Event#ON_ANY} observers
   * @param logger the {@link MethodCallsLogger}
   */
  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = (logger != null);
    // The receiver has no ON_ANY handlers, so the onAny pass does nothing.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // Without a logger every call goes through. With one, the call runs only if approveCall
      // allows it, which lets the lifecycle library suppress a repeated call.
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        mReceiver.onStart();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onStop", 1)) {
        mReceiver.onStop();
      }
      return;
    }
  }
}
