// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x), which is not available here.
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in: the SDK's global setup; nothing to set up here. */
public class MobileAds {
	public static void initialize(Context context) {
	}

	public static void setRequestConfiguration(RequestConfiguration configuration) {
	}

	public static String getVersionString() {
		return "stand-in";
	}
}
