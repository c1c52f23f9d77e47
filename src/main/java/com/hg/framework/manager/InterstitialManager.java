package com.hg.framework.manager;

/**
 * Interstitial modules. No interstitial backend is in this build (see README), so no module can
 * be bound and init finds none.
 */
public class InterstitialManager {

	/** The callback id is not needed here: the managers call their Java listeners directly. */
	public static void configure(int callbackId) {
	}

	public static void init(String moduleIdentifier) {
		// no interstitial module is bound: nothing to do
	}
}
