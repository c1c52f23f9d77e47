package com.hg.framework.listener;

import com.hg.framework.manager.AdError;

/**
 * Ad events, fired by AdManager for the module named adName.
 */
public interface IAdBackendListener {
	void onRequestAdSuccess(String adName);

	void onRequestAdFailure(String adName, AdError error);

	void onPressRemoveAdButton(String adName);

	void onPresentAd(String adName);

	void onDismissAd(String adName);

	void onLeaveApplication(String adName);
}
