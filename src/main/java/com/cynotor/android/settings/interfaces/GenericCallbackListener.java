package com.cynotor.android.settings.interfaces;

/**
 * Generic callback for any listener behaviour
 *
 */
public interface GenericCallbackListener<T> {

	/**
	 * Receives the result on success.
	 */
	public void onSuccess(T context);

	/**
	 * Gets no argument, so callers learn of a failure but not its cause.
	 */
	public void onFailure();

}
