package com.cynotor.rating

import android.app.Activity
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.cynotor.android.entities.FeedbackItem
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.util.PlayStoreRouter

/**
 * Implementation class of [RatingRouter] for handling logic related to app rating.
 *
 * @param playStoreRouter class instance for routing to Google Play Store.
 */
internal class RatingRouterImpl(
        private val playStoreRouter: PlayStoreRouter,
        private val reviewManager: ReviewManager
) : RatingRouter {

    override fun requestReview(activity: Activity) {
        val request = reviewManager.requestReviewFlow()
        // Runs once the request finishes. On success the review flow is launched; on failure the
        // Play Store opens, so the user always gets somewhere to rate.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result as ReviewInfo
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                // The completion result is ignored, and nothing follows the review flow.
                flow.addOnCompleteListener { _ -> }
            } else {
                // There was some problem, log the error code.
                val reviewErrorCode = if (task.exception is ReviewException) {
                    (task.exception as ReviewException).errorCode
                } else {
                    -1
                }
                // Code -1 means the failure was not a ReviewException.
                Snitcher.start()
                        .log("Problem triggering the review flow. Error code: $reviewErrorCode", task.exception)

                // Launch the play store instead.
                playStoreRouter.openPlayStore(activity)
            }
        }
    }

    override fun showFeedback(activity: Activity) {
        FeedbackItem().open(activity)
    }
}
