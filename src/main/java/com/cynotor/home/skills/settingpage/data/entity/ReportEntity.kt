/*
 * Report record holding yearMonth text, an optional auto-assist flag and optional total savings.
 */
package com.cynotor.home.skills.settingpage.data.entity

data class ReportEntity(
    private var hasAutoAssist: Boolean?,
    private var totalSavings: TotalSavingsEntity?,
    private var yearMonth: String
)
