/*
 * Savings amount, stored as a Double value paired with its unit text.
 */
package com.cynotor.home.skills.settingpage.data.entity

data class TotalSavingsEntity(
    private var unit: String,
    private var value: Double
)
