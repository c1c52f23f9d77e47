package com.hg.framework.manager;

/**
 * A banner ad module, driven by AdManager.
 */
public interface AdBackend {
	void init();

	void dispose();

	void requestAd();

	void setAdVisibility(boolean visible);

	int getAdWidth();

	int getAdHeight();

	void startRemoveAdButtonAnimation();

	void stopRemoveAdButtonAnimation(boolean reenable);
}
