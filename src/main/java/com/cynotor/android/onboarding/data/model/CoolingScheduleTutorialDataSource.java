/*
 * Serves the two cooling schedule tutorial screens. loadFeaturesOrder hands back the fixed order,
 * home then away, and loadFeature resolves a key from that order to its screen content. Every
 * screen is built from string and drawable resources on the first lookup and then cached on the
 * shared instance.
 */
package com.cynotor.android.onboarding.data.model;

import android.content.res.Resources;

import com.cynotor.R;
import com.cynotor.android.onboarding.data.FeatureDataSource;
import com.cynotor.android.onboarding.data.model.feature_info.FeatureInfo;
import com.cynotor.android.onboarding.data.model.feature_info.FeatureInfoFactory;

import com.cynotor.common.data.api.model.room.RoomTypeEnum;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class CoolingScheduleTutorialDataSource implements FeatureDataSource {

    private final static String HOME_KEY = "cooling_schedule_intro_home";
    private final static String AWAY_KEY = "cooling_schedule_intro_away";

    private static CoolingScheduleTutorialDataSource instance;
    private Features features;
    private final static int VERSION = 2;

    private final Resources resources;

    public CoolingScheduleTutorialDataSource(Resources resources) {
        this.resources = resources;
    }

    /**
     * Resources passed after the first call are ignored; only clearInstance lets a later call
     * build a new instance with new resources.
     */
    public static CoolingScheduleTutorialDataSource getInstance(Resources resources) {
        if(instance == null)
            instance = new CoolingScheduleTutorialDataSource(resources);

        return instance;
    }

    @Override
    public void clearInstance() {
        // Only drops the static reference; a caller still holding the old object keeps its cached
        // screens.
        instance = null;
    }

    @Override
    public void loadFeaturesOrder(LoadFeaturesOrderCallback callback) {
        ArrayList<FeatureOrderItem> featureOrderItemsArray = new ArrayList<>(2);
        FeatureOrderItem featureOrderItem0 = new FeatureOrderItem(HOME_KEY, null, null, null);
        // The second item gets explicit nulls for its title, body and footer lists, just like the
        // first.
        ArrayList<RoomTypeEnum> secondScreenTitle = null;
        ArrayList<String> secondScreenBody = null;
        ArrayList<String> secondScreenFooter = null;
        FeatureOrderItem featureOrderItem1 = new FeatureOrderItem(AWAY_KEY,
                secondScreenTitle, secondScreenBody, secondScreenFooter);

        featureOrderItemsArray.add(featureOrderItem0);
        featureOrderItemsArray.add(featureOrderItem1);

        callback.onFeaturesOrderLoaded(new FeaturesOrder(VERSION, featureOrderItemsArray));
    }

    @Override
    public void loadFeature(String key, LoadFeatureCallback callback) {

        try {
            if (features == null)
                features = new Features(createFeatureMap());

            // An unknown key is not an error: the map returns null, which reaches onFeatureLoaded.
            callback.onFeatureLoaded(features.getIntroScreens().get(key));
        } catch (Exception e) {
            callback.onError(e.getMessage());
        } catch (OutOfMemoryError oe) {
            System.gc();
            callback.onError(oe.getMessage());
        }
    }

    public final Map<String, FeatureInfo> createFeatureMap() {
        // Insertion order, away before home, plays no part in lookups by key; the sequence callers
        // get comes from loadFeaturesOrder.
        return new LinkedHashMap<String, FeatureInfo>(2) {{
            put(AWAY_KEY, FeatureInfoFactory.create(resources, null, R.string.tutorials_smartSchedule_coolingAway_text, R.drawable.cooling_schedule_intro_away));
            put(HOME_KEY, FeatureInfoFactory.create(resources, null, R.string.tutorials_smartSchedule_coolingHome_text, R.drawable.cooling_schedule_intro_home));
        }};
    }
}
