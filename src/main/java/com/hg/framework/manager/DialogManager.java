package com.hg.framework.manager;

import java.util.HashMap;

/**
 * Routes dialog calls to the backend of each dialog module. Request types come as
 * DialogRequestType ordinals.
 */
public class DialogManager {

	private static final ModuleBackends<DialogBackend> sModules = new ModuleBackends<DialogBackend>(DialogBackend.class);
	/** The callback id is not needed here: the managers call their Java listeners directly. */
	public static void configure(int callbackId) {
	}

	/**
	 * Binds moduleIdentifier to a new backend of the named class made with the given settings.
	 */
	public static void configureModule(String moduleIdentifier, String backendClassName, HashMap<String, String> settings) {
		sModules.configureModule(moduleIdentifier, backendClassName, settings);
	}

	public static void init(String moduleIdentifier) {
		DialogBackend backend = sModules.get(moduleIdentifier);
		if (backend != null) {
			backend.init();
		}
	}

	/** @return whether the module shows its dialog; false for an unknown module. */
	public static boolean requestDialog(String moduleIdentifier, int requestType) {
		DialogBackend backend = sModules.get(moduleIdentifier);
		return backend != null && backend.requestDialog(DialogRequestType.values()[requestType]);
	}

	/** @return whether the module may show its dialog now; false for an unknown module. */
	public static boolean checkShowDialog(String moduleIdentifier, int requestType) {
		DialogBackend backend = sModules.get(moduleIdentifier);
		return backend != null && backend.checkShowDialog(DialogRequestType.values()[requestType]);
	}

	public static void sendDialogButtonPressed(String moduleIdentifier, int button) {
		DialogBackend backend = sModules.get(moduleIdentifier);
		if (backend != null) {
			backend.sendDialogButtonPressed(button);
		}
	}
}
