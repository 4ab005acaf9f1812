package com.cynotor.rating

import android.app.Activity

/**
 * Interface for routing logic related to app rating.
 */
interface RatingRouter {

    /**
     * Show UI for app rating as requested by [activity].
     *
     * If the in-app review flow cannot be requested,
     * then it takes the user to the Google Play Store.
     */
    fun requestReview(activity: Activity)

    /**
     * Show the feedback UI for [activity].
     */
    fun showFeedback(activity: Activity)
}
