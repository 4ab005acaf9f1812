/*
 * Contract for a tutorial content source: callers first ask for the screen order, then fetch each
 * screen's content by a key from that order, with results arriving through callbacks.
 */
package com.cynotor.android.onboarding.data;

import com.cynotor.android.onboarding.data.model.FeaturesOrder;
import com.cynotor.android.onboarding.data.model.feature_info.FeatureInfo;

public interface FeatureDataSource {

    interface LoadVersionCallback {

    }

    interface LoadFeaturesOrderCallback {
        void onFeaturesOrderLoaded(FeaturesOrder featuresOrder);
    }

    interface LoadFeatureCallback {
        void onFeatureLoaded(FeatureInfo featureInfo);
        void onError(String error);
    }

    void clearInstance();

    void loadFeaturesOrder(LoadFeaturesOrderCallback callback);

    void loadFeature(String key, LoadFeatureCallback callback);
}
