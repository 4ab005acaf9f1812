/*
 * Shows the rate dialog under a fixed tag only when the controller says the prompt is due; that
 * check may also reschedule the prompt.
 */
package com.cynotor.rating.ui

import androidx.fragment.app.FragmentManager
import com.cynotor.rating.domain.RateAppController

internal class RateDialogPresenterImpl(
	private val rateAppController: RateAppController
) : RateDialogPresenter {

	override fun showRateDialog(supportFragmentManager: FragmentManager) =
		if (rateAppController.shouldShowRatePrompt()) {
			NewRateDialogFragment().show(supportFragmentManager, DIALOG_TAG)
			true
		} else false

	companion object {
		private const val DIALOG_TAG = "rateDialog"
	}
}
