package com.cynotor.android.utils

/** Moves settings that older app versions stored to their current keys. */
fun UserConfig.updateOldAppData() = LegacyUserConfig().migrateSmartScheduleSetting()
