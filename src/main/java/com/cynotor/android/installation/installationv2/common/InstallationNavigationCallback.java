/*
 * Callbacks for navigation: back, next, jumping to a page, showing a step, toggling progress.
 */
package com.cynotor.android.installation.installationv2.common;

public interface InstallationNavigationCallback {

	void onBackClicked();

	void navigateToPage(Integer page);

	void onNextClicked();

	void setProgressVisible(boolean isVisible);

	void showStep(int newStep);

}
