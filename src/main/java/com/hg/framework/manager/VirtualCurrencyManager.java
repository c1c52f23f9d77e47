package com.hg.framework.manager;

/**
 * Takes its callback id at startup. The game uses no virtual-currency module, so there is nothing else here.
 */
public class VirtualCurrencyManager {

	private static int sCallbackId;

	public static void configure(int callbackId) {
		sCallbackId = callbackId;
	}
}
