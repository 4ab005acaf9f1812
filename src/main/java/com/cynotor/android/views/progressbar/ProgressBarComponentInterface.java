package com.cynotor.android.views.progressbar;

/**
 *	Progress bar interface
 */
public interface ProgressBarComponentInterface {
}
