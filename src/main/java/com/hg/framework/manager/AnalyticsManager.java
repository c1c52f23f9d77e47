package com.hg.framework.manager;

/**
 * Configured at startup. The game uses no analytics module, so there is nothing else here.
 */
public class AnalyticsManager {

	/** The callback id is not needed here: the managers call their Java listeners directly. */
	public static void configure(int callbackId) {
	}
}
