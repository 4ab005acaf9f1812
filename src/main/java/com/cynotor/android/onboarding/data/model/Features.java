/*
 * Wraps a map from tutorial screen key to its FeatureInfo; the map is stored and returned as
 * given, so every caller shares the same instance.
 */
package com.cynotor.android.onboarding.data.model;

import com.cynotor.android.onboarding.data.model.feature_info.FeatureInfo;

import java.util.Map;

public class Features {
    private final Map<String, FeatureInfo> introScreens;

    public Features(Map<String, FeatureInfo> introScreens) {
        this.introScreens = introScreens;
    }

    public Map<String, FeatureInfo> getIntroScreens() {
        return introScreens;
    }
}
