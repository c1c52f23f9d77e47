/*
 * Holds the ids and class names the rest of the framework uses to route work: backend class-name
 * strings, and enums whose ordinals serve as numeric callback ids. startup() hands each manager
 * the ordinal of its CallbackObjects constant. nativeLog maps an integer level onto Android Log
 * calls. The GDPR pair shares the static backendListeners list. displayGDPRDialog registers a
 * listener and asks FrameworkWrapper to show the dialog, tagged with the FRAMEWORK object id and
 * the GDPR method id. fireGDPRCallback later passes the result to each registered GDPR listener
 * and removes it.
 */
package com.hg.framework;

import android.util.Log;

import java.util.ArrayList;

public class FrameworkWrapperPlatform {

	/**
	 * Every nativeLog message is written under this one tag, whatever its level.
	 */
	private static final String LOG_TAG = "HG-Framework";

	// ---- Enums ----

	public interface Backends {
		/**
		 * Each value is a fully qualified class name. The Admob and MetaConfig interstitial
		 * entries name classes defined alongside this file, so renaming or moving such a class
		 * leaves its string out of step.
		 */
		String AD_BACKEND_ADMOB                      = "com.hg.framework.AdBackendAdmob";
		String AD_BACKEND_DUMMY                      = "com.hg.framework.dummy.AdBackendDummy";

		String ANALYTICS_BACKEND_DUMMY               = "com.hg.framework.dummy.AnalyticsBackendDummy";
		String ANALYTICS_BACKEND_GOOGLEPLAY          = "com.hg.framework.AnalyticsBackendGoogle";

		String BILLING_BACKEND_AMAZON                = "com.hg.framework.BillingBackendAmazon";
		String BILLING_BACKEND_DUMMY                 = "com.hg.framework.dummy.BillingBackendDummy";
		String BILLING_BACKEND_GOOGLE_PLAY           = "com.hg.framework.BillingBackendGooglePlay";
		String BILLING_BACKEND_SAMSUNG               = "com.hg.framework.BillingBackendSamsung";

		String DIALOG_BACKEND_DUMMY                  = "com.hg.framework.dummy.DialogBackendDummy";
		String DIALOG_BACKEND_FACEBOOK_LIKE          = "com.hg.framework.dialog.DialogBackendFacebookLike";
		String DIALOG_BACKEND_INFO                   = "com.hg.framework.dialog.DialogBackendInfo";
		String DIALOG_BACKEND_META_CONFIG            = "com.hg.framework.DialogBackendMetaConfig";
		String DIALOG_BACKEND_PURCHASE_ITEM          = "com.hg.framework.dialog.DialogBackendPurchaseItem";
		String DIALOG_BACKEND_RATE_ME                = "com.hg.framework.dialog.DialogBackendRateMe";

		String INTERSTITIAL_BACKEND_ADMOB            = "com.hg.framework.InterstitialBackendAdmob";

		String INTERSTITIAL_BACKEND_AD_COLONY        = "com.hg.framework.InterstitialBackendAdColony";
		String INTERSTITIAL_BACKEND_CHARTBOOST       = "com.hg.framework.InterstitialBackendChartboost";
		String INTERSTITIAL_BACKEND_DUMMY            = "com.hg.framework.dummy.InterstitialBackendDummy";
		String INTERSTITIAL_BACKEND_META_CONFIG      = "com.hg.framework.InterstitialBackendMetaConfig";

		String LICENSING_BACKEND_DUMMY               = "com.hg.framework.dummy.LicenseVerificationBackendDummy";
		String LICENSING_BACKEND_GOOGLEPLAY          = "com.hg.framework.GooglePlayLicenseVerification";

		String MOREGAMES_BACKEND_DUMMY               = "com.hg.framework.dummy.MoreGamesBackendDummy";
		String MOREGAMES_BACKEND_RICH_MORE_GAMES     = "com.hg.framework.moregames.MoreGamesBackendRichMoreGames";
		String MOREGAMES_BACKEND_RICH_MORE_GAMES_JAVA= "com.hg.framework.moregames.MoreGamesBackendRichMoreGamesJava";

		String VIRTUALCURRENCY_BACKEND_DUMMY         = "com.hg.framework.dummy.VirtualCurrencyBackendDummy";
		String VIRTUALCURRENCY_BACKEND_FYBER         = "com.hg.framework.VirtualCurrencyBackendSponsorpay";
		String VIRTUALCURRENCY_BACKEND_IRONSOURCE    = "com.hg.framework.VirtualCurrencyBackendSupersonic";
		String VIRTUALCURRENCY_BACKEND_META_CONFIG   = "com.hg.framework.VirtualCurrencyBackendMetaConfig";


	}

