/*
 * Maps a tutorial kind to its content source; three kinds resolve to the shared singleton of a
 * schedule source, built from the given resources on first use, while the other two yield null.
 */
package com.cynotor.android.onboarding.data;

import android.content.res.Resources;

import com.cynotor.android.onboarding.data.model.CoolingScheduleTutorialDataSource;
import com.cynotor.android.onboarding.data.model.HeatingScheduleTutorialDataSource;
import com.cynotor.android.onboarding.data.model.HeatingScheduleWithoutAutoAssistTutorialDataSource;

public class TutorialDataSourceRepository {

    public static FeatureDataSource getDataSource(TutorialDataSourceRepositoryEnum sourceRepositoryEnum, Resources resources) {

        // A null argument makes this switch throw NullPointerException before any case runs.
        switch (sourceRepositoryEnum) {
            case ON_BOARDING:
                return null;
            case SCHEDULE_COOLING:
                return CoolingScheduleTutorialDataSource.getInstance(resources);
            case SCHEDULE_HEATING:
                return HeatingScheduleTutorialDataSource.getInstance(resources);
            case SCHEDULE_HEATING_NON_AUTO_ASSIST:
                return HeatingScheduleWithoutAutoAssistTutorialDataSource.getInstance(resources);
            case SMART_SCHEDULE:
                return null;
        }

        // Reached only by a constant with no case above; every current constant returns earlier.
        return null;
    }

    public enum TutorialDataSourceRepositoryEnum {
        ON_BOARDING,
        SCHEDULE_COOLING,
        SCHEDULE_HEATING,
        SCHEDULE_HEATING_NON_AUTO_ASSIST,
        @Deprecated  SMART_SCHEDULE;

        /**
         * Builds a new array on each call, listing the five constants in declaration order.
         */
        public static TutorialDataSourceRepositoryEnum[] allValues() {
            return new TutorialDataSourceRepositoryEnum[] {ON_BOARDING, SCHEDULE_COOLING, SCHEDULE_HEATING, SCHEDULE_HEATING_NON_AUTO_ASSIST, SMART_SCHEDULE};
        }
    }

}
