package com.hg.framework.manager;

/**
 * Takes its callback id at startup. The game uses no input module, so there is nothing else here.
 */
public class InputManager {

	private static int sCallbackId;

	public static void configure(int callbackId) {
		sCallbackId = callbackId;
	}
}
