package com.hg.android.mg.notifications;

/**
 * This interface defines callback methods for the user's rate me choice.
 */

public interface RateMeListener {

	/**
	 * Called when the user chooses to rate now.
	 */
	public void onRateNow();

	public void onRateLater();

	/**
	 * Called when the user declines rating for good.
	 */
	public void onRateNever();

}
