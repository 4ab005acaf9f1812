/*
 * Shows an up/down vote in a dialog and animates it into a confirmation step. A vote stores the
 * choice, swaps the title and button text, reveals the confirm button, slides the chosen side,
 * collapses the other and reports onVoted. Confirm and cancel both dismiss first and then report
 * to callback. The base class resolves callback from the parent fragment, the target fragment or
 * the activity, and subclasses may replace it.
 */
package com.cynotor.rating.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.DialogFragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.cynotor.R
import com.cynotor.common.util.findFirstInstance
import com.cynotor.databinding.DialogRateBinding

/**
 * Length in milliseconds of every animation built here; the button set's offsets of 300 and 600
 * match one and two of these.
 */
private const val DURATION = 300L

internal open class RateDialogFragment : DialogFragment() {

	/**
	 * Binds lazily to the inflated view, so it must not be read before onCreateView has returned,
	 * because requireView throws then.
	 */
	val binding: DialogRateBinding by lazy { DialogRateBinding.bind(requireView()) }

	/**
	 * Null until a vote is tapped; confirmRating treats null as a cancel.
	 */
	private var votedUp: Boolean? = null

	fun createFadeInAnimation(): AlphaAnimation {
		return AlphaAnimation(0f, 1f).apply {
			duration = DURATION
			interpolator = AccelerateDecelerateInterpolator()
			fillAfter = true
		}
	}

	fun createFadeOutAnimation(): AlphaAnimation {
		return AlphaAnimation(1f, 0f).apply {
			duration = DURATION
			interpolator = AccelerateDecelerateInterpolator()
			fillAfter = true
		}
	}

