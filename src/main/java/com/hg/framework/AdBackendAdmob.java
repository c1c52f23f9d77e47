/*
 * Implements a banner ad backend on the Google Mobile Ads SDK. The constructor reads the settings,
 * picks a banner, full-banner or leaderboard size that fits the screen along with the matching
 * unit identifier, and throws if no identifier fits. init() then builds an AdBorder wrapper and a
 * BannerView, and registers this object as the view's ad listener and as an activity lifecycle
 * listener. init() must therefore run before requestAd, setAdVisibility or the animation calls,
 * which use the border. Ad callbacks update the border and forward events to AdManager only while
 * the border is visible, and dispose() tears both objects down.
 */
package com.hg.framework;

import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.hg.framework.manager.AdBackend;
import com.hg.framework.manager.AdBorder;
import com.hg.framework.manager.AdError;
import com.hg.framework.manager.AdManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdBackendAdmob extends AdListener implements AdBackend, IActivityLifecycleListener {

	// Backend configuration keys
	private static final String BACKEND_KEY_PHONE_IDENTIFIER = "admob.banner.id";
	private static final String BACKEND_KEY_TABLET_IDENTIFIER = "admob.tablet.id";
	private static final String BACKEND_KEY_LEADERBOARD_IDENTIFIER = "admob.leaderboard.id";
	private static final String BACKEND_KEY_BORDER_ENABLED = "admob.border.enabled";
	private static final String BACKEND_KEY_BORDER_SIZE = "admob.border.size";
	private static final String BACKEND_KEY_USE_DFP = "admob.use.dfp";
	private static final String BACKEND_KEY_ENABLE_DEBUG_LOGS = "admob.debug.logs";
	private static final String BACKEND_KEY_AD_ANCHOR = "admob.anchor";
	/**
	 * Read as an ARGB hex string, defaulting to opaque black "FF000000", and passed to AdBorder
	 * unparsed.
	 */
	private static final String BACKEND_KEY_BORDER_COLOR = "admob.border.colorARGB";
	private static final String BACKEND_KEY_AD_BORDER_X = "admob.border.x";
	private static final String BACKEND_KEY_AD_BORDER_Y = "admob.border.y";
	private static final String BACKEND_KEY_DISABLE_REMOVE_AD_BUTTON = "admob.disable.removead.button";
	private static final String BACKEND_KEY_OFFLINE_BANNER_URL = "admob.offlinebanner.url";
	private static final String BACKEND_KEY_DISABLE_REMOVE_AD_BORDER_CLICK = "admob.disable.removead.border.click";
	/**
	 * Value is a semicolon-separated list of device ids appended to the built-in test device.
	 */
	private static final String BACKEND_KEY_TEST_DEVICES = "admob.debug.test.devices";

	// Ad instances
	private BannerView	mAdView;
	/**
	 * Always one of the three AdSize constants returned by getAdSize, so identity comparisons
	 * against them are valid.
	 */
	private final AdSize mAdSize;
	private final String mAdIdentifier;
	/**
	 * Pixel dimensions computed once in the constructor and returned unchanged by getAdWidth and
	 * getAdHeight.
	 */
	private final int mScaledAdWidth;
	private final int mScaledAdHeight;

	// Ad config
	private final boolean mEnableDebugLogs;
	private final boolean mUseAdmobDFP;
	private final String mModuleIdentifier;
	private final String mAnchor;
	private final String mBorderColor;
	private final boolean mDisableRemoveAdsButton;
	private final String mOfflineBannerURL;
	private final boolean mDisableRemoveAdsBorderClick;

	// Ad border that wraps the ad and the remove ads button
	private AdBorder mAdBorder;
	private final boolean mBorderEnabled;
	private final int mBorderSize;
	private final List<String> mTestDeviceSet;

	/**
	 * @param pModuleIdentifier
	 *            the identifier of this module
	 * @param pBackendSettings
	 *            the settings for this instance
	 */
	public AdBackendAdmob(String pModuleIdentifier, HashMap<String, String> pBackendSettings) 
	{
		// The SDK is initialised first because the request configuration is set on it later in
		// this constructor.
		MobileAds.initialize(FrameworkWrapper.getActivity());
		
		mModuleIdentifier = pModuleIdentifier;
		mEnableDebugLogs = FrameworkWrapper.getBooleanProperty(BACKEND_KEY_ENABLE_DEBUG_LOGS, pBackendSettings, false);

		// An empty identifier is turned into null so the presence checks passed to getAdSize treat
		// it as not configured.
		String phoneAdvertismentIdentifier = FrameworkWrapper.getStringProperty(BACKEND_KEY_PHONE_IDENTIFIER, pBackendSettings, null);
		if (phoneAdvertismentIdentifier != null && phoneAdvertismentIdentifier.isEmpty()) {
			phoneAdvertismentIdentifier = null;
		}
		String tabletAdvertismentIdentifier = FrameworkWrapper.getStringProperty(BACKEND_KEY_TABLET_IDENTIFIER, pBackendSettings, null);
		if (tabletAdvertismentIdentifier != null && tabletAdvertismentIdentifier.isEmpty()) {
			tabletAdvertismentIdentifier = null;
		}
		String leaderboardAdvertismentIdentifier = FrameworkWrapper.getStringProperty(BACKEND_KEY_LEADERBOARD_IDENTIFIER, pBackendSettings, null);
		if (leaderboardAdvertismentIdentifier != null && leaderboardAdvertismentIdentifier.isEmpty()) {
			leaderboardAdvertismentIdentifier = null; 
		}

		mBorderEnabled = FrameworkWrapper.getBooleanProperty(BACKEND_KEY_BORDER_ENABLED, pBackendSettings, false);
		if (mBorderEnabled) {
			// The default border size of 16 applies only when the border is enabled; otherwise the
			// size is forced to 0.
			mBorderSize = FrameworkWrapper.getIntegerProperty(BACKEND_KEY_BORDER_SIZE, pBackendSettings, 16);
		} else {
			mBorderSize = 0;
		}

		int horizontalBorderSize = 0;
		int verticalBorderSize = 0;
		// Screen-edge offsets only shrink the space available to the ad when no border is drawn;
		// with a border they stay 0.
		if (!mBorderEnabled) {
			// For example, admob.border.x = 50 with a scale factor of 2.0 subtracts 100 pixels
			// from the width that getAdSize measures.
			float scaleX = FrameworkWrapper.getFloatProperty("admanager.internal.cocos2d.scalefactor", pBackendSettings, 1.0f);

			// The same scale factor is used for both X and Y
			horizontalBorderSize =  (int) (FrameworkWrapper.getIntegerProperty(BACKEND_KEY_AD_BORDER_X, pBackendSettings, 0) * scaleX);
			verticalBorderSize =  (int) (FrameworkWrapper.getIntegerProperty(BACKEND_KEY_AD_BORDER_Y, pBackendSettings, 0) * scaleX);
		}

		final DisplayMetrics metrics = FrameworkWrapper.getDisplayMetrics();
		mAdSize = getAdSize(tabletAdvertismentIdentifier != null, leaderboardAdvertismentIdentifier != null, horizontalBorderSize, verticalBorderSize);

		// A size is only usable if its own identifier was configured. For example, if only a
		// tablet id is set but the screen is too narrow, BANNER is chosen, the phone id is null,
		// and construction fails below.
		if (mAdSize == AdSize.LEADERBOARD) {
			mAdIdentifier = leaderboardAdvertismentIdentifier;
		} else if (mAdSize == AdSize.FULL_BANNER) {
			mAdIdentifier = tabletAdvertismentIdentifier;
		} else if (mAdSize == AdSize.BANNER) {
			mAdIdentifier = phoneAdvertismentIdentifier;
		} else {
			mAdIdentifier = null;
		}
		
		// With a border the ad area spans the full screen width
		if (mBorderEnabled && mBorderSize > 0) {
			mScaledAdWidth = metrics.widthPixels;
			// With BANNER (50 dp high), a border of 16 and a density of 2.0, the height is (50 +
			// 16) * 2 = 132 pixels.
			mScaledAdHeight = (int)((mAdSize.getHeight() + mBorderSize) * metrics.density);
		} else {
			// Without a border, BANNER at a density of 2.0 gives 640 x 100 pixels.
			mScaledAdWidth = (int)(mAdSize.getWidth() * metrics.density);
			mScaledAdHeight = (int)(mAdSize.getHeight() * metrics.density);
		}

		mUseAdmobDFP = FrameworkWrapper.getBooleanProperty(BACKEND_KEY_USE_DFP, pBackendSettings, false);
		mAnchor = FrameworkWrapper.getStringProperty(BACKEND_KEY_AD_ANCHOR, pBackendSettings, "top|center");
		mBorderColor = FrameworkWrapper.getStringProperty(BACKEND_KEY_BORDER_COLOR, pBackendSettings, "FF000000");
		// By default the remove-ads button is disabled exactly when the border is disabled.
		mDisableRemoveAdsButton = FrameworkWrapper.getBooleanProperty(BACKEND_KEY_DISABLE_REMOVE_AD_BUTTON, pBackendSettings, !mBorderEnabled);
		mOfflineBannerURL = FrameworkWrapper.getStringProperty(BACKEND_KEY_OFFLINE_BANNER_URL, pBackendSettings, null);
		mDisableRemoveAdsBorderClick = FrameworkWrapper.getBooleanProperty(BACKEND_KEY_DISABLE_REMOVE_AD_BORDER_CLICK, pBackendSettings, false);

		// Always register this test device
		mTestDeviceSet = new ArrayList<String>();
		mTestDeviceSet.add("B3EEABB8EE11C2BE770B684D95219ECB");

		final String testDevicesConfiguration = FrameworkWrapper.getStringProperty(BACKEND_KEY_TEST_DEVICES, pBackendSettings, null);
		if (testDevicesConfiguration != null) {
			// For example, "A;B;" yields two ids, because String.split drops trailing empty
			// strings.
			final String[] testDevices = testDevicesConfiguration.split(";");

			if (testDevices != null) {
				for (int i = 0; i < testDevices.length; ++i) {
					mTestDeviceSet.add(testDevices[i]);
				}
			}
		}
		
		// The configuration is global to the SDK, so it covers every later request from any
		// BannerView.
		RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(mTestDeviceSet).build();
		MobileAds.setRequestConfiguration(configuration);

		// fail on invalid configuration
		if (mAdIdentifier == null || mScaledAdWidth == 0 || mScaledAdHeight == 0) {
			StringBuilder builder = new StringBuilder();
			builder.append("AdBackendAdMob(");
			builder.append(mModuleIdentifier);
			builder.append("): ctor()\n");
			builder.append("    ERROR creating the plugin");

			if (mAdIdentifier == null) {
				builder.append("\n    Missing ad identifier that fits the current screen resolution, use either ");
				builder.append(BACKEND_KEY_PHONE_IDENTIFIER);
				builder.append(", ");
				builder.append(BACKEND_KEY_TABLET_IDENTIFIER);
				builder.append(" or ");
				builder.append(BACKEND_KEY_LEADERBOARD_IDENTIFIER);
				builder.append("to set a valid identifier");
			}
			if (mScaledAdWidth == 0 || mScaledAdHeight == 0) {
				builder.append("\n    Failed to determine the correct ad size");
			}

			FrameworkWrapper.logError(builder.toString());
			// Thrown after logging; SDK initialisation and the request configuration above have
			// already taken effect.
			throw new IllegalArgumentException("Failed to create AdBackendAdMob module: " + mModuleIdentifier);
		}
	}

	@Override
	public void init() 
	{
		// AdBorder receives the unscaled dp size, not the pixel size reported by getAdWidth and
		// getAdHeight.
		Point adSize = new Point(mAdSize.getWidth(), mAdSize.getHeight());
		// The remove-ads button flag is inverted here because the setting stores "disable" while
		// AdBorder takes "show".
		mAdBorder = new AdBorder(FrameworkWrapper.getActivity(), adSize, mAnchor, mBorderColor, mBorderEnabled ? mBorderSize : 0, mOfflineBannerURL, mModuleIdentifier, !mDisableRemoveAdsButton, mDisableRemoveAdsBorderClick);
		// Registration lets onPause and onResume below pause and resume the ad view along with the
		// activity.
		PluginRegistry.registerActivityLifecycleListener(this);

		// Create AdView or PublisherAdView
		mAdView = new BannerView(mUseAdmobDFP, mAdIdentifier, mAdSize);
		mAdView.setAdListener(this);
		// The border hosts the ad view; whenever the view is rebuilt, this call must be repeated
		// so the border shows the new view.
		mAdBorder.setAdView(mAdView.getView());

		if (mEnableDebugLogs) {
			StringBuilder builder = new StringBuilder();
			builder.append("AdBackendAdMob(");
			builder.append(mModuleIdentifier);
			builder.append("): init()\n");
			builder.append("    SDK Version: ");
			builder.append(MobileAds.getVersionString());
			builder.append("\n");
			builder.append("    Ad Identifier: ");
			builder.append(mAdIdentifier);
			builder.append("\n");
			builder.append("    DFP enabled: ");
			builder.append(mUseAdmobDFP ? "true" : "false");
			builder.append("\n");
			builder.append("    Ad Size: ");
			builder.append(mAdSize.getWidth());
			builder.append("x");
			builder.append(mAdSize.getHeight());
			builder.append("\n");
			builder.append("    Ad Size (scaled): ");
			builder.append(mScaledAdWidth);
			builder.append("x");
			builder.append(mScaledAdHeight);
			builder.append("\n");
			builder.append("    Ad alignment: ");
			builder.append(mAnchor);
			builder.append("\n");
			builder.append("    Border enabled: ");
			builder.append(mBorderEnabled ? "true" : "false");
			builder.append("\n");
			builder.append("    Border size: ");
			builder.append(mBorderSize);
			builder.append("\n");
			builder.append("    Border color: ");
			builder.append(mBorderColor);
			builder.append("\n");
			builder.append("    Offline Banner: ");
			builder.append(mOfflineBannerURL);
			builder.append("\n");
			builder.append("    Thread: ");
			builder.append(FrameworkWrapper.getThreadInfo());
			
			FrameworkWrapper.logDebug(builder.toString());
		}
	}

	@Override
	public void dispose() 
	{
		if (mEnableDebugLogs) {
			FrameworkWrapper.logDebug("AdBackendAdMob(" + mModuleIdentifier + "): dispose()\n    Thread: " + FrameworkWrapper.getThreadInfo());
		}
		
		// Unregistering first keeps lifecycle callbacks from reaching the fields that are nulled
		// below.
		PluginRegistry.unregisterActivityLifecycleListener(this);

		if (mAdView != null) {
			stopAdLoading();
			// BannerView.destroy detaches this listener before destroying the underlying view.
			mAdView.destroy();
			mAdView = null;
		}
		if (mAdBorder != null) {
			mAdBorder.removeFromSuperView();
			mAdBorder = null;
		}
	}

	@Override
	public void requestAd() 
	{
		if (mEnableDebugLogs) {
			FrameworkWrapper.logDebug("AdBackendAdMob(" + mModuleIdentifier + "): requestAd()\n    Thread: " + FrameworkWrapper.getThreadInfo());
		}

		// The view can be null after setAdVisibility(false) on SDK 19, so it is rebuilt with the
		// same parameters and re-attached to the border.
		if (mAdView.getView() == null) {
			mAdView.setupView(mUseAdmobDFP, mAdIdentifier, mAdSize);
			mAdBorder.setAdView(mAdView.getView());
		}
		
		// The border is shown before loading starts, so ad callbacks see it as visible and forward
		// their events.
		mAdBorder.setVisible(true);
		mAdView.resume();
		startAdLoading();
	}

	@Override
	public void setAdVisibility(boolean pVisible) 
	{
		if (mEnableDebugLogs) {
			StringBuilder builder = new StringBuilder();
			builder.append("AdBackendAdMob(");
			builder.append(mModuleIdentifier);
			builder.append("): setAdVisibility()\n");
			builder.append("    Visibility: ");
			builder.append(pVisible ? "true" : "false");
			builder.append("\n");
			builder.append("    Thread: ");
			builder.append(FrameworkWrapper.getThreadInfo());
			FrameworkWrapper.logDebug(builder.toString());
		}

		// Only a change of visibility has an effect; repeating the current value does nothing.
		if (mAdBorder.isVisible() != pVisible) {
			if (pVisible) {
				// Become visible, start ad loading
				if (mAdView != null) {
					if (mAdView.getView() == null) {
						mAdView.setupView(mUseAdmobDFP, mAdIdentifier, mAdSize);
						mAdBorder.setAdView(mAdView.getView());
					}
					// Resume comes before the load request, mirroring requestAd.
					mAdView.resume();
					startAdLoading();
				}
			} else {
				// Become invisible, pause the ad view
				final BannerView adView = mAdView;
				adView.pause();
				
				// On API level 19 the ad view is destroyed on each pause
				if(FrameworkWrapper.getSDKVersion() == 19) {
					adView.destroyView();
					mAdBorder.setAdView(null);
				}
				
				stopAdLoading();
			}
			// The border's visibility is updated last, after the ad view has been resumed or
			// paused.
			mAdBorder.setVisible(pVisible);
		}
	}

	@Override
	public int getAdWidth() 
	{
		if (mEnableDebugLogs) {
			FrameworkWrapper.logDebug("AdBackendAdMob(" + mModuleIdentifier + "): getAdWidth()\n    Thread: " + FrameworkWrapper.getThreadInfo());
		}
		
		// With a border enabled this is the full screen width in pixels, not the ad's own width.
		return mScaledAdWidth;
	}

	@Override
	public int getAdHeight() 
	{
		if (mEnableDebugLogs) {
			FrameworkWrapper.logDebug("AdBackendAdMob(" + mModuleIdentifier + "): getAdHeight()\n    Thread: " + FrameworkWrapper.getThreadInfo());
		}
		
		return mScaledAdHeight;
	}

	@Override
	public void startRemoveAdButtonAnimation() 
	{
		if (mEnableDebugLogs) {
			FrameworkWrapper.logDebug("AdBackendAdMob(" + mModuleIdentifier + "): startRemoveAdButtonAnimation()\n    Thread: " + FrameworkWrapper.getThreadInfo());
		}
		
		mAdBorder.startRemoveAdButtonAnimation();
	}

	@Override
	public void stopRemoveAdButtonAnimation(boolean pEnable) 
	{
		if (mEnableDebugLogs) {
			StringBuilder builder = new StringBuilder();
			builder.append("AdBackendAdMob(");
			builder.append(mModuleIdentifier);
			builder.append("): stopRemoveAdButtonAnimation()\n");
			builder.append("    Reenable Button: ");
			builder.append(pEnable ? "true" : "false");
			builder.append("\n");
			builder.append("    Thread: ");
			builder.append(FrameworkWrapper.getThreadInfo());
			FrameworkWrapper.logDebug(builder.toString());
		}
		
		mAdBorder.stopRemoveAdButtonAnimation(pEnable);
	}
	
	/**
	 * Sends a request to the Google Mobile Ads server to load an ad into the AdView.
	 */
	private void startAdLoading()
	{
		// With no view, failure is reported at once as an invalid request instead of waiting for
		// an SDK callback.
		if (mAdView == null) {
			mAdBorder.adFailed();
			AdManager.fireOnRequestAdFailure(mModuleIdentifier, AdError.AD_ERROR_INVALID_REQUEST);
		} else {
			mAdView.loadRequest();
		}
	}

	/**
	 * Stop loading ads. Called when AdView is not visible
	 */
	private void stopAdLoading()
	{
		// nothing to do, ad loading cannot be canceled
	}

	/**
	 * Called when an ad is received.
	 */
    @Override
	public void onAdLoaded() 
	{
		if (mEnableDebugLogs) {
			FrameworkWrapper.logDebug("AdBackendAdMob(" + mModuleIdentifier + "): onAdLoaded()\n    Thread: " + FrameworkWrapper.getThreadInfo());
		}

		// The border is told about every loaded ad, but AdManager hears of it only while the ad is
		// shown.
		mAdBorder.adReceived();
		
		if (mAdBorder.isVisible()) {
			// fire the onRequestSuccess event
			AdManager.fireOnRequestAdSuccess(mModuleIdentifier);
		}
	}

	/**
	 * Called when an ad request failed.
	 */
    @Override
	public void onAdFailedToLoad(int errorCode) 
	{
		if (mEnableDebugLogs) {
			StringBuilder builder = new StringBuilder();
			builder.append("AdBackendAdMob(");
			builder.append(mModuleIdentifier);
			builder.append("): onAdFailedToLoad()\n");
			builder.append("    Error: ");
			builder.append(errorCode);
			builder.append("    Thread: ");
			builder.append(FrameworkWrapper.getThreadInfo());
			FrameworkWrapper.logDebug(builder.toString());
		}
		
		// The border is told about every failure; the mapped error reaches AdManager only while
		// visible.
		mAdBorder.adFailed();
		
		if (mAdBorder.isVisible()) {
			// fire the onRequestFailure event
			AdManager.fireOnRequestAdFailure(mModuleIdentifier, mapErrorCode(errorCode));
		}
	}

	/**
	 * Called when the user is about to return to the application after clicking on an ad.
	 */
    @Override
	public void onAdClosed() 
	{
		if (mEnableDebugLogs) {
			FrameworkWrapper.logDebug("AdBackendAdMob(" + mModuleIdentifier + "): onAdClosed()\n    Thread: " + FrameworkWrapper.getThreadInfo());
		}
		
		if (mAdBorder.isVisible()) {
			// fire the onDismiss event
			AdManager.fireOnDismissAd(mModuleIdentifier);
		}
	}

	/**
	 * Called when something is about to cause the user to leave your application, for example opening the Browser through an ad.
	 */
    @Override
	public void onAdLeftApplication() 
	{
		if (mEnableDebugLogs) {
			FrameworkWrapper.logDebug("AdBackendAdMob(" + mModuleIdentifier + "): onAdLeftApplication()\n    Thread: " + FrameworkWrapper.getThreadInfo());
		}
		
		if (mAdBorder.isVisible()) {
			// fire the onLeaveApplication event
			AdManager.fireOnLeaveApplication(mModuleIdentifier);
		}
	}

	/**
	 * Called when an ad opens an overlay that covers the screen.
	 */
    @Override
	public void onAdOpened() 
	{
		if (mEnableDebugLogs) {
			FrameworkWrapper.logDebug("AdBackendAdMob(" + mModuleIdentifier + "): onAdOpened()\n    Thread: " + FrameworkWrapper.getThreadInfo());
		}
		
		if (mAdBorder.isVisible()) {
			// fire the onPresent event
			AdManager.fireOnPresentAd(mModuleIdentifier);
		}
	}

	@Override
	public void onCreate() {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onRestart() {

	}

	@Override
	public void onResume() {
		// Only a visible ad is resumed, so an ad hidden by setAdVisibility(false) stays paused
		// across activity resumes.
		if (mAdView != null && mAdBorder != null && mAdBorder.isVisible()) {
			mAdView.resume();
		}
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onPause() {
		// Pausing is unconditional; pausing an already paused hidden view is harmless here because
		// the wrapper just forwards the call.
		if (mAdView != null) {
			mAdView.pause();
		}
	}
	
	/**
	 * Internal errors and any unrecognised code both become AD_ERROR_UNKNOWN.
	 */
	private AdError mapErrorCode(int errorCode) {
	    switch (errorCode) {
	    case AdRequest.ERROR_CODE_INTERNAL_ERROR: return AdError.AD_ERROR_UNKNOWN;
	    case AdRequest.ERROR_CODE_INVALID_REQUEST: return AdError.AD_ERROR_INVALID_REQUEST;
	    case AdRequest.ERROR_CODE_NETWORK_ERROR: return AdError.AD_ERROR_NETWORK;
	    case AdRequest.ERROR_CODE_NO_FILL: return AdError.AD_ERROR_NO_FILL;
	    default: return AdError.AD_ERROR_UNKNOWN; 
	    }
	}
	
	/**
	 * Picks the largest allowed size that fits, trying leaderboard, then full banner, and falling
	 * back to BANNER without any fit check. For example, a 1280 x 800 pixel decor view at a
	 * density of 2.0 gives 640 x 400 dp. A leaderboard (728 wide) fails, while a full banner (468
	 * x 60) fits because 400 * 0.2 = 80 >= 60. If the decor view has not been laid out yet, its
	 * size is 0 and BANNER is returned.
	 */
	private AdSize getAdSize(boolean pShouldUseStandardTabletBanner, boolean pShouldUseStandardLeaderboardBanner, int pHorizontalBorderSize, int pVerticalBorderSize) {
		final DisplayMetrics metrics = FrameworkWrapper.getDisplayMetrics();
		final View contentView = FrameworkWrapper.getActivity().getWindow().getDecorView();
		
		final float density = metrics.density;
		
		final float adSpace_x = (contentView.getWidth() - pHorizontalBorderSize) / density;
		final float adSpace_y = (contentView.getHeight() - pVerticalBorderSize) / density;
		
		// The ad's height may take at most one fifth of the available height.
		final float magicNumberUsedForGoogleAdmobIsThis = 0.2f;
		
		if (pShouldUseStandardLeaderboardBanner && (adSpace_x >= AdSize.LEADERBOARD.getWidth()) && ((adSpace_y * magicNumberUsedForGoogleAdmobIsThis) >= AdSize.LEADERBOARD.getHeight())) {
			return AdSize.LEADERBOARD;
		} else if (pShouldUseStandardTabletBanner && (adSpace_x >= AdSize.FULL_BANNER.getWidth()) && ((adSpace_y * magicNumberUsedForGoogleAdmobIsThis) >= AdSize.FULL_BANNER.getHeight())) {
			return AdSize.FULL_BANNER;
		} else {
			return AdSize.BANNER;
		}
	}
}
