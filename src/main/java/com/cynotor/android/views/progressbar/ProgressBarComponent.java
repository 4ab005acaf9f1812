/*
 * Extends the platform ProgressBar with an animator listener. When an animation starts, the
 * listener takes the bar out of indeterminate mode. When it ends, the listener hides the bar with
 * GONE and puts it back into indeterminate mode.
 */
package com.cynotor.android.views.progressbar;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 *	Progress bar component
 */
public class ProgressBarComponent extends ProgressBar implements ProgressBarComponentInterface {

	/**
	 * Only the context-plus-attributes constructor exists, so the view can be inflated from XML
	 * but cannot be built from a context alone.
	 */
	public ProgressBarComponent(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 *	Progress bar animation listener
	 *
	 *	@return	AnimatorListener
	 */
	private Animator.AnimatorListener getProgressBarAnimationListener() {
		return new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animator) {
				setIndeterminate(false);
			}

			@Override
			public void onAnimationRepeat(Animator animator) {
			}

			@Override
			public void onAnimationEnd(Animator animator) {
				//Hide progressBar
				setVisibility(GONE);

				//Set indeterminate
				setIndeterminate(true);
			}

			@Override
			public void onAnimationCancel(Animator animator) {
			}
		};
	}

}
