/*
 * Gives a button touch feedback by scaling it down when the finger goes down and back up when it
 * lifts. Both animations are loaded from animator resources.
 */
package com.cynotor.common.ui.customviews

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Button
import com.cynotor.R

class ScaleAnimButton(context: Context, attrs: AttributeSet?) : Button(context, attrs) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A fresh animator is inflated on every event. If the resource is not an AnimatorSet, the
        // cast fails and nothing plays.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                (AnimatorInflater.loadAnimator(
                    context,
                    R.animator.scale_down_to_95pct,
                ) as? AnimatorSet)
                    ?.apply {
                        setTarget(this@ScaleAnimButton)
                        start()
                    }
            }

            MotionEvent.ACTION_UP -> {
                (AnimatorInflater.loadAnimator(
                    context,
                    R.animator.scale_up_to_100pct,
                ) as? AnimatorSet)
                    ?.apply {
                        setTarget(this@ScaleAnimButton)
                        start()
                    }
            }
        }

        // Touch handling is always passed to super, so clicks still fire as normal.
        return super.onTouchEvent(event)
    }
}
