/*
 * Builds the on-screen frame of a banner ad and attaches it to the host layout at the anchor. The
 * frame is a hidden horizontal row holding a fixed-size ad slot, an optional "Remove ads" button
 * and a coloured border made of padding. Callers then insert the ad view with setAdView, show the
 * row with setVisible and report loading with adReceived or adFailed. The loaded flag decides both
 * whether the ad view shows and whether a click opens the offline URL or counts as a remove-ads
 * press. The button's enabled state gates every such press.
 */
package com.hg.framework.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hg.android.cocos2dx.Application;
import com.hg.framework.FrameworkWrapper;

/**
 * The container of a banner ad: it holds the ad view inside an optional coloured border with an
 * optional "Remove ads" button, and sits in the host's ad layout
 * (Application.getApplicationInstance().getLayout()). Pressing the button, or the border unless
 * that is disabled, fires AdManager.fireOnPressRemoveAdButton. While no ad is loaded a click
 * opens the offline banner URL, if there is one.
 */
public class AdBorder {

	private final Activity mActivity;
	private final String mModuleIdentifier;
	private final String mOfflineBannerUrl;
	private final boolean mBorderClickEnabled;
	private final LinearLayout mContainer;
	private final FrameLayout mAdFrame;
	private final Button mRemoveAdButton;
	private View mAdView;
	/**
	 * Kept across setAdView, so a view swapped in later takes the current loaded state.
	 */
	private boolean mAdReceived;

	public AdBorder(Activity activity, Point adSizeDp, String anchor, String borderColorARGB, int borderSizeDp,
			String offlineBannerUrl, String moduleIdentifier, boolean removeAdButtonEnabled, boolean disableRemoveAdBorderClick) {
		mActivity = activity;
		mModuleIdentifier = moduleIdentifier;
		mOfflineBannerUrl = offlineBannerUrl;
		// Border clicks count as presses only when the button exists and border clicks are not
		// disabled.
		mBorderClickEnabled = removeAdButtonEnabled && !disableRemoveAdBorderClick;
		float density = activity.getResources().getDisplayMetrics().density;
		// Dp are converted to truncated pixels: 2 dp at density 1.5 give 3 px, and the vertical
		// padding is 3 / 2 = 1 px.
		int border = (int) (borderSizeDp * density);

		mContainer = new LinearLayout(activity);
		mContainer.setOrientation(LinearLayout.HORIZONTAL);
		mContainer.setGravity(Gravity.CENTER_VERTICAL);
		mContainer.setPadding(border, border / 2, border, border / 2);
		if (border > 0) {
			mContainer.setBackgroundColor(parseColor(borderColorARGB));
		}
		mContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Until an ad loads, and again after adFailed, a click opens the offline URL
				// instead of counting as a press.
				if (!mAdReceived && mOfflineBannerUrl != null) {
					openOfflineBanner();
				} else if (mBorderClickEnabled) {
					pressRemoveAdButton();
				}
			}
		});

		mAdFrame = new FrameLayout(activity);
		// The slot has a fixed size: 320 x 50 dp at density 2 is 640 x 100 px.
		mContainer.addView(mAdFrame, new LinearLayout.LayoutParams((int) (adSizeDp.x * density), (int) (adSizeDp.y * density)));

		mRemoveAdButton = new Button(activity);
		mRemoveAdButton.setText("Remove ads");
		mRemoveAdButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pressRemoveAdButton();
			}
		});
		if (removeAdButtonEnabled) {
			mContainer.addView(mRemoveAdButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (adSizeDp.y * density)));
		}

		mContainer.setVisibility(View.GONE);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// An anchor containing "bottom" pins the row to the bottom; anything else, null included,
		// pins it to the top. "center" or null centres it horizontally, otherwise "right" aligns
		// it right, otherwise no rule leaves it at the left, so "bottom_right" gives bottom right.
		params.addRule(anchor != null && anchor.contains("bottom") ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);
		if (anchor == null || anchor.contains("center")) {
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else if (anchor.contains("right")) {
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		}
		Application.getApplicationInstance().getLayout().addView(mContainer, params);
	}

	private static int parseColor(String argb) {
		try {
			// Parsed as a long because eight hex digits such as "FF00FF00" overflow int. The cast
			// keeps the low 32 bits, 0xFF00FF00, which is opaque green. Null or non-hex text, such
			// as a leading '#', gives black.
			return (int) Long.parseLong(argb, 16);
		} catch (RuntimeException e) {
			return Color.BLACK;
		}
	}

	private void pressRemoveAdButton() {
		// The button is disabled while the animation runs, so neither the button nor the border
		// fires during a purchase.
		if (mRemoveAdButton.isEnabled()) {
			AdManager.fireOnPressRemoveAdButton(mModuleIdentifier);
		}
	}

	private void openOfflineBanner() {
		try {
			mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mOfflineBannerUrl)));
		} catch (RuntimeException e) {
			FrameworkWrapper.logError("AdBorder(" + mModuleIdentifier + "): cannot open " + mOfflineBannerUrl + ": " + e.getMessage());
		}
	}

	/** Puts the ad view into the border, replacing the previous one; null leaves it empty. */
	public void setAdView(View adView) {
		mAdFrame.removeAllViews();
		mAdView = adView;
		if (adView != null) {
			mAdFrame.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// The ad view stays hidden until adReceived; if an ad has already arrived, it shows at
			// once.
			adView.setVisibility(mAdReceived ? View.VISIBLE : View.INVISIBLE);
		}
	}

	public void removeFromSuperView() {
		ViewGroup parent = (ViewGroup) mContainer.getParent();
		if (parent != null) {
			parent.removeView(mContainer);
		}
	}

	public void setVisible(boolean visible) {
		mContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean isVisible() {
		return mContainer.getVisibility() == View.VISIBLE;
	}

	/** Pulses the button and disables it while a purchase is running. */
	public void startRemoveAdButtonAnimation() {
		mRemoveAdButton.setEnabled(false);
		// Fades to 30 % over 500 ms and back, so one pulse lasts a second, until
		// stopRemoveAdButtonAnimation clears it.
		AlphaAnimation pulse = new AlphaAnimation(1.0f, 0.3f);
		pulse.setDuration(500);
		pulse.setRepeatMode(Animation.REVERSE);
		pulse.setRepeatCount(Animation.INFINITE);
		mRemoveAdButton.startAnimation(pulse);
	}

	public void stopRemoveAdButtonAnimation(boolean reenable) {
		mRemoveAdButton.clearAnimation();
		// Passing false leaves the button, and with it border presses, disabled.
		mRemoveAdButton.setEnabled(reenable);
	}

	public void adReceived() {
		mAdReceived = true;
		if (mAdView != null) {
			mAdView.setVisibility(View.VISIBLE);
		}
	}

	public void adFailed() {
		mAdReceived = false;
		if (mAdView != null) {
			mAdView.setVisibility(View.INVISIBLE);
		}
	}
}
