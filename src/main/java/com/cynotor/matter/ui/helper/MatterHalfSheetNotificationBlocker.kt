package com.cynotor.matter.ui.helper

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import com.google.android.gms.home.matter.Matter

/**
 * Interface that describes a component to disable notification for the half sheet
 */
interface MatterHalfSheetNotificationBlocker {
  val lifecycleObserver: LifecycleObserver

  companion object {
    /**
     * Returns the suppression task as is, with none of the lifecycle handling or error logging
     * that the Impl adds.
     */
    fun createSuppressor(context: Context) = Matter.getCommissioningClient(context).suppressHalfSheetNotification()
  }
}
