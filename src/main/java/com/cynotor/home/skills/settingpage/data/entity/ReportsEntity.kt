/*
 * Wraps a list of ReportEntity records in a single data holder.
 */
package com.cynotor.home.skills.settingpage.data.entity

data class ReportsEntity(
    private var reports: List<ReportEntity>
) {
}
