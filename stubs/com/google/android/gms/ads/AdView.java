// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x), which is not available here.
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in: a banner view (see BaseAdView). */
public class AdView extends BaseAdView {

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void loadAd(AdRequest request) {
		load();
	}
}
