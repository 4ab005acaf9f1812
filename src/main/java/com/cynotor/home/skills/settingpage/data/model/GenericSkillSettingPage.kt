package com.cynotor.home.skills.settingpage.data.model

import com.cynotor.common.data.model.ResourceIdPair

/**
 * All fields are Android resource IDs; the secondary color is exposed only through gradient.
 */
data class GenericSkillSettingPage(
    val titleTextResId: Int,
    val descriptionTextResId: Int,
    val imageResId: Int,
    val mainColorResId: Int,
    private val secondaryColorResId: Int,
) {
    // Gradient runs from the secondary color to the main color.
    val gradient: ResourceIdPair = ResourceIdPair(
        res1 = secondaryColorResId,
        res2 = mainColorResId,
    )
}
