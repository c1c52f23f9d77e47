package com.hg.framework.manager;

import java.util.HashMap;

/**
 * Routes the licence check to the backend of each licence module.
 */
public class LicenseVerificationManager {

	private static final ModuleBackends<LicenseVerificationBackend> sModules = new ModuleBackends<LicenseVerificationBackend>(LicenseVerificationBackend.class);

	/**
	 * Binds moduleIdentifier to a new backend of the named class made with the given settings.
	 */
	public static void configureModule(String moduleIdentifier, String backendClassName, HashMap<String, String> settings) {
		sModules.configureModule(moduleIdentifier, backendClassName, settings);
	}

	public static void init(String moduleIdentifier) {
		LicenseVerificationBackend backend = sModules.get(moduleIdentifier);
		if (backend != null) {
			backend.init();
		}
	}
}
