/*
 * A two-method contract for moving back or forward, taking no arguments.
 */
package com.cynotor.android.installation.installationv2.common;

public interface InstallationNavigationInterface {
    void goBack();

    void goNext();
}
