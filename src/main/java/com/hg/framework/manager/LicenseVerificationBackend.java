package com.hg.framework.manager;

/**
 * A licence module, driven by LicenseVerificationManager: init starts the check.
 */
public interface LicenseVerificationBackend {
	void init();
}
