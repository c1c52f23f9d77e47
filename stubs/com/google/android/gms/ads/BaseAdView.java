// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x), which is not available here.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in: a banner view that shows a plain grey box saying "Ad" and reports every load as
 * loaded, without any network.
 */
public class BaseAdView extends TextView {

	private AdListener mAdListener;

	public BaseAdView(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		mAdListener = listener;
	}

	protected void load() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (mAdListener != null) {
					mAdListener.onAdLoaded();
				}
			}
		});
	}

	public void destroy() {
		mAdListener = null;
	}

	public void pause() {
	}

	public void resume() {
	}
}
