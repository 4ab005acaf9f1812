/*
 * Holds the ordered list of tutorial screen items together with a version number and a skippable
 * flag.
 */
package com.cynotor.android.onboarding.data.model;

import java.util.ArrayList;

public class FeaturesOrder {

    private final ArrayList<FeatureOrderItem> featureOrder;
    private final int version;

    public ArrayList<FeatureOrderItem> getFeatureOrder() {
        return featureOrder;
    }

    /**
     * The field starts as true and is never reassigned here, so this returns true; a null value
     * would also count as true.
     */
    public boolean getSkippable() {
        return skippable == null || skippable;
    }

    private Boolean skippable = true;

    public FeaturesOrder(int version, ArrayList<FeatureOrderItem> featureOrder) {
        this.version = version;
        this.featureOrder = featureOrder;
    }

    public int getVersion() {
        return version;
    }
}
