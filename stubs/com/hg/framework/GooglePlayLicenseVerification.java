// Stand-in for the Google Play licence check (LVL backend); no licence service is reachable here.
package com.hg.framework;

import com.hg.framework.manager.LicenseVerificationBackend;

import java.util.HashMap;

/** Stand-in: the licence check, which always refuses. */
public class GooglePlayLicenseVerification implements LicenseVerificationBackend {

	private final String mModuleIdentifier;

	public GooglePlayLicenseVerification(String moduleIdentifier, HashMap<String, String> backendKeys) {
		mModuleIdentifier = moduleIdentifier;
	}

	@Override
	public void init() {
		FrameworkWrapper.logError("GooglePlayLicenseVerification(" + mModuleIdentifier + "): not licensed (no licence service)");
	}
}
