package com.hg.cyberlords;

import com.hg.framework.FrameworkWrapperPlatform.Backends;
import com.hg.framework.manager.AdManager;
import com.hg.framework.manager.BillingManager;
import com.hg.framework.manager.DialogManager;
import com.hg.framework.manager.LicenseVerificationManager;
import com.hg.framework.manager.MoreGamesManager;

import java.util.HashMap;

/**
 * The googleFree flavour (BuildConfig.FLAVOR): binds each framework module to its backend and sets
 * the flavour's game data.
 */
public class ProductFlavorsConfig extends AbstractProductFlavorsConfig {

	public ProductFlavorsConfig() {
		ProductFlavorsManager.setGameData(ProductFlavorsManager.GAME_DATA_KEY_FREE_VERSION, "true");
	}

	@Override
	public void initLicensing() {
		LicenseVerificationManager.configureModule(ProductFlavorsManager.LICENSING_MODULE,
				Backends.LICENSING_BACKEND_GOOGLEPLAY, new HashMap<String, String>());
	}

	@Override
	public void initDialogs() {
		DialogManager.configureModule(ProductFlavorsManager.DIALOG_MODULE_RATEME,
				Backends.DIALOG_BACKEND_RATE_ME, new HashMap<String, String>());

		HashMap<String, String> settings = new HashMap<String, String>();
		settings.put("backend.0", ProductFlavorsManager.DIALOG_MODULE_RATEME);
		settings.put(ProductFlavorsManager.DIALOG_MODULE_RATEME + ".weight", "1");
		DialogManager.configureModule(ProductFlavorsManager.DIALOG_MODULE_DEFAULT,
				Backends.DIALOG_BACKEND_META_CONFIG, settings);
	}

	/**
	 * The game calls no analytics service.
	 */
	@Override
	public void initAnalytics() {
	}

	@Override
	public void initAds() {
		HashMap<String, String> settings = new HashMap<String, String>();
		// Google's published sample banner id; the product's own ad ids are not in the code.
		settings.put("admob.banner.id", "ca-app-pub-3940256099942544/6300978111");
		settings.put("admob.border.enabled", "true");
		AdManager.configureModule(ProductFlavorsManager.ADS_MODULE, Backends.AD_BACKEND_ADMOB, settings);
	}

	@Override
	public void initBilling() {
		HashMap<String, String> settings = new HashMap<String, String>();
		// The store's public key is not in the code and none is made, so no purchase passes the
		// signature check.
		settings.put("googleplay.developer.key", "");
		settings.put("billingmanager.managed.item.0", "com.hg.cyberlords.remove_ads");
		BillingManager.configureModule(ProductFlavorsManager.BILLING_MODULE, Backends.BILLING_BACKEND_GOOGLE_PLAY, settings);
	}

	/**
	 * The game shows no interstitials.
	 */
	@Override
	public void initInterstitials() {
	}

	/**
	 * The game uses no virtual currency.
	 */
	@Override
	public void initVirtualCurrency() {
	}

	@Override
	public void initMoreGames() {
		MoreGamesManager.configureModule(ProductFlavorsManager.MOREGAMES_MODULE,
				Backends.MOREGAMES_BACKEND_DUMMY, new HashMap<String, String>());
	}
}
