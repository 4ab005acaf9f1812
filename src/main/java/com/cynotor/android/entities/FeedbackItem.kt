package com.cynotor.android.entities

import android.app.Activity
import com.cynotor.R
import com.cynotor.common.util.openUrl

/** The feedback entry: opens the feedback page in the browser. */
class FeedbackItem {

    fun open(activity: Activity) {
        activity.openUrl(activity.getString(R.string.menu_feedbackLink))
    }
}
