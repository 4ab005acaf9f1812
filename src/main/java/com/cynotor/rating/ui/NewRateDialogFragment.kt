/*
 * Specializes the rate dialog for the rating flow. Each start records the prompt as shown. Its
 * callback opens a store review on positive confirmation and feedback on negative, and postpones
 * the prompt on a vote. It then forwards every event to the callback the base class would have
 * found.
 */
package com.cynotor.rating.ui

import com.cynotor.rating.RatingRouter
import com.cynotor.rating.domain.RateAppController
import org.koin.android.ext.android.inject

internal class NewRateDialogFragment : RateDialogFragment() {

	private val ratingRouter: RatingRouter by inject()

	private val rateAppController: RateAppController by inject()

	override fun onStart() {
		super.onStart()
		rateAppController.markRatePromptShown()
	}

	/**
	 * Captures the base lookup so that events still reach the parent fragment, target fragment or
	 * activity after callback is overridden.
	 */
	private val superCallback = { super.callback }

	override val callback: RateDialogFragment.Callback?
		get() = rateCallback

	private val rateCallback = object : RateDialogFragment.Callback {

		override fun onPositiveConfirm() {
			val activity = this@NewRateDialogFragment.activity
			if (activity != null) {
				ratingRouter.requestReview(activity)
			}
			superCallback.invoke()?.onPositiveConfirm()
		}

		override fun onVoted(up: Boolean) {
			rateAppController.postponeRatePrompt()
			superCallback.invoke()?.onVoted(up)
		}

		override fun onNegativeConfirm() {
			val activity = this@NewRateDialogFragment.activity
			if (activity != null) {
				ratingRouter.showFeedback(activity)
			}
			superCallback.invoke()?.onNegativeConfirm()
		}

		override fun onCancel() {
			superCallback.invoke()?.onCancel()
		}
	}
}
