/*
 * Animation listener that makes the given view visible when the animation starts and passes the
 * animation to the optional onEnd callback when it ends, ignoring repeats.
 */
package com.cynotor.common.util

import android.view.View
import android.view.animation.Animation

class FadeOutAnimationListener(
    private val onEnd: ((Animation?) -> Unit)?,
    private val view: View
) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {
        // no-op
    }

    override fun onAnimationEnd(animation: Animation?) {
        onEnd?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animation?) {
        view.show()
    }
}
