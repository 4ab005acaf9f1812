/*
 * Groups fixed string identifiers into four nested holder classes, for events, actions, keys and
 * screens. Each holds only public static final strings and has no behavior or shared state.
 */
package com.cynotor.common.analytics.domain.constants;

/**
 * Marked deprecated, so the compiler warns at each use, but the values stay ordinary string
 * constants.
 */
@Deprecated
public class AnalyticsConstants {
    /**
     * These are compile-time constants, so Java inlines them into every class that reads them, and
     * changing a value needs those classes recompiled.
     */
    public static class Events {
        public static final String NOTIFICATION = "notification";
        public static final String USER_ONBOARDING = "userOnboarding";
        public static final String DEMO = "demo";
        public static final String DEVICE_REGISTRATION = "deviceRegistration";
        public static final String REPAIR_SERVICES = "repairServices";
        public static final String RECOMMENDED_SETTINGS = "ShowRecommendedSettings";
    }

    /**
     * Values differ in case, for example "QR" against "manual", so any comparison with them must
     * match exactly.
     */
    public static class Actions {
        public static final String SHOW_NOTIFICATION = "showNotification";
        public static final String SWIPE_ILLUSTRATION = "swipeIllustration";
        public static final String CREATE_ACCOUNT = "createAccount";
        public static final String START_LOGIN = "startLogin";
        public static final String START_DEMO = "startDemo";
        public static final String MANUAL = "manual";
        public static final String QR = "QR";
    }

    public static class Keys {
        public static final String LABEL = "label";
        public static final String SCREEN = "screen";
        public static final String VALUE = "value";
    }

    public static class Screen {
        public static final String FEATURE_INTRO = "FeatureIntro";
        public static final String APP_SETTINGS = "AppSettings";
        public static final String INFO = "Info";
        public static final String TIMES_OVERVIEW = "TimesOverview";
        public static final String MODES_OVERVIEW = "ModesOverview";
        public static final String ADD_SCHEDULE = "AddSchedule";
        public static final String EDIT_SCHEDULE = "EditSchedule";
    }
}
