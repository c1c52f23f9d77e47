package com.hg.framework.manager;

/**
 * Interstitial modules. No interstitial backend is in this build (see README), so no module can
 * be bound and init finds none.
 */
public class InterstitialManager {

	private static int sCallbackId;

	public static void configure(int callbackId) {
		sCallbackId = callbackId;
	}

	public static void init(String moduleIdentifier) {
		// no interstitial module is bound: nothing to do
	}
}
