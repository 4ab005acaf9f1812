package com.cynotor.android.installation.installationv2.common;

/**
 * Which backend the HVAC tool talks to: the development one or the live one.
 */
public enum HvacEnvironment {
    DEVELOPMENT,
    PRODUCTION
}
