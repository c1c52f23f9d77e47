/*
 * Declares the per-flavor setup steps, and init runs six of them in a fixed order starting with
 * licensing; init does not call initInterstitials or initVirtualCurrency.
 */
package com.hg.cyberlords;

public abstract class AbstractProductFlavorsConfig {

	public abstract void initLicensing();
	
	public abstract void initDialogs();
	
	public abstract void initAnalytics();
	
	public abstract void initAds();
	
	public abstract void initBilling();
	
	public abstract void initInterstitials();
	
	public abstract void initVirtualCurrency();
	
	public abstract void initMoreGames();
	
	public void init() {
		initLicensing();
		
		initAnalytics();
		initMoreGames();
		initDialogs();
		initAds();		
		initBilling();
	}
}
