package com.cynotor.common.analytics.domain.constants

// This is used to force the action for categories
// this is to maintain naming convention and make sure there
// arent random actions being introduced.
sealed class AnalyticsEventAction(val name: String) {
    /**
     * The sealed set keeps actions to this fixed list. Each name is the string sent as the action,
     * so renaming one changes the reported value.
     */
    object Loaded : AnalyticsEventAction("loaded")
    object Started : AnalyticsEventAction("started")
    object Accepted : AnalyticsEventAction("accepted")
    object Reloaded : AnalyticsEventAction("reloaded")
    // meant to capture failed ala errors
    object Failed : AnalyticsEventAction("failed")
    object Received : AnalyticsEventAction("received")
    object LoggedOut : AnalyticsEventAction("loggedOut")
    object Sent : AnalyticsEventAction("sent")
    object Cancelled : AnalyticsEventAction("cancelled")
    object Shown : AnalyticsEventAction("shown")
    object Selected : AnalyticsEventAction("selected")
    object Success : AnalyticsEventAction("success")
}
