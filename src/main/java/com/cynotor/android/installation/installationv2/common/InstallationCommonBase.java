/*
 * An empty abstract base type with no state or behavior.
 */
package com.cynotor.android.installation.installationv2.common;

public abstract class InstallationCommonBase {}
