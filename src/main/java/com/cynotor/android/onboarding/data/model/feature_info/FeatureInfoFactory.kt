/*
 * Builds tutorial screen content in two ways: from ready values, or from resource ids whose
 * strings and drawable are loaded through the given Resources, with no link set in that case.
 */
package com.cynotor.android.onboarding.data.model.feature_info

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

object FeatureInfoFactory {

    /**
     * Copies its five arguments into a FeatureInfo unchanged and in the same order, so nulls stay
     * null.
     */
    @JvmStatic
    fun getFeatureInfo(
        title: String?,
        text: String?,
        linkText: String?,
        linkUrl: String?,
        image: Drawable?
    ): FeatureInfo = FeatureInfo(title, text, linkText, linkUrl, image)

    /**
     * Builds a screen from resources. A null title resource leaves the title empty (null).
     */
    @JvmStatic
    fun create(
        resources: Resources,
        @StringRes titleResId: Int?,
        @StringRes textResId: Int,
        @DrawableRes imageResId: Int
    ): FeatureInfo = FeatureInfo(
        titleResId?.let { resources.getString(it) },
        resources.getString(textResId),
        null,
        null,
        ResourcesCompat.getDrawable(resources, imageResId, null)
    )
}
