/*
 * Suppresses the Matter commissioning half-sheet notification while a lifecycle owner is started:
 * the instance acts as its own lifecycle observer, onStart launches a coroutine that requests
 * suppression and awaits the task, and onStop cancels that coroutine's scope.
 */
package com.cynotor.matter.ui.helper

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cynotor.android.utils.Snitcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import com.google.android.gms.home.matter.Matter
import kotlinx.coroutines.Dispatchers

class MatterHalfSheetNotificationBlockerImpl(
  private val context: Context,
) : MatterHalfSheetNotificationBlocker,
  DefaultLifecycleObserver {

  override val lifecycleObserver: LifecycleObserver
    get() = this

  /**
   * Runs on the main dispatcher; every onStart launch shares this scope, and onStop cancels it as
   * a whole.
   */
  private val scope = CoroutineScope(Dispatchers.Main)

  override fun onStart(owner: LifecycleOwner) {
    scope.launch {
      try {
        val notificationBlocker = Matter.getCommissioningClient(context).suppressHalfSheetNotification()
        notificationBlocker.await()
      } catch (e: Exception) {
        Snitcher.getInstance().logError("Error on suppressHalfSheetNotification", e)
      }
    }
  }

  override fun onStop(owner: LifecycleOwner) {
    scope.cancel()
  }
}
