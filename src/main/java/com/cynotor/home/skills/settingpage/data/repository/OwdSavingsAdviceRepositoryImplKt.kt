/*
 * File-private preference key constant whose string value equals its own name.
 */
package com.cynotor.home.skills.settingpage.data.repository

private const val OWD_SAVINGS_ADVICE_DISMISSED_KEY = "OWD_SAVINGS_ADVICE_DISMISSED_KEY"
