/*
 * Serves the three heating schedule tutorial screens: home, away and early start.
 * loadFeaturesOrder returns that fixed sequence with version 1, and loadFeature looks a key up in
 * a map of screen content that is built from resources on the first lookup and then cached on the
 * shared instance.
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

public class HeatingScheduleTutorialDataSource implements FeatureDataSource {

    private final static String HOME_KEY = "heating_schedule_intro_home";
    private final static String AWAY_KEY = "heating_schedule_intro_away";
    private final static String EARLY_START_KEY = "heating_schedule_intro_early_start";

    private static HeatingScheduleTutorialDataSource instance;
    private Features features;
    private final static int VERSION = 2;

    private final Resources resources;

    public HeatingScheduleTutorialDataSource(Resources resources) {
        this.resources = resources;
    }

    /**
     * The first call fixes the resources for the life of the instance; later arguments are ignored
     * until clearInstance runs.
     */
    public static HeatingScheduleTutorialDataSource getInstance(Resources resources) {
        if(instance == null)
            instance = new HeatingScheduleTutorialDataSource(resources);

        return instance;
    }

    @Override
    public void clearInstance() {
        // Clears just the static reference, so the next getInstance builds a fresh object with an
        // empty cache.
        instance = null;
    }

    @Override
    public void loadFeaturesOrder(LoadFeaturesOrderCallback callback) {
        // Capacity matches the three items added below.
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

            // A key outside the map yields null, which is passed to onFeatureLoaded rather than
            // onError.
            callback.onFeatureLoaded(features.getIntroScreens().get(key));
        } catch (Exception e) {
            callback.onError(e.getMessage());
        } catch (OutOfMemoryError oe) {
            // A collection is requested before the error is reported; the cache may still be
            // unset, so the next call builds it again.
            System.gc();
            callback.onError(oe.getMessage());
        }
    }

    private Map<String, FeatureInfo> createFeatureMap() {
        // The anonymous LinkedHashMap subclass reads resources from the enclosing instance; its
        // insertion order does not affect key lookups.
        return new LinkedHashMap<String, FeatureInfo>(3) {{
            put(AWAY_KEY, FeatureInfoFactory.create(resources, null, R.string.tutorials_smartSchedule_away_text, R.drawable.heating_schedule_intro_away));
            put(HOME_KEY, FeatureInfoFactory.create(resources, null, R.string.tutorials_smartSchedule_home_text, R.drawable.heating_schedule_intro_home));
            put(EARLY_START_KEY, FeatureInfoFactory.create(resources, null, R.string.tutorials_smartSchedule_settings_text, R.drawable.heating_schedule_intro_early_start));
        }};
    }
}
