package com.hg.framework.manager;

/**
 * Takes its callback id at startup. The game uses no cloud-storage module, so there is nothing else here.
 */
public class CloudStorageManager {

	private static int sCallbackId;

	public static void configure(int callbackId) {
		sCallbackId = callbackId;
	}
}
