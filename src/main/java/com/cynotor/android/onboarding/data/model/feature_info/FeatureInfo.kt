package com.cynotor.android.onboarding.data.model.feature_info

import android.graphics.drawable.Drawable

/**
 * Content of one tutorial screen: title, body text, an optional link and an optional image.
 */
data class FeatureInfo(
    val title: String?,
    val text: String?,
    val linkText: String?,
    val linkUrl: String?,
    val image: Drawable?
)
