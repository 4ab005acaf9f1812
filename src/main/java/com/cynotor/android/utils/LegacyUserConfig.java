/*
 * Migrates an old tutorial setting by copying the SMART_SCHEDULE value to both the heating and
 * cooling schedule keys, then removing the old key.
 */
package com.cynotor.android.utils;

import com.cynotor.android.onboarding.data.TutorialDataSourceRepository.TutorialDataSourceRepositoryEnum;

public class LegacyUserConfig {

	public void migrateSmartScheduleSetting() {
		final TutorialDataSourceRepositoryEnum oldSmartSchedule = TutorialDataSourceRepositoryEnum.SMART_SCHEDULE;
		int smartSchedule = UserConfig.getTutorialValue(oldSmartSchedule, -1);
		// -1 is the default passed above, so nothing is copied when no old value is found.
		if (smartSchedule != -1) {
			UserConfig.setTutorialValue(TutorialDataSourceRepositoryEnum.SCHEDULE_HEATING, smartSchedule);
			UserConfig.setTutorialValue(TutorialDataSourceRepositoryEnum.SCHEDULE_COOLING, smartSchedule);
			UserConfig.remove(oldSmartSchedule.name());
		}
	}
}