	/**
	 * Each constant's ordinal is its numeric callback id: FRAMEWORK is 0, AD_MANAGER is 1 and
	 * VIRTUAL_CURRENCY_MANAGER is 12. Inserting or reordering constants shifts every later id.
	 * FRAMEWORK's id is not given to any manager in startup(); it is used only by the GDPR dialog.
	 */
	public enum CallbackObjects {
		FRAMEWORK,
		AD_MANAGER,
		ANALYTICS_MANAGER,
		BILLING_MANAGER,
		CLOUD_STORAGE_MANAGER,
		DIALOG_MANAGER,
		EXPANSION_FILE_MANAGER,
		INPUT_MANAGER,
		INTERSTITIAL_MANAGER,
		MORE_GAMES_MANAGER,
		MULTIPLAYER_MANAGER,
		SOCIAL_GAMING_MANAGER,
		VIRTUAL_CURRENCY_MANAGER
	}
	/**
	 * The ordinal is the method id sent together with the FRAMEWORK object id;
	 * CALLBACK_ON_GDPR_BUTTON_CLICKED has ordinal 0.
	 */
	public enum CallbackMethods {
		// framework
		CALLBACK_ON_GDPR_BUTTON_CLICKED
	}

	// ---- Variables ----

	private static ArrayList<FrameworkWrapperPlatformListener> backendListeners = new ArrayList<FrameworkWrapperPlatformListener>();

	// ---- Implementation ----

	public static void startup() {

		// initialize all managers with their callback-id. This callback-id is defined in the enum CallbackObjects.

		com.hg.framework.manager.AdManager.configure(CallbackObjects.AD_MANAGER.ordinal());
		com.hg.framework.manager.AnalyticsManager.configure(CallbackObjects.ANALYTICS_MANAGER.ordinal());
		com.hg.framework.manager.BillingManager.configure(CallbackObjects.BILLING_MANAGER.ordinal());
		com.hg.framework.manager.CloudStorageManager.configure(CallbackObjects.CLOUD_STORAGE_MANAGER.ordinal());
		com.hg.framework.manager.DialogManager.configure(CallbackObjects.DIALOG_MANAGER.ordinal());
		com.hg.framework.manager.ExpansionFileManager.configure(CallbackObjects.EXPANSION_FILE_MANAGER.ordinal());
		com.hg.framework.manager.InputManager.configure(CallbackObjects.INPUT_MANAGER.ordinal());
		com.hg.framework.manager.InterstitialManager.configure(CallbackObjects.INTERSTITIAL_MANAGER.ordinal());
		com.hg.framework.manager.MoreGamesManager.configure(CallbackObjects.MORE_GAMES_MANAGER.ordinal());
		com.hg.framework.manager.MultiplayerManager.configure(CallbackObjects.MULTIPLAYER_MANAGER.ordinal());
		com.hg.framework.manager.SocialGamingManager.configure(CallbackObjects.SOCIAL_GAMING_MANAGER.ordinal());
		com.hg.framework.manager.VirtualCurrencyManager.configure(CallbackObjects.VIRTUAL_CURRENCY_MANAGER.ordinal());
	}

	// =========================================================================
	// region LOGGING
	// =========================================================================

	public static void nativeLog(int logLevel, String message) {
		// Levels 0 to 4 map to verbose, debug, info, warn and error; for example, 3 goes to Log.w.
		// Any other value matches no case, so the message is dropped without output.
		switch (logLevel) {
		case 0:
			Log.v(LOG_TAG, message);
			break;

		case 1:
			Log.d(LOG_TAG, message);
			break;

		case 2:
			Log.i(LOG_TAG, message);
			break;

		case 3:
			Log.w(LOG_TAG, message);
			break;

		case 4:
			Log.e(LOG_TAG, message);
			break;
		}
	}

// endregion

	// =========================================================================
// region GDPR
// =========================================================================


	public static void displayGDPRDialog(GDPRDialogListener listener, boolean showPaidMode, boolean showFreeMode) {
		// contains() compares with equals, so registering the same listener twice before the
		// callback still leaves one entry and yields one notification.
		if (!backendListeners.contains(listener)) {
			backendListeners.add(listener);
		}
		// Both ordinals passed here are 0. They tell FrameworkWrapper which object and which
		// method the button result belongs to.
		FrameworkWrapper.displayGDPRDialog(CallbackObjects.FRAMEWORK.ordinal(), CallbackMethods.CALLBACK_ON_GDPR_BUTTON_CLICKED.ordinal(), showPaidMode, showFreeMode);
	}

	/**
	 * Each GDPR listener is called once and then unregistered, so it hears one result per
	 * registration; listeners of other types stay in the list. Because the copy is taken before
	 * the loop, a listener added from inside onGDPRButtonClicked is not called in this pass and
	 * stays registered for the next one.
	 */
	public static void fireGDPRCallback(boolean isPaidMode) {
		// iterate over a copy, listeners are removed from the list while looping
		for (FrameworkWrapperPlatformListener listener : new ArrayList<FrameworkWrapperPlatformListener>(backendListeners)) {
			if (listener instanceof GDPRDialogListener) {
				((GDPRDialogListener)listener).onGDPRButtonClicked(isPaidMode);
				backendListeners.remove(listener);
			}
		}
	}

	/**
	 * One-shot callback: isPaidMode is the value given to fireGDPRCallback, and the listener is
	 * removed from the shared list right after this call returns.
	 */
	public interface GDPRDialogListener extends FrameworkWrapperPlatformListener {
		void onGDPRButtonClicked(boolean isPaidMode);
	}

// endregion
}
