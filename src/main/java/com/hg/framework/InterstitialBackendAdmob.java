/*
 * Serves interstitial ads from the Google Mobile Ads SDK through the framework's interstitial
 * backend contract. The constructor reads the ad unit id, DFP switch, timeout, debug flag and test
 * devices from the meta config, then applies the test devices as a process-wide request
 * configuration. Each doRequestInterstitial builds a fresh InterstitialView and starts an
 * asynchronous load. AdListenerImpl then sets or clears mHasInterstitialReady and reports loads,
 * failures, opens, closes and app leaves. doShowInterstitial shows the current view and releases
 * it, so every show needs a new request first.
 */
package com.hg.framework;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.hg.framework.manager.AbstractInterstitialBackend;
import com.hg.framework.manager.InterstitialManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InterstitialBackendAdmob extends AbstractInterstitialBackend {

	private static final String BACKEND_KEY_APPLICATION_IDENTIFIER     = "admob.application.identifier";
	private static final String BACKEND_KEY_REQUEST_TIMEOUT            = "admob.request.timeout";
	private static final String BACKEND_KEY_TEST_DEVICES               = "admob.test.devices";
	private static final String BACKEND_KEY_USE_DFP                    = "admob.use.dfp";
	private static final String BACKEND_KEY_DEBUG_LOGS                 = "admob.debug.logs";

	// ---- Variables ----

	private static String LOG_TAG = "InterstitialBackendAdmob";

	/**
	 * Created in init(). doRequestInterstitial hands it to each new view, so until init() has run
	 * the view receives a null listener.
	 */
	private AdListenerImpl mDelegate;

	/**
	 * Replaced on every request and set to null after a show. Being volatile, a write on one
	 * thread is visible to reads on other threads.
	 */
	private volatile InterstitialView mInterstitialView;

	private final String mApplicationIdentifier;
	private final boolean mUseDfp;
	/**
	 * Set only by onAdLoaded. It is cleared by a new request and by every other SDK callback.
	 */
	private boolean mHasInterstitialReady;

	/**
	 * Holds one fixed id followed by any ids listed under admob.test.devices.
	 */
	private final List<String> mTestDevices;

	// ---- Implementation ----

	/**
	 * Creates the module by reading all parameters from the meta config. If a required
	 * parameter is missing, an {@link IllegalArgumentException} is thrown.
	 *
	 * @param moduleIdentifier   The string name of the module.
	 * @param metaConfig         The complete metaconfig containing all entries.
	 * @throws IllegalArgumentException Is thrown if a required parameter is missing.
	 */
	public InterstitialBackendAdmob(String moduleIdentifier, HashMap<String, String> metaConfig) {
		super(moduleIdentifier, metaConfig);

		// The SDK is initialized before any config check, so it has already run even when the
		// constructor later throws.
		MobileAds.initialize(FrameworkWrapper.getActivity());

		mLogTag = LOG_TAG;
		mEnableDebugLogs = FrameworkWrapper.getBooleanProperty(BACKEND_KEY_DEBUG_LOGS, metaConfig, false);

		mUseDfp                 = FrameworkWrapper.getBooleanProperty(BACKEND_KEY_USE_DFP, metaConfig, false);
		mApplicationIdentifier  = FrameworkWrapper.getStringProperty(BACKEND_KEY_APPLICATION_IDENTIFIER, metaConfig, null);
		// The default is the value mRequestTimeout already holds, so a missing key keeps the
		// inherited timeout.
		mRequestTimeout         = FrameworkWrapper.getFloatProperty(BACKEND_KEY_REQUEST_TIMEOUT, metaConfig, mRequestTimeout);

		mTestDevices = new ArrayList<String>();
		mTestDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
		String devicesProperty = FrameworkWrapper.getStringProperty(BACKEND_KEY_TEST_DEVICES, metaConfig, null);
		if (devicesProperty != null) {
			// Entries are separated by ';'. For example, "x;y" adds two ids after the fixed one,
			// and an empty segment between two separators is added as an empty string.
			String[] devices = devicesProperty.split(";");
			if (devices != null) {
				for (int i = 0; i < devices.length; i++) {
					mTestDevices.add(devices[i]);
				}
			}
		}

        RequestConfiguration.Builder configBuilder = new RequestConfiguration.Builder();
        configBuilder.setTestDeviceIds(mTestDevices);
		RequestConfiguration config = configBuilder.build();
		// setRequestConfiguration is process-wide, so these test devices apply to every ad request
		// in the app, not only to this backend's requests.
		MobileAds.setRequestConfiguration(config);

		mInterstitialView = null;
		mHasInterstitialReady = false;

		// This check runs after the SDK setup above. When the ad unit id is missing, the error is
		// logged and the exception stops module creation.
		if (mApplicationIdentifier == null) {
			StringBuilder error = new StringBuilder(LOG_TAG);
			error.append("(").append(mModuleIdentifier).append("): ctor()\n");
			error.append("    ERROR creating the plugin");
			if (mApplicationIdentifier == null) {
				error.append("\n    Missing application identifier, use ").append(BACKEND_KEY_APPLICATION_IDENTIFIER);
				error.append(" to set a valid identifier");
			}
			FrameworkWrapper.logError(error.toString());
			throw new IllegalArgumentException("Failed to create InterstitialBackend-Admob module: " + mModuleIdentifier);
		}
	}

	@Override
	public void init() {
		super.init();

		mDelegate = new AdListenerImpl();

		if (mEnableDebugLogs) {
			StringBuilder debugInfo = new StringBuilder(LOG_TAG);
			debugInfo.append("(").append(mModuleIdentifier).append("): init()\n");
			debugInfo.append("    SDK Version: ").append(MobileAds.getVersionString()).append("\n");
			debugInfo.append("    Application Identifier: ").append(mApplicationIdentifier).append("\n");
			debugInfo.append("    DFP enabled: ").append(mUseDfp ? "true" : "false").append("\n");
			debugInfo.append("    Thread: ").append(FrameworkWrapper.getThreadInfo());
			FrameworkWrapper.logDebug(debugInfo.toString());
		}
	}

	@Override
	public void dispose() {
		if (mEnableDebugLogs) {
			StringBuilder debugInfo = new StringBuilder(LOG_TAG);
			debugInfo.append("(").append(mModuleIdentifier).append("): dispose()\n");
			debugInfo.append("    Thread: ").append(FrameworkWrapper.getThreadInfo());
			FrameworkWrapper.logDebug(debugInfo.toString());
		}
	}

	@Override
	public InterstitialManager.InterstitialRequestStatus doRequestInterstitial() {
		// Clearing the flag first keeps hasInterstitialReady false until this load's onAdLoaded,
		// even if an earlier ad had loaded. The previous view is simply dropped.
		mHasInterstitialReady = false;
		mInterstitialView = new InterstitialView(mUseDfp, mApplicationIdentifier);
		mInterstitialView.setAdListener(mDelegate);
		mInterstitialView.loadRequest();

		// Returned at once; the load result arrives later through AdListenerImpl.
		return InterstitialManager.InterstitialRequestStatus.INTERSTITIAL_REQUESTED;
	}

	@Override
	public boolean doShowInterstitial() {
		// Showing needs both a view and the SDK's own isLoaded. The reference is dropped after
		// show, so a second call returns false until another request.
		if (mInterstitialView != null && mInterstitialView.isReady()) {
			mInterstitialView.show();
			mInterstitialView = null;

			return true;
		}

		return false;
	}

	@Override
	public boolean hasInterstitialReady() {
		// Both conditions must hold. After a request and onAdLoaded this is true. After a show the
		// view is null, so it turns false even before onAdOpened clears the flag.
		return (mInterstitialView != null) && mHasInterstitialReady;
	}

	// =========================================================================
	// region ADMOB INTERSTITIAL LISTENER
	// =========================================================================

	private class AdListenerImpl extends AdListener {

		@Override
		public void onAdLoaded() {
			if (mEnableDebugLogs) {
				StringBuilder debugInfo = new StringBuilder(LOG_TAG);
				debugInfo.append("(").append(mModuleIdentifier).append("): onAdLoaded()\n");
				debugInfo.append("    Thread: ").append(FrameworkWrapper.getThreadInfo());
				FrameworkWrapper.logDebug(debugInfo.toString());
			}

			// The flag is set before onInterstitialReceived, so code reacting to that notice
			// already sees hasInterstitialReady as true.
			mHasInterstitialReady = true;
			onInterstitialReceived();
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			if (mEnableDebugLogs) {
				StringBuilder debugInfo = new StringBuilder(LOG_TAG);
				debugInfo.append("(").append(mModuleIdentifier).append("): onAdLoaded()\n    Error Code: ").append(errorCode).append("\n");
				debugInfo.append("    Thread: ").append(FrameworkWrapper.getThreadInfo());
				FrameworkWrapper.logDebug(debugInfo.toString());
			}

			mHasInterstitialReady = false;
			// Every SDK error code is reported as NO_FILL; the code itself appears only in the
			// debug log.
			onInterstitialFailed(InterstitialManager.InterstitialErrors.INTERSTITIAL_ERROR_NO_FILL);
		}

		@Override
		public void onAdOpened() {
			if (mEnableDebugLogs) {
				StringBuilder debugInfo = new StringBuilder(LOG_TAG);
				debugInfo.append("(").append(mModuleIdentifier).append("): onAdOpened()\n");
				debugInfo.append("    Thread: ").append(FrameworkWrapper.getThreadInfo());
				FrameworkWrapper.logDebug(debugInfo.toString());
			}

			mHasInterstitialReady = false;
			// An opened ad is used up, so readiness is cleared before the manager is told.
			InterstitialManager.fireOnPresentInterstitial(mModuleIdentifier);
		}

		@Override
		public void onAdClosed() {
			if (mEnableDebugLogs) {
				StringBuilder debugInfo = new StringBuilder(LOG_TAG);
				debugInfo.append("(").append(mModuleIdentifier).append("): onAdClosed()\n");
				debugInfo.append("    Thread: ").append(FrameworkWrapper.getThreadInfo());
				FrameworkWrapper.logDebug(debugInfo.toString());
			}

			mHasInterstitialReady = false;
			// This callback and onAdLeftApplication both report under this module's identifier and
			// both leave readiness false until the next load.
			InterstitialManager.fireOnInterstitialDismissed(mModuleIdentifier);
		}

		@Override
		public void onAdLeftApplication() {
			if (mEnableDebugLogs) {
				StringBuilder debugInfo = new StringBuilder(LOG_TAG);
				debugInfo.append("(").append(mModuleIdentifier).append("): onAdLeftApplication()\n");
				debugInfo.append("    Thread: ").append(FrameworkWrapper.getThreadInfo());
				FrameworkWrapper.logDebug(debugInfo.toString());
			}

			mHasInterstitialReady = false;
			InterstitialManager.fireOnLeaveApplication(mModuleIdentifier);
		}
	}

	// ========================================================================= 
	// endregion 
	// =========================================================================

}
