/*
 * Serves the heating schedule tutorial variant used without auto assist. It uses the same three
 * keys and order as the regular heating tutorial, home, away, early start, reported as version 1,
 * but its home and away screens take their text from different string resources. Screen content is
 * built on the first loadFeature call and cached on this class's own singleton.
 */
package com.cynotor.android.onboarding.data.model;

import android.content.res.Resources;

import com.cynotor.R;
import com.cynotor.android.onboarding.data.FeatureDataSource;
import com.cynotor.android.onboarding.data.model.feature_info.FeatureInfo;
import com.cynotor.android.onboarding.data.model.feature_info.FeatureInfoFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class HeatingScheduleWithoutAutoAssistTutorialDataSource implements FeatureDataSource {

    private final static String HOME_KEY = "heating_schedule_intro_home";
    private final static String AWAY_KEY = "heating_schedule_intro_away";
    private final static String EARLY_START_KEY = "heating_schedule_intro_early_start";

    /**
     * Kept apart from the regular heating singleton, so the two variants cache their own screens
     * even though their keys match.
     */
    private static HeatingScheduleWithoutAutoAssistTutorialDataSource instance;
    private Features features;
    private final static int VERSION = 2;

    private final Resources resources;

    public HeatingScheduleWithoutAutoAssistTutorialDataSource(Resources resources) {
        this.resources = resources;
    }

    /**
     * Only the first call's resources are used until clearInstance resets the field.
     */
    public static HeatingScheduleWithoutAutoAssistTutorialDataSource getInstance(Resources resources) {
        if(instance == null)
            instance = new HeatingScheduleWithoutAutoAssistTutorialDataSource(resources);

        return instance;
    }

    @Override
    public void clearInstance() {
        // A caller still holding the old object keeps using its cached map.
        instance = null;
    }

    @Override
    public void loadFeaturesOrder(LoadFeaturesOrderCallback callback) {
        ArrayList<FeatureOrderItem> featureOrderItemsArray = new ArrayList<>(3);
        FeatureOrderItem featureOrderItem0 = new FeatureOrderItem(HOME_KEY, null, null, null);
        FeatureOrderItem featureOrderItem1 = new FeatureOrderItem(AWAY_KEY, null, null, null);
        FeatureOrderItem featureOrderItem2 = new FeatureOrderItem(EARLY_START_KEY, null, null, null);

        featureOrderItemsArray.add(featureOrderItem0);
        featureOrderItemsArray.add(featureOrderItem1);
        featureOrderItemsArray.add(featureOrderItem2);

        callback.onFeaturesOrderLoaded(new FeaturesOrder(1, featureOrderItemsArray));
    }

    @Override
    public void loadFeature(String key, LoadFeatureCallback callback) {

        try {
            if (features == null)
                features = new Features(createFeatureMap());

            // A missing key delivers null through onFeatureLoaded instead of an error.
            callback.onFeatureLoaded(features.getIntroScreens().get(key));
        } catch (Exception e) {
            callback.onError(e.getMessage());
        } catch (OutOfMemoryError oe) {
            System.gc();
            callback.onError(oe.getMessage());
        }
    }

    private Map<String, FeatureInfo> createFeatureMap() {
        return new LinkedHashMap<String, FeatureInfo>(3) {{
            put(AWAY_KEY, FeatureInfoFactory.create(resources, null, R.string.premiumUpgrade_smartScheduleTutorial_away_text, R.drawable.heating_schedule_intro_away));
            put(HOME_KEY, FeatureInfoFactory.create(resources, null, R.string.premiumUpgrade_smartScheduleTutorial_home_text, R.drawable.heating_schedule_intro_home));
            // Early start shares its text with the regular heating tutorial; only the home and
            // away texts differ.
            put(EARLY_START_KEY, FeatureInfoFactory.create(resources, null, R.string.tutorials_smartSchedule_settings_text, R.drawable.heating_schedule_intro_early_start));
        }};
    }
}
