/*
 * Fixes the resources that a skill settings page with a text body shows: a title, a description,
 * an icon, two colours and the body text. Each constant holds one skill's set, and a caller reads
 * the fields of the constant it looks up by name.
 */
package com.cynotor.home.skills.settingpage.data.model

import com.cynotor.R

/**
 * Skill setting pages that show a text under the skill's header. The fragment finds a page by its
 * constant name. All fields are Android resource IDs.
 */
enum class SkillWithTextSettingPage(
    val titleTextResId: Int,
    val descriptionTextResId: Int,
    val imageResId: Int,
    val mainColorResId: Int,
    val secondaryColorResId: Int,
    val contentTextResId: Int,
) {
    /**
     * The air comfort page, drawn in the 500 shade of its palette with the 400 shade as the second
     * colour.
     */
    AIR_COMFORT(
        titleTextResId = R.string.settings_skills_airComfort_title,
        descriptionTextResId = R.string.settings_skills_airComfort_skillDescription,
        imageResId = R.drawable.ic_skill_air_comfort_white,
        mainColorResId = R.color.doryBlue_500,
        secondaryColorResId = R.color.doryBlue_400,
        contentTextResId = R.string.settings_skills_airComfort_settingsMessage,
    ),
    /**
     * The insightful reports page uses the 600 and 500 shades, one step darker than the other two
     * pages.
     */
    INSIGHTFUL_REPORTS(
        titleTextResId = R.string.settings_skills_insightfulReports_title,
        descriptionTextResId = R.string.settings_skills_insightfulReports_skillDescription,
        imageResId = R.drawable.ic_skill_insightful_reports_white,
        mainColorResId = R.color.darthVader_600,
        secondaryColorResId = R.color.darthVader_500,
        contentTextResId = R.string.settings_skills_insightfulReports_settingsMessage,
    ),
    /**
     * The weather adaptation page has the same 500 and 400 shade pairing as the air comfort page.
     */
    WEATHER_ADAPTATION(
        titleTextResId = R.string.settings_skills_weatherAdaptation_title,
        descriptionTextResId = R.string.settings_skills_weatherAdaptation_skillDescription,
        imageResId = R.drawable.ic_skill_weather_adaptation_white,
        mainColorResId = R.color.bertOrange_500,
        secondaryColorResId = R.color.bertOrange_400,
        contentTextResId = R.string.settings_skills_weatherAdaptation_settingsMessage,
    ),
}
