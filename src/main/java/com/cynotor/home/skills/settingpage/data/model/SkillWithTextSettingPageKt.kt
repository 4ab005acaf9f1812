/*
 * Maps a SkillWithTextSettingPage onto a GenericSkillSettingPage, copying its title, description,
 * image, main color and secondary color resource ids unchanged.
 */
package com.cynotor.home.skills.settingpage.data.model

internal fun SkillWithTextSettingPage.toGenericSkillSettingPage(): GenericSkillSettingPage {
    return GenericSkillSettingPage(
        titleTextResId = titleTextResId,
        descriptionTextResId = descriptionTextResId,
        imageResId = imageResId,
        mainColorResId = mainColorResId,
        secondaryColorResId = secondaryColorResId,
    )
}
