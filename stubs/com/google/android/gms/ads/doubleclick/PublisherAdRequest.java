// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x), which is not available here.
package com.google.android.gms.ads.doubleclick;

/** Stand-in: an ad request of the publisher (DFP) banner. */
public class PublisherAdRequest {

	public static class Builder {
		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