	fun createSlideAnimation(toX: Float): TranslateAnimation {
		return TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0f,
			Animation.ABSOLUTE, toX,
			Animation.RELATIVE_TO_SELF, 0f,
			Animation.RELATIVE_TO_SELF, 0f
		).apply {
			duration = DURATION
			interpolator = FastOutSlowInInterpolator()
			fillAfter = true
		}
	}

	fun createScaleAnimation(from: Float, to: Float): ScaleAnimation {
		return ScaleAnimation(
			from, to,
			from, to,
			Animation.RELATIVE_TO_SELF, 0.5f,
			Animation.RELATIVE_TO_SELF, 0.5f
		).apply {
			duration = DURATION
			fillAfter = true
			interpolator = AccelerateDecelerateInterpolator()
		}
	}

	fun createShrinkAnimation() = createScaleAnimation(1f, 0.7f)

	fun createGrowAnimation() = createScaleAnimation(1f, 1.5f)

	fun createCollapseAnimation() = createScaleAnimation(1f, 0f)

	/**
	 * Children run together, and each keeps its own interpolator. The scales multiply. One grow to
	 * 1.5 starts at 0 ms, a second reaches 2.25 from 300 ms, and a shrink by 0.7 from 600 ms
	 * leaves about 1.575. A fade-in over the first 300 ms runs alongside them.
	 */
	fun createButtonAnimationSet(): AnimationSet {
		return AnimationSet(false).apply {
			val grow = createGrowAnimation().apply { startOffset = 300 }
			val shrink = createShrinkAnimation().apply { startOffset = 600 }

			fillAfter = true

			addAnimation(createFadeInAnimation())
			addAnimation(createGrowAnimation())
			addAnimation(grow)
			addAnimation(shrink)
		}
	}

	fun bindClickListeners() {
		binding.rateUpButton.setOnClickListener { onVoteSelected(it, true) }
		binding.rateDownButton.setOnClickListener { onVoteSelected(it, false) }
		binding.rateFirstButton.setOnClickListener { confirmRating() }
		binding.rateCancelButton.setOnClickListener { cancelRating() }
	}

	/**
	 * The button is made visible only when the fade starts, so it never shows at full opacity
	 * before fading in.
	 */
	fun startFirstButtonAnimation() {
		val firstButton = binding.rateFirstButton
		firstButton.startAnimation(
			createFadeInAnimation().apply {
				setAnimationListener(object : Animation.AnimationListener {
					override fun onAnimationRepeat(animation: Animation) = Unit

					override fun onAnimationEnd(animation: Animation) = Unit

					override fun onAnimationStart(animation: Animation) {
						firstButton.visibility = View.VISIBLE
					}
				})
			}
		)
	}

	/**
	 * The offset is half the opinion layout's width minus half the container's, negated for an up
	 * vote; widths of 600 and 200 give -200 for up and 200 for down. The layout half uses integer
	 * division, and a null container counts as width 0.
	 */
	fun createContainerSlideAnimation(up: Boolean, container: View?): Animation {
		return createSlideAnimation(
			(if (up) -1f else 1f) * ((binding.rateOpinionLayout.width / 2) - (container?.width?.toFloat() ?: 0f) / 2)
		)
	}

	/**
	 * Starts four animations at once. The tapped button fades out, and its image appears with the
	 * grow set for up or a plain fade for down. The other container collapses to nothing while the
	 * chosen one slides.
	 */
	fun startUpAndDownButtonAnimation(up: Boolean) {
		val rateImage = if (up) binding.rateUpImage else binding.rateDownImage
		val button = if (up) binding.rateUpButton else binding.rateDownButton
		val otherButton = if (!up) binding.rateUpButton else binding.rateDownButton
		val selectedContainer = if (up) binding.rateUpContainer else binding.rateDownContainer
		val unselectedContainer = if (up) binding.rateDownContainer else binding.rateUpContainer

		val containerAnimation = createContainerSlideAnimation(up, selectedContainer).apply {
			setAnimationListener(object : Animation.AnimationListener {
				override fun onAnimationEnd(animation: Animation) {
					button.visibility = View.INVISIBLE
				}

				override fun onAnimationRepeat(animation: Animation) = Unit

				override fun onAnimationStart(animation: Animation) {
					// Blocking the other button stops a second vote from changing votedUp
					// mid-animation.
					otherButton.isClickable = false
					rateImage.visibility = View.VISIBLE
				}
			})
		}

		button.startAnimation(createFadeOutAnimation())

		when {
			up -> rateImage.startAnimation(createButtonAnimationSet())
			else -> rateImage.startAnimation(createFadeInAnimation())
		}

		unselectedContainer.startAnimation(createCollapseAnimation())
		selectedContainer.startAnimation(containerAnimation)
	}

	fun setFeedbackText(up: Boolean) {
		when {
			up -> {
				binding.rateFirstButton.setText(R.string.rateTheApp_positiveFeedback_confirmButton)
				binding.rateTitle.setText(R.string.rateTheApp_positiveFeedback_message)
			}
			else -> {
				binding.rateFirstButton.setText(R.string.rateTheApp_negativeFeedback_confirmButton)
				binding.rateTitle.setText(R.string.rateTheApp_negativeFeedback_message)
			}
		}
		binding.rateCancelButton.setText(R.string.rateTheApp_negativeFeedback_cancelButton)
	}

	fun applyVote() {
		val up = votedUp ?: return

		setFeedbackText(up)
		startFirstButtonAnimation()
		startUpAndDownButtonAnimation(up)
	}

	/**
	 * The tapped view is disabled first so repeated taps cannot restart the animations; onVoted
	 * fires only after the UI has changed.
	 */
	fun onVoteSelected(view: View, up: Boolean) {
		view.isClickable = false

		votedUp = up

		applyVote()

		callback?.onVoted(up)
	}

	fun confirmRating() {
		dismiss()

		when (votedUp) {
			true -> callback?.onPositiveConfirm()
			false -> callback?.onNegativeConfirm()
			else -> callback?.onCancel()
		}
	}

	fun cancelRating() {
		dismiss()
		callback?.onCancel()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val rootView = inflater.inflate(R.layout.dialog_rate, container, false)
		// The title bar is removed while the dialog exists but before it receives this view;
		// dialog is null when the fragment is not shown as a dialog.
		dialog?.apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }
		return rootView
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Listeners are bound only now because binding needs the view from onCreateView.
		bindClickListeners()
	}

	override fun onCancel(dialog: DialogInterface) {
		super.onCancel(dialog)
		// A back press or outside touch is reported the same way as the cancel button.
		callback?.onCancel()
	}

	open val callback: Callback?
		get() {
			// Returns the first of the parent fragment, the target fragment and the activity that
			// implements Callback, or null if none does.
			@Suppress("DEPRECATION")
			return listOfNotNull(parentFragment, targetFragment, activity)
				.findFirstInstance(Callback::class.java)
		}

	/**
	 * Receives onVoted after a vote tap, and a confirm or cancel event after a button dismisses
	 * the dialog.
	 */
	interface Callback {
		fun onPositiveConfirm()

		fun onVoted(up: Boolean)

		fun onNegativeConfirm()

		fun onCancel()
	}
}
