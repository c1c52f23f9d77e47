/*
 * Wraps one interstitial ad object, either a DFP PublisherInterstitialAd or a plain InterstitialAd
 * chosen once in the constructor, so callers load, check and show through a single type.
 */
package com.hg.framework;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

class InterstitialView {

	// ---- Variables ----
	private InterstitialAd interstitialAd;
    private PublisherInterstitialAd dfpInterstitialAd;
	
	/**
	 * Exactly one of the two fields is set. Each method below checks both for null and acts on
	 * whichever exists.
	 */
	InterstitialView(boolean useDfp, String applicationIdentifier) {
		if (useDfp) {
			dfpInterstitialAd = new PublisherInterstitialAd(FrameworkWrapper.getActivity());
			dfpInterstitialAd.setAdUnitId(applicationIdentifier);
		} else {
			interstitialAd = new InterstitialAd(FrameworkWrapper.getActivity());
			interstitialAd.setAdUnitId(applicationIdentifier);
		}
	}


	void setAdListener(AdListener delegate) {
		if (interstitialAd != null) {
			interstitialAd.setAdListener(delegate);
		}
		if (dfpInterstitialAd != null) {
			dfpInterstitialAd.setAdListener(delegate);
		}
	}

	/**
	 * Each call builds a default request with no extra targeting and starts an asynchronous load;
	 * the result goes to the listener set earlier.
	 */
	void loadRequest() {
		if (interstitialAd != null) {
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}
		if (dfpInterstitialAd != null) {
			PublisherAdRequest request = new PublisherAdRequest.Builder().build();
			dfpInterstitialAd.loadAd(request);
		}
	}

		
	/**
	 * Reflects the SDK's isLoaded, so it stays false until the load has finished.
	 */
	boolean isReady() {
		if (interstitialAd != null) {
			return interstitialAd.isLoaded();
		} else if (dfpInterstitialAd != null) {
			return dfpInterstitialAd.isLoaded();
		}
		return false;
	}
		
	void show() {
		if (interstitialAd != null) {
			interstitialAd.show();
		}
		if (dfpInterstitialAd != null) {
			dfpInterstitialAd.show();
		}
	}
}
