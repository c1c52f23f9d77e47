/*
 * Holds the flavor module name constants and a static map of game data, and creates one
 * ProductFlavorsConfig that the init methods share. init builds and initializes that config only
 * on the first call. initInterstitials and initVirtualCurrency call init first, so they work in
 * either order and without an earlier init. Values stored with setGameData are read back by
 * isFreeVersion and isBillingEnabled through FrameworkWrapper.getBooleanProperty.
 */
package com.hg.cyberlords;

import com.hg.framework.FrameworkWrapper;
import com.hg.framework.manager.InterstitialManager;

import java.util.HashMap;

public class ProductFlavorsManager {

	// Module name constants (=FLAVOR names)
	public static final String INTERSTITIAL_MODULE_DEFAULT      = "DefaultInterstitials";
	public static final String INTERSTITIAL_MODULE_ADMOB        = "AdmobInterstitials";
	public static final String INTERSTITIAL_MODULE_CHARTBOOST   = "ChartboostInterstitials";
	public static final String INTERSTITIAL_MODULE_ADCOLONY     = "AdColonyInterstitials";

	public static final String VIRTUALCURRENCY_MODULE_FYBER        = "FyberVirtualCurrency";
	public static final String VIRTUALCURRENCY_MODULE_IRONSOURCE   = "IronSourceVirtualCurrency";

    public static final String DIALOG_MODULE_DEFAULT            = "DefaultDialog";
    public static final String DIALOG_MODULE_RATEME             = "MyRateMe";
    public static final String DIALOG_MODULE_INFO               = "MyInfoDialog";
	public static final String DIALOG_MODULE_FACEBOOK_LIKE      = "MyFacebookLikeDialog";
	public static final String DIALOG_MODULE_PURCHASE           = "MyPurchaseDialog";

	public static final String ADS_MODULE                       = "MyAds";

	public static final String BILLING_MODULE                   = "MyBilling";

	public static final String LICENSING_MODULE                 = "GoogleLicensing";

    public static final String ANALYTICS_MODULE                 = "MyAnalytics";

	public static final String MOREGAMES_MODULE                 = "MyMoreGames";

	// Game data keys
	public static final String GAME_DATA_KEY_FREE_VERSION             = "free.version";
	public static final String GAME_DATA_KEY_DISABLE_MENU_GLITTER     = "disable.menu.glitter";
    public static final String GAME_DATA_KEY_USE_RATE_ME              = "use.rate.me";
    public static final String GAME_DATA_KEY_USE_BILLING_BACKEND      = "use.billing.backend";
    public static final String GAME_DATA_KEY_USE_VIRTUAL_CURRENCY     = "use.virtual.currency";
    public static final String GAME_DATA_KEY_USE_ONLINE_CONFIG_PLIST  = "use.online.config.plist";
	public static final String GAME_DATA_KEY_OFFLINE_VERSION          = "offline.version";

	/**
	 * Null until the first init call, then kept for the life of the process and reused by every
	 * later init call.
	 */
	static ProductFlavorsConfig productFlavorsConfigInstance = null;

	/**
	 * getGameData returns this map itself, not a copy, so entries put through that reference are
	 * also seen by the two flag getters.
	 */
	private static HashMap<String,String> gameData = new HashMap<String,String>();

	public static void init() {

		// Repeated calls return here, so the config's own init runs only once.
		if (productFlavorsConfigInstance != null)
			return;

		productFlavorsConfigInstance = new ProductFlavorsConfig();
		productFlavorsConfigInstance.init();
	}

	public static void initInterstitials() {

		init();
		productFlavorsConfigInstance.initInterstitials();
		// The interstitial manager is started with the default module only after the config has
		// set up its interstitials.
		InterstitialManager.init(INTERSTITIAL_MODULE_DEFAULT);
	}

    public static void initVirtualCurrency() {

        init();
        productFlavorsConfigInstance.initVirtualCurrency();
    }

	public static void setGameData(String key, String value) {

		gameData.put(key, value);
	}

	public static HashMap<String, String> getGameData() {

		return gameData;
	}

	public static boolean isFreeVersion() {

		// Passes false as the fallback, so the game is treated as the full version unless
		// free.version is set.
		return FrameworkWrapper.getBooleanProperty(GAME_DATA_KEY_FREE_VERSION, gameData, false);
	}

	public static boolean isBillingEnabled() {

		// Passes true as the fallback, so billing counts as enabled unless use.billing.backend is
		// set otherwise.
		return FrameworkWrapper.getBooleanProperty(GAME_DATA_KEY_USE_BILLING_BACKEND, gameData, true);
	}
}
