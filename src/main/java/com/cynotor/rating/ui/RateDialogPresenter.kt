package com.cynotor.rating.ui

import androidx.fragment.app.FragmentManager

/**
 * Shows the rate dialog only when the controller reports the prompt is due.
 */
interface RateDialogPresenter {

	/**
	 * @return true if dialog was shown, false otherwise
	 */
	fun showRateDialog(supportFragmentManager: FragmentManager): Boolean
}
